/*
 * Models a paged list response: DataEnteny wraps one page of DataList rows and the total, and each
 * row holds an item's id, title, description, thumbnail, comment, favorite and praise counts, and
 * int flags for video, favorite and praise.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class HomeZhuanFangListBean extends DataBean {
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
     * favorite, isFavorite, isPraise and praises are the only fields with setters, so these
     * counters and flags can be changed on a row in place; the others keep the values from the
     * response.
     */
    public class DataList {
        private int comments;
        private String description;
        private int favorite;
        private int hasVideo;
        private int id;
        private int isFavorite;
        private int isPraise;
        private int praises;
        private String thumbnail;
        private String title;

        public int getComments() {
            return comments;
        }

        public String getDescription() {
            return description;
        }

        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public int getHasVideo() {
            return hasVideo;
        }

        public int getId() {
            return id;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public int getIsPraise() {
            return isPraise;
        }

        /**
         * Each setter writes only its own field: setting isPraise does not touch praises, and
         * setting isFavorite does not touch favorite, so a caller keeping a flag and its count in
         * step must set both.
         */
        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getPraises() {
            return praises;
        }

        public void setPraises(int praises) {
            this.praises = praises;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }
    }
}
