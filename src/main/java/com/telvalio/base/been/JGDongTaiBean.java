/*
 * Models a paged list response: DataEnteny wraps one page of DataList rows and the total, and each
 * row holds an entry's id, title, content, creation time string and int authorization and verify
 * status.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JGDongTaiBean extends DataBean {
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

    /**
     * All fields have getters only, so a row keeps the values from the response.
     */
    public class DataList {
        private String content;
        private String createdAt;
        private int id;
        private int isAuthorization;
        /**
         * isInside is a String in this row but an int in JGGongGaoDetailBean's DataEnteny, so the
         * same key is read as a different type depending on the bean.
         */
        private String isInside;
        private String title;
        private int verifyStatus;

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getId() {
            return id;
        }

        public int getIsAuthorization() {
            return isAuthorization;
        }

        public String getIsInside() {
            return isInside;
        }

        public String getTitle() {
            return title;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }
    }
}
