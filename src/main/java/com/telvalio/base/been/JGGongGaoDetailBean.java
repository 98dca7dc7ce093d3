/*
 * Models the detail response of one posted item: DataEnteny holds the title, content, issuer,
 * creation time as a string, and int flags for authorization, inside and verify status.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JGGongGaoDetailBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        private String content;
        private String createdAt;
        private int isAuthorization;
        /**
         * isInside is an int here, while JGDongTaiBean's DataList declares it as a String, so a
         * value cannot be moved between the two without conversion.
         */
        private int isInside;
        private String issuer;
        private String title;
        private int verifyStatus;

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getIsAuthorization() {
            return isAuthorization;
        }

        public int getIsInside() {
            return isInside;
        }

        public String getIssuer() {
            return issuer;
        }

        public String getTitle() {
            return title;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }
    }
}
