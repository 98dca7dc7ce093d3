/*
 * Carries one JieYeZhengMing record parsed by JsonResponseParser into data. It holds six String
 * fields: avatar, courseName, nickname, thumbnail, time and title.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JieYeZhengMingBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        private String avatar;
        private String courseName;
        private String nickname;
        private String thumbnail;
        /**
         * time is a String here, unlike the long time of LiveDataRoom, so it cannot be used as a
         * number without parsing it first.
         */
        private String time;
        private String title;

        public String getAvatar() {
            return avatar;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
