/*
 * Holds a login_token and a user_agent string and implements Serializable for Java object streams;
 * both fields start null.
 */
package com.ralrenia.app.entity;

import java.io.Serializable;

public class TokenEntity implements Serializable{


    /**
     * login_token : xxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     * user_agent : B-CORE
     */

    private String login_token;
    /**
     * No serialVersionUID is declared, so Java derives one from the class structure, and changing
     * fields can make earlier serialized instances unreadable.
     */
    private String user_agent;

    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }
}
