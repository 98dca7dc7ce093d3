/*
 * Wraps a User together with three verification strings, verify_name, verify_area and
 * verify_description, that are held beside it rather than inside it. All four fields start null
 * and are filled only through setters.
 */
package com.ralrenia.app.entity;

/**
 * 用户信息实体
 */
public class MpUserEntity {
    /**
     * Setting user stores the given reference as is, so later changes to that User object are
     * visible through getUser.
     */
    private User user;
    private String verify_name;
    private String verify_area;
    private String verify_description;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getVerify_name() {
        return verify_name;
    }

    public void setVerify_name(String verify_name) {
        this.verify_name = verify_name;
    }

    public String getVerify_area() {
        return verify_area;
    }

    public void setVerify_area(String verify_area) {
        this.verify_area = verify_area;
    }

    public String getVerify_description() {
        return verify_description;
    }

    public void setVerify_description(String verify_description) {
        this.verify_description = verify_description;
    }
}
