/*
 * Carries a detail reply whose data holds four string fields, parsed by xUtils through
 * JsonResponseParser. Its accessors only store and return them.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ZhengShuDetailBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public void setData(DataEnteny data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each DataEnteny is tied to an enclosing ZhengShuDetailBean.
     */
    public class DataEnteny {
        private String organName;
        private String thumbnail;
        private String courseName;
        /**
         * The id is a String here, so callers needing a number must parse it and handle a null or
         * non-numeric value.
         */
        private String id;

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public String getOrganName() {
            return organName;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

    }
}
