/*
 * Maps a paged comment list: DataEntity holds the current page's rows and total, the server-wide
 * count. Each DataList row is one comment with the author's avatar and nickname, content,
 * dateline, a praise count and flag, and an optional Reply object with its own content and praise
 * figures.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GameCommentListBean extends DataBean {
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
        private String avatar;
        private String content;
        private String dateline;
        private int id;
        private int isPraise;
        private String nickname;
        private int praises;
        /**
         * Null for a comment the reply sends without a reply object, so check it before reading.
         */
        private Reply reply;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getDateline() {
            return dateline;
        }

        public int getId() {
            return id;
        }

        public int getIsPraise() {
            return isPraise;
        }

        /**
         * Together with setPraises, this lets code change a row's praise state in place. Reply has
         * no setters, so its figures stay as parsed.
         */
        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPraises() {
            return praises;
        }

        /**
         * For example, praising a row whose praises is 3 means setting it to 4 along with the
         * flag.
         */
        public void setPraises(int praises) {
            this.praises = praises;
        }

        public Reply getReply() {
            return reply;
        }
    }

    public class Reply {
        private String content;
        private int isPraise;
        private int praises;

        public String getContent() {
            return content;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public int getPraises() {
            return praises;
        }
    }
}
