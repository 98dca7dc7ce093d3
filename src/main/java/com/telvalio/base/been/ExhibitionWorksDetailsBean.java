/*
 * Maps the detail of one exhibition work: title, description, url, the comments and praises
 * counts, and the isFavorite and isPraise int flags. The three setters let code adjust favorite
 * and praise state on the parsed object, while every other field stays as parsed.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ExhibitionWorksDetailsBean extends DataBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private int comments;
        private String description;
        private int id;
        private int isFavorite;
        private int isPraise;
        private int praises;
        private String title;
        private String url;

        public int getComments() {
            return comments;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        /**
         * Changes only the in-memory object and issues no request.
         */
        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getPraises() {
            return praises;
        }

        /**
         * Nothing links this count to isPraise, so a caller changing praise state must update
         * both. For example, it sets isPraise to the new flag and moves praises from 7 to 8.
         */
        public void setPraises(int praises) {
            this.praises = praises;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
