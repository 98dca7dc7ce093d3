/*
 * Models one page of posts. data pairs dataList, this page's rows, with total, the count across
 * all pages. For example, total 23 with 10 per page gives pages of 10, 10 and 3. Each row has the
 * same author, content, counter and marker fields as SheQuDetailBean, plus id, organId,
 * subjectType and template. Five fields have setters: comments, favorite, isFavorite, isPraise and
 * praises. So a caller can change those in a parsed row, and every other field stays as parsed.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class SheQuListsBean extends DataBean {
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

    /**
     * The row type of dataList. It is non-static, so Java code can only create one through a
     * SheQuListsBean instance.
     */
    public class DataList {
        private String avatar;
        private String categoryName;
        private int comments;
        private String content;
        private String dateline;
        private int favorite;
        /**
         * An int id for the post, while userId and organId are Strings.
         */
        private int id;
        private int isFavorite;
        private int isOrganArtist;
        private int isPraise;
        private int isVip;
        private String name;
        private String organId;
        /**
         * Element type PicturesBean, which holds a single url. The list is null if the key is
         * absent.
         */
        private List<PicturesBean> pictures;
        private int praises;
        private int subjectType;
        private String template;
        private String thumbnail;
        private String userId;
        private int userType;

        public String getAvatar() {
            return avatar;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getComments() {
            return comments;
        }

        /**
         * Changes only this row object. Nothing in this class sends the new value anywhere.
         */
        public void setComments(int comments) {
            this.comments = comments;
        }

        public String getContent() {
            return content;
        }

        public String getDateline() {
            return dateline;
        }

        public int getFavorite() {
            return favorite;
        }

        /**
         * favorite and isFavorite each have a setter, so the counter and the marker can be updated
         * one after the other in the same row.
         */
        public void setFavorite(int favorite) {
            this.favorite = favorite;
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

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public int getIsPraise() {
            return isPraise;
        }

        /**
         * isPraise and praises can likewise be changed together. Each setter stores exactly what
         * it is given, with no check on range.
         */
        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getName() {
            return name;
        }

        public String getOrganId() {
            return organId;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public int getPraises() {
            return praises;
        }

        public void setPraises(int praises) {
            this.praises = praises;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public String getTemplate() {
            return template;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }
    }
}
