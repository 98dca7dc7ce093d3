/*
 * Maps a profile reply: under the DataBean envelope, a data object with nickname, avatar and
 * avatarId, description, age, sex, the area as areaId plus areaName, and hobby plus hobbyName. The
 * class has no setters, so the parsed values can only be read.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GetPersonInfoBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private int age;
        /**
         * areaId is an int and areaName a string, read through separate getters.
         */
        private int areaId;
        private String areaName;
        private String avatar;
        /**
         * A String kept apart from avatar, so the two values are read independently.
         */
        private String avatarId;
        private String description;
        private String hobby;
        private String hobbyName;
        private String nickname;
        /**
         * An int code, as in GameUserInfoBean's DataEntity.
         */
        private int sex;

        public int getAge() {
            return age;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarId() {
            return avatarId;
        }

        public String getDescription() {
            return description;
        }

        public String getHobby() {
            return hobby;
        }

        public String getHobbyName() {
            return hobbyName;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }
    }
}
