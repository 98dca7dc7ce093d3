/*
 * Holds the profile-page response. Through the xUtils annotation, JsonResponseParser builds this
 * bean, whose DataEntity carries profile text, counts, follow state, and flags such as ownerFlag
 * that tell the user's own page from another user's. The organization avatar list is reached
 * through setString and getString rather than accessors named after the field. Each accessor moves
 * one field without checks.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.ArrayList;

import org.xutils.http.annotation.HttpResponse;

/**
 * 我的 返回实体类
 */
@HttpResponse(parser = JsonResponseParser.class)
public class UserHomeInfoBean extends DataBean{

    /**
     * Null until set, so getData() must be checked before the profile is drawn.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Inner class tied to an enclosing UserHomeInfoBean; built by hand as outer.new DataEntity().
     */
    public class DataEntity {
        //是否是机构创作者 1 表示是，其余为否
        private int isOrganArtist;

        //机构头像 可能有多个
        private ArrayList<String> organAvatarList;

        //环信用户名
        private String huanxinUsername;

        private String code;
        private String name;
        private int isVip;
        private String avatar;
        private String description;
        private int fans;
        /**
         * A String, unlike the int flags around it, so comparisons must use equals rather than ==.
         */
        private String auditStatus;
        private int userType;

        /**
         * follow and isFollow are separate ints; setting one never changes the other.
         */
        private int follow;

        //作为是否关注此人  0 没关注 其他 关注
        private int isFollow;

        //1 表示是自己的主页 0 表示其他人主页
        private int ownerFlag;

        /**
         * Per the field comment, only 1 means yes, so test == 1. A nonzero test would count other
         * values as yes.
         */
        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public void setIsOrganArtist(int isOrganArtist) {
            this.isOrganArtist = isOrganArtist;
        }

        /**
         * Stores the caller's ArrayList itself, not a copy. getString returns that same list,
         * which is null until set.
         */
        public void setString(ArrayList<String> organAvatarList) {
            this.organAvatarList = organAvatarList;
        }

        public ArrayList<String> getString() {
            return organAvatarList;
        }

        public String getHuanxinUsername() {
            return huanxinUsername;
        }

        public void setHuanxinUsername(String huanxinUsername) {
            this.huanxinUsername = huanxinUsername;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Any nonzero value counts as followed, so test != 0 rather than == 1.
         */
        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getFans() {
            return fans;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getFollow() {
            return follow;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setOwnerFlag(int ownerFlag) {
            this.ownerFlag = ownerFlag;
        }

        public int getOwnerFlag() {
            return ownerFlag;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getUserType() {
            return userType;
        }
    }
}
