/*
 * Parses one record of user fields into Data through JsonResponseParser and Gson; Data exposes
 * only getters, so the record is read-only after parsing and a missing String key reads as null.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ZhanTingInfoBean extends DataBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private String avatar;
        private String description;
        /**
         * isFollow, isOrganArtist, isVip, ownerFlag and userType are ints: Gson reads a JSON
         * number or a quoted number into them, but a JSON true or false makes it throw, and xUtils
         * then hands the exception to the callback's onError. A missing key leaves 0.
         */
        private int isFollow;
        private int isOrganArtist;
        private int isVip;
        private String music;
        private String name;
        private int ownerFlag;
        private String personalDescription;
        private String userId;
        private String userName;
        private int userType;

        public String getAvatar() {
            return avatar;
        }

        public String getDescription() {
            return description;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getMusic() {
            return music;
        }

        public String getName() {
            return name;
        }

        public int getOwnerFlag() {
            return ownerFlag;
        }

        public String getPersonalDescription() {
            return personalDescription;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserType() {
            return userType;
        }
    }
}
