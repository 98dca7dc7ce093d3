/*
 * Carries a paged list reply parsed by xUtils through JsonResponseParser: data is a DataEnteny
 * with a total and a list of DataList rows. Each row carries author details, counters, int flags
 * and lists of PicturesBean and CorrectListBean. Callers walk getData().getDataList() and read
 * each row through accessors that only store and return values.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ZuoYeListBean extends DataBean {
    /**
     * Null until setData runs.
     */
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public void setData(DataEnteny data) {
        this.data = data;
    }


    /**
     * total is set apart from dataList, so nothing ensures it matches the number of rows held;
     * total can exceed dataList.size().
     */
    public class DataEnteny {
        private int total;
        private List<DataList> dataList;

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public void setDataList(List<DataList> dataList) {
            this.dataList = dataList;
        }

        public List<DataList> getDataList() {
            return dataList;
        }
    }


    /**
     * Non-static inner class of ZuoYeListBean and a sibling of DataEnteny, so a row cannot be
     * created without an outer bean instance.
     */
    public class DataList {
        private int id;
        private String createdAt;
        /**
         * userId is an int here, while ZuoYeNewBean.DataEntity declares the same-named field as a
         * String. Values from the two beans need conversion before they can be compared.
         */
        private int userId;
        private String name;
        /**
         * comments and praises are plain counters that are 0 when unset. isPraise is stored
         * separately, and nothing updates praises when it changes.
         */
        private int comments;
        private int praises;
        /**
         * The flag fields are ints with getIsX accessors, so their property names keep the is
         * prefix.
         */
        private int isPraise;
        private int userType;
        private int isVip;
        private int isOwner;
        private int isOrganArtist;
        private String avatar;
        /**
         * Both lists keep the reference the setter was given, may be null, and are returned
         * without copying.
         */
        private List<PicturesBean> pictures;
        private List<CorrectListBean> correctList;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public int getComments() {
            return comments;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setIsOrganArtist(int isOrganArtist) {
            this.isOrganArtist = isOrganArtist;
        }

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getIsVip() {
            return isVip;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public void setPictures(List<PicturesBean> pictures) {
            this.pictures = pictures;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setIsOwner(int isOwner) {
            this.isOwner = isOwner;
        }

        public int getIsOwner() {
            return isOwner;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getUserType() {
            return userType;
        }

        public List<CorrectListBean> getCorrectList() {
            return correctList;
        }

        public void setCorrectList(List<CorrectListBean> correctList) {
            this.correctList = correctList;
        }

        public void setPraises(int praises) {
            this.praises = praises;
        }

        public int getPraises() {
            return praises;
        }
    }
}
