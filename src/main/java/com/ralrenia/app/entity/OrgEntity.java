/*
 * Read-only organization record with a boxed user id, a name, an avatar and an address. The id
 * getter returns null when the id is unset.
 */
package com.ralrenia.app.entity;

/**
 * 机构
 */
public class OrgEntity {
    private Long user_id;
    private String name;
    private String avatar;
    private String address;

    public Long getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAddress() {
        return address;
    }
}
