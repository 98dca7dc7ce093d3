package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * JsonResponseParser builds this type, as named by the xUtils annotation.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class TongZhiDetailListBean extends DataBean {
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
        private String content;
        private String dateline;
        /** Hours the invitation stays valid; TongZhiDetailActivity reads it with getIntExtra. */
        private int expireTime;
        /**
         * id is a String here, unlike the int ids in several other list types, so it is compared
         * with equals.
         */
        private String id;
        private int isRead;
        private int status;
        private String thumbnail;
        private String title;

        public String getContent() {
            return content;
        }

        public String getDateline() {
            return dateline;
        }

        public int getExpireTime() {
            return expireTime;
        }

        public String getId() {
            return id;
        }

        public int getIsRead() {
            return isRead;
        }

        /**
         * Changes the flag on this object only. Nothing here tells the server, so a fresh fetch
         * returns whatever the server holds.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getStatus() {
            return status;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }
    }
}
