/*
 * Holds one page of a JGUser list: JsonResponseParser fills data, and DataEnteny holds the page
 * rows as DataList plus the server total. Each row mixes text fields such as name, phone and
 * expireAt with int codes. The class only exposes what was parsed and checks none of it, so
 * missing keys surface as null strings or 0 ints.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JGUserListBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        /**
         * Compare rows loaded so far with total to decide whether to request more: with total 23
         * and pages of 10, the third request returns 3 rows and the running count reaches 23.
         */
        private List<DataList> dataList;
        /**
         * Count of all rows on the server; dataList holds only the requested page.
         */
        private int total;

        public List<DataList> getDataList() {
            return dataList;
        }

        public int getTotal() {
            return total;
        }
    }

    public class DataList {
        private String avatar;
        /**
         * expireAt is kept as the raw String from the response, so any date comparison has to
         * parse it first.
         */
        private String expireAt;
        private int id;
        private int isOrganArtist;
        private int isVip;
        private String name;
        private String phone;
        private int status;
        private int type;
        /**
         * userId is a String, so a missing key gives null rather than 0.
         */
        private String userId;
        private int userStatus;
        private int userType;

        public String getAvatar() {
            return avatar;
        }

        public String getExpireAt() {
            return expireAt;
        }

        public int getId() {
            return id;
        }

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public int getUserType() {
            return userType;
        }
    }
}
