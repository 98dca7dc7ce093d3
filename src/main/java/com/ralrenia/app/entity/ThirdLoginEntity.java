/*
 * Holds a User, an int bind that starts at 0, and an oauthType string that starts null. Unlike
 * ThirdBindEntity, it has no is_new or login_type.
 */
package com.ralrenia.app.entity;

/**
 * 返回信息
 */
public class ThirdLoginEntity {

    /**
     * user : {"id":"6","user_type":"2","description":null,"contact":null,"status":{"artist":-1,"org":-1,"mp":-1,"vip":-1},"statistic":{"followers":0,"friends":0,"be_praised":0,"forum":0,"favorite":0},"verify":null,"vt":0}
     * bind : 0
     */

    private User user;
    /**
     * bind is a plain int defaulting to 0, matching the "bind : 0" sample above; the class gives
     * other values no meaning.
     */
    private int bind = 0;
    private String oauthType;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    public String getOauthType() {
        return oauthType;
    }

    public void setOauthType(String oauthType) {
        this.oauthType = oauthType;
    }
}
