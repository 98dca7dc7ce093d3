/*
 * Maps a list reply under the DataBean envelope whose rows each hold an int id, a content string
 * and a url string. The reply carries no total count, so it gives no paging information.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class DuiHuanListBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        private List<DataList> dataList;

        /**
         * Null if the reply has no dataList.
         */
        public List<DataList> getDataList() {
            return dataList;
        }
    }

    public class DataList {
        private String content;
        private int id;
        private String url;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
