/*
 * Models a response with one profile record in DataEnteny: personal fields such as age, gender,
 * area, hobby, description, avatar and name, the user type, vip and organ-artist flags, and a
 * verify status with its message.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JGPuTongSHBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        private int age;
        private String areaName;
        private String avatar;
        private String description;
        private int gender;
        private String hobby;
        private int isOrganArtist;
        private int isVip;
        private String name;
        private int userType;
        /**
         * verifyMessage is a String kept beside the int verifyStatus; both come straight from the
         * response, and nothing here links one to the other.
         */
        private String verifyMessage;
        private int verifyStatus;

        public int getAge() {
            return age;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDescription() {
            return description;
        }

        public int getGender() {
            return gender;
        }

        public String getHobby() {
            return hobby;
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

        public String getVerifyMessage() {
            return verifyMessage;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }
    }
}
