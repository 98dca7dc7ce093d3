/*
 * Read-only artist record with an avatar, a name and a boxed user id, which stays null when it was
 * never set.
 */
package com.ralrenia.app.entity;

/**
 * 艺术家
 */
public class ArtistEntity {
    private String avatar;
    private String name;
    private Long user_id;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public Long getUser_id() {
        return user_id;
    }
}
