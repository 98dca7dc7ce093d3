/*
 * Holds one page of comment rows parsed by JsonResponseParser, with Data carrying the rows and the
 * server total. Each row holds content and createdAt plus dataId, dataName, dataType and a
 * verifyMessage string.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class MyCommentBean extends DataBean {
    /**
     * The wrapper type is named Data here, not DataEntity as in the other beans, so getData()
     * returns MyCommentBean.Data.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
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
        private String content;
        private String createdAt;
        private int dataId;
        private String dataName;
        private int dataType;
        private int id;
        /**
         * verifyMessage is null when the response omits it.
         */
        private String verifyMessage;

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getDataId() {
            return dataId;
        }

        public String getDataName() {
            return dataName;
        }

        public int getDataType() {
            return dataType;
        }

        public int getId() {
            return id;
        }

        public String getVerifyMessage() {
            return verifyMessage;
        }
    }
}
