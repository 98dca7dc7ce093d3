/*
 * Carries a reply holding a single work item, parsed by xUtils through JsonResponseParser. data is
 * one DataEntity with the same field names as a ZuoYeListBean.DataList row, though userId is a
 * String here. The accessors only store and return values; nothing is derived or checked.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ZuoYeNewBean extends DataBean {

    /**
     * Null until setData runs, so getData() can return null.
     */
    private DataEntity data;

    public void setData(DataEntity data){
        this.data=data;
    }
    public DataEntity getData(){
        return data;
    }


    /**
     * Non-static inner class: every DataEntity holds a reference to its enclosing ZuoYeNewBean.
     */
    public class DataEntity{
        private int id;
        private String createdAt;
        /**
         * A String here but an int in ZuoYeListBean.DataList, so code that copies between the two
         * must convert. For example, it must parse "42" to 42 and handle null or non-numeric text.
         */
        private String userId;
        private String name;
        /**
         * Counters and int flags default to 0 when unset. Changing isPraise does not adjust
         * praises, so callers must keep the pair consistent.
         */
        private int comments;
        private int praises;
        private int isPraise;
        private int userType;
        private int isVip;
        private int isOwner;
        private int isOrganArtist;
        /**
         * avatar is kept as a raw string with no format check.
         */
        private String avatar;
        /**
         * Both list setters store the given reference unchanged, so the lists may be null or
         * shared with the caller.
         */
        private List<CorrectListBean> correctList;
        private List<PicturesBean> pictures;

        public List<CorrectListBean> getCorrectList() {
            return correctList;
        }

        public void setCorrectList(List<CorrectListBean> correctList) {
            this.correctList = correctList;
        }

        public void setId(int id){
            this.id=id;
        }
        public int getId(){
            return id;
        }

        public void setComments(int comments){
            this.comments=comments;
        }
        public int getComments(){
            return comments;
        }
        public void setAvatar(String avatar){
            this.avatar=avatar;
        }
        public String getAvatar(){
            return avatar;
        }

        public void setIsOrganArtist(int isOrganArtist){
            this.isOrganArtist=isOrganArtist;
        }
        public int getIsOrganArtist(){
            return isOrganArtist;
        }

        public void setUserId(String userId){
            this.userId=userId;
        }
        public String getUserId(){
            return userId;
        }
        public void setIsVip(int isVip){
            this.isVip=isVip;
        }
        public int getIsVip(){
            return isVip;
        }
        public void setPictures(List<PicturesBean> pictures){
            this.pictures=pictures;

        }
        public List<PicturesBean> getPictures(){
            return pictures;
        }
        public void setCreatedAt(String createdAt){
            this.createdAt=createdAt;
        }
        public String getCreatedAt(){
            return createdAt;
        }
        public void setIsOwner(int isOwner){
            this.isOwner=isOwner;
        }
        public int getIsOwner(){
            return isOwner;
        }
        public void setName(String name){
            this.name=name;
        }
        public String getName(){
            return name;
        }

        public void setIsPraise(int isPraise){
            this.isPraise=isPraise;
        }
        public int getIsPraise(){
            return isPraise;
        }
        public void setUserType(int userType){
            this.userType=userType;
        }
        public int getUserType(){
            return userType;
        }
        public void setPraises(int praises){
            this.praises=praises;
        }
        public int getPraises(){
            return praises;
        }

    }

}
