/*
 * Parses one page of DataList rows, each with an int id, an image url, two names and a creation
 * time, through JsonResponseParser and Gson into DataEnteny.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ZhengShuListBean extends DataBean {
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

    public class DataList {
        /**
         * An int while the other fields are Strings: a quoted number such as "7" still parses,
         * while a non-numeric value makes Gson throw.
         */
        private int id;
        private String url;
        private String organName;
        private String courseName;
        /**
         * Kept as the server's text; nothing here parses it into a date.
         */
        private String createdAt;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getOrganName() {
            return organName;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
