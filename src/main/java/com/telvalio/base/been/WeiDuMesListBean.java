package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * JsonResponseParser is named for this type by the annotation.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class WeiDuMesListBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    /**
     * The type is spelled DataEnteny, so getData returns that type, not a DataEntity.
     */
    public class DataEnteny {
        private List<DataList> dataList;

        public List<DataList> getDataList() {
            return dataList;
        }
    }

    public class DataList {
        private String dateline;
        private String message;
        private String thumbnail;
        private String title;
        private int type;
        private int unReadCount;

        public String getDateline() {
            return dateline;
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

        public int getType() {
            return type;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        /**
         * Changes the count on this object only. No request is made here, so a later fetch returns
         * the server's own number.
         */
        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }
    }
}
