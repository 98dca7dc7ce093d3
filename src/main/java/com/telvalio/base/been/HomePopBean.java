/*
 * Models a response describing one popup in DataEntity: content text, a thumbnail, jump text, a
 * source id and source type, plus the int flags hasPopup, hasContent and showJump.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class HomePopBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Every getter returns the raw value with no check against the flags, so reading content or
     * jumpText does not by itself tell whether hasContent or showJump is set.
     */
    public class DataEntity {
        private String content;
        private int hasContent;
        private int hasPopup;
        private String jumpText;
        private int showJump;
        /**
         * sourceId is a String while sourceType is an int; both come straight from the response.
         */
        private String sourceId;
        private int sourceType;
        private String thumbnail;

        public String getContent() {
            return content;
        }

        public int getHasContent() {
            return hasContent;
        }

        public int getHasPopup() {
            return hasPopup;
        }

        public String getJumpText() {
            return jumpText;
        }

        public int getShowJump() {
            return showJump;
        }

        public String getSourceId() {
            return sourceId;
        }

        public int getSourceType() {
            return sourceType;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
