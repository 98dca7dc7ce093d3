/*
 * Models a paged response of per-item statistics: DataEnteny wraps one page of DataList rows and
 * the total, and each row gives a title with comment, favorite, praise, share and view counts.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JGDataMoreBean extends DataBean {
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
     * Rows carry no id field, so the title is the only value that tells rows apart, and two rows
     * with the same title cannot be told apart here.
     */
    public class DataList {
        private int commentCount;
        private int favoriteCount;
        private int praiseCount;
        private int shareCount;
        private String title;
        private int viewCount;

        public int getCommentCount() {
            return commentCount;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public String getTitle() {
            return title;
        }

        public int getViewCount() {
            return viewCount;
        }
    }
}
