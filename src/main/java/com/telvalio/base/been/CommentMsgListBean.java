/*
 * Maps a list of comment messages: the DataBean envelope, then a DataEnteny holding the rows. Each
 * row describes one message with its sender's userId, userType and isVip, the source it belongs to
 * (sourceId, sourceType, title, thumbnail, modelName) and its read state. Ids are kept as strings,
 * and isRead is the only field with a setter.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CommentMsgListBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        private List<DataList> dataList;

        public List<DataList> getDataList() {
            return dataList;
        }
    }

    public class DataList {
        private String dateline;
        /**
         * A String, unlike the int ids in several other beans, so compare ids with equals rather
         * than ==.
         */
        private String id;
        private int isRead;
        private int isVip;
        private String message;
        private String modelName;
        private String sourceId;
        private int sourceType;
        private String thumbnail;
        private String title;
        private String userId;
        private int userType;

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
         * The only mutator in the row, so code holding a parsed row can change its read flag in
         * memory. The method only assigns the field and sends nothing to the server.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getMessage() {
            return message;
        }

        public String getModelName() {
            return modelName;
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

        public String getTitle() {
            return title;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }
    }
}
