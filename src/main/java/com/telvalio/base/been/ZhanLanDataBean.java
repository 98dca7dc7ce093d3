/*
 * Carries a reply whose data holds one item's id together with counters and flags, parsed by
 * xUtils through JsonResponseParser. Every value is a plain int with no checks.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ZhanLanDataBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {
        /**
         * The is-prefixed fields are ints, not booleans. Their accessors are therefore getIsPraise
         * and getIsFavorite, and the property names keep the prefix.
         */
        private int isPraise;
        /**
         * Nothing links a flag to its counter: setting isPraise does not change praise, so callers
         * that toggle one must update the other themselves.
         */
        private int favorite;
        private int praise;
        private int id;
        private int isFavorite;
        private int comment;

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getComment() {
            return comment;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public int getFavorite() {
            return favorite;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getPraise() {
            return praise;
        }
    }
}
