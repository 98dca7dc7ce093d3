/*
 * Parses one record into DataEnteny through JsonResponseParser and Gson; there are getters only,
 * so the object is read-only once parsed.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ZhengShuUpdateBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        private String address;
        /**
         * areaId and picture are ints and read as 0 when their keys are missing, while every
         * String field reads as null.
         */
        private int areaId;
        private String areaName;
        private String contact;
        private String idcard;
        private String name;
        /**
         * picture is a number and url a String; the two are stored separately and nothing here
         * ties one to the other.
         */
        private int picture;
        private String url;
        private String verifyMessage;

        public String getAddress() {
            return address;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getContact() {
            return contact;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getName() {
            return name;
        }

        public int getPicture() {
            return picture;
        }

        public String getUrl() {
            return url;
        }

        public String getVerifyMessage() {
            return verifyMessage;
        }
    }
}
