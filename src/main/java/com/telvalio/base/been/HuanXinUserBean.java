/*
 * Models a response holding one account record in DataEnteny, with avatar, nickname, userName and
 * password, each returned unchanged by its getter.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class HuanXinUserBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    /**
     * All four fields are Strings with getters only, so the record cannot be changed after
     * parsing.
     */
    public class DataEnteny {
        private String avatar;
        private String nickname;
        private String password;
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPassword() {
            return password;
        }

        public String getUserName() {
            return userName;
        }
    }
}
