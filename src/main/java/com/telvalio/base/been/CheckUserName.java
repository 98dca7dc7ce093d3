/*
 * Holds a list of user strings, stored in users and exposed through setString and getString.
 */
package com.telvalio.base.been;

import java.util.List;

public class CheckUserName {


    private List<String> users;

    public void setString(List<String> users) {
        this.users = users;
    }
    public List<String> getString() {
        return users;
    }

}
