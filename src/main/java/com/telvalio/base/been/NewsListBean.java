/*
 * Holds one page of news rows parsed by JsonResponseParser, with DataEntity pairing the rows with
 * the server total. Each row carries title, origin, createdAt and views. It also has authorization
 * fields, status codes and a list of strings under the key string.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class NewsListBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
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

    public class DataList {
        private String authorization;
        private String createdAt;
        private int id;
        /**
         * isAuthorization is an int but isInside is a String, so the two are tested differently: a
         * missing isInside gives null, while a missing isAuthorization gives 0.
         */
        private int isAuthorization;
        private String isInside;
        private String origin;
        /**
         * The field is named string and holds a List<String>; its name is the response key, so it
         * stays as it is.
         */
        private List<String> string;
        private String title;
        private int type;
        private int verifyStatus;
        private int views;

        public String getAuthorization() {
            return authorization;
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

        public String getOrigin() {
            return origin;
        }

        public List<String> getString() {
            return string;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public int getViews() {
            return views;
        }
    }
}
