/*
 * Maps a paged list of message rows: the DataBean envelope, then a DataEnteny with the current
 * page's rows and total, the server-wide count. Each row has a string id, a title, message text, a
 * thumbnail, a dateline string and an int isRead that code may change through its setter.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class DianZanSystemListBean extends DataBean {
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

        /**
         * For example, a total of 45 with 20 rows loaded means 25 more remain on the server.
         */
        public int getTotal() {
            return total;
        }
    }

    public class DataList {
        private String dateline;
        private String id;
        private int isRead;
        private String message;
        private String thumbnail;
        private String title;

        public String getDateline() {
            return dateline;
        }

        public String getId() {
            return id;
        }

        public int getIsRead() {
            return isRead;
        }

        /**
         * Only assigns the in-memory value, so the change lasts as long as this row object does.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getMessage() {
            return message;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }
    }
}
