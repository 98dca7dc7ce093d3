/*
 * Holds an author's parsed summary under data, filled by JsonResponseParser as named in
 * @HttpResponse. It carries avatar and nickname, course, join and live counts, income, and
 * membership flags. The bean has getters only and does no arithmetic on the counts.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class AuthorInfoBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String avatar;
        private int courseCount;
        private String income;
        private int isOrganArtist;
        private int isVip;
        private int joinCount;
        private int liveCount;
        private String nickname;
        private int userType;

        public String getAvatar() {
            return avatar;
        }

        public int getCourseCount() {
            return courseCount;
        }

        /**
         * income is kept as the server's text rather than as a number, so callers get it without
         * rounding and must parse it themselves before any sum.
         */
        public String getIncome() {
            return income;
        }

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public int getLiveCount() {
            return liveCount;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUserType() {
            return userType;
        }
    }
}
