/*
 * Models a selection reply with two lists under data, organList and userList. Both lists use the
 * same UserList row type. Each row carries an avatar, an int id, a nickname and an int isChoose
 * marker. A caller can read the rows but cannot change them.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class SelUserBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        /**
         * Shares the UserList element type with userList, so both lists are read with the same
         * getters.
         */
        private List<UserList> organList;
        private List<UserList> userList;

        public List<UserList> getOrganList() {
            return organList;
        }

        public List<UserList> getUserList() {
            return userList;
        }
    }

    public class UserList {
        private String avatar;
        private int id;
        /**
         * An int, not a boolean, passed through exactly as the server sent it. It is 0 if the key
         * is missing.
         */
        private int isChoose;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public int getIsChoose() {
            return isChoose;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
