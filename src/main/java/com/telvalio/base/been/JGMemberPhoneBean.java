/*
 * Models a response for one member lookup: DataEnteny holds a name, a phone string, and the int
 * flags userType and isOrganArtist, each with a getter only.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JGMemberPhoneBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        private int isOrganArtist;
        private String name;
        private String phone;
        private int userType;

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getUserType() {
            return userType;
        }
    }
}
