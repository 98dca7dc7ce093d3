/*
 * Carries the User returned after a third-party login together with two int flags, is_new and
 * login_type. Both flags are initialized to 0, so they read 0 unless set.
 */
package com.ralrenia.app.entity;

/**
 * 第三方登录成功实体
 */
public class ThirdBindEntity {

    /**
     * user : {"id":"6","user_type":"2","description":null,"contact":null,"status":{"artist":-1,"org":-1,"mp":-1,"vip":-1},"statistic":{"followers":0,"friends":0,"be_praised":0,"forum":0,"favorite":0},"verify":null,"vt":0}
     */

    private User user;
    private int is_new = 0;
    /**
     * The class gives login_type no fixed set of values; any int passes through the setter
     * unchecked.
     */
    private int login_type = 0;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }
}
