/*
 * Holds one page of a JGShenHe list: xUtils runs JsonResponseParser on the reply and fills data,
 * whose DataEnteny carries the page's rows as DataList entries plus the server-wide total. Nothing
 * here assigns fields, so every value comes from the parsed response. Keys absent from it leave
 * Java defaults: null for strings and lists, 0 for ints.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JGShenHeListBean extends DataBean {
    /**
     * Null until the parser fills it, and it stays null if the response has no data object, so
     * check it before calling getData().getDataList().
     */
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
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
        private String createdAt;
        private int id;
        private int isOrganArtist;
        private int isVip;
        private String name;
        private int userType;
        private int verifyStatus;

        public String getAvatar() {
            return avatar;
        }

        public String getCreatedAt() {
            return createdAt;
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

        public int getUserType() {
            return userType;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }
    }
}
