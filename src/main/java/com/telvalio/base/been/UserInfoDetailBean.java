/*
 * Holds the data returned after login. The xUtils annotation sends the response through
 * JsonResponseParser to build this bean, whose DataEntity carries identity, profile and role flags
 * for the account. The int flags follow differing conventions: attention treats any nonzero value
 * as true, while others are 0 or 1, so each must be tested as its own comment says. Every accessor
 * reads or writes a single field.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * 登录后返回的信息
 */
@HttpResponse(parser = JsonResponseParser.class)
public class UserInfoDetailBean extends DataBean{

    /**
     * Null until the parser or setData fills it; check getData() before reading account fields.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {

        /**
         * Kept as a String, so comparisons need equals rather than ==, and it is null when unset.
         */
        private String userId;
        private String nickname;

     //0 是没关注 其他值 为关注
        private int attention;

        private int fans;
        /**
         * Raw String with no date parsing here; expiry checks belong to the caller.
         */
        private String vipExpire;
        private int userType;

        private int isVip;
        private String avatar;
        private String phone;
        /**
         * Plain int, reading 0 when unset.
         */
        private int isNew;

        //1  是老师，0 不是老师(直播)
        private int isTeacher;

        //0 不是 ， 1 是
        private int isOrganAdmin;

        private int isOrganArtist;

        //0 未领取 1 已领取  已领取根据当前是否是组长免费领取直播课（0：否，1：是）
        private int getRewardFlag;

        /**
         * Named from the field getRewardFlag, hence the doubled prefix. An unset value reads 0,
         * the not-claimed case.
         */
        public int getGetRewardFlag() {
            return getRewardFlag;
        }

        public void setGetRewardFlag(int getRewardFlag) {
            this.getRewardFlag = getRewardFlag;
        }

        /**
         * An unset field also reads 0, so missing data looks the same as a non-teacher.
         */
        public int getIsTeacher() {
            return isTeacher;
        }

        public void setIsTeacher(int isTeacher) {
            this.isTeacher = isTeacher;
        }

        public int getIsOrganAdmin() {
            return isOrganAdmin;
        }

        public void setIsOrganAdmin(int isOrganAdmin) {
            this.isOrganAdmin = isOrganAdmin;
        }

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public void setIsOrganArtist(int isOrganArtist) {
            this.isOrganArtist = isOrganArtist;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        /**
         * Any nonzero value means followed, so test != 0 rather than == 1.
         */
        public int getAttention() {
            return attention;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getFans() {
            return fans;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getUserType() {
            return userType;
        }

        public void setVipExpire(String vipExpire) {
            this.vipExpire = vipExpire;
        }

        public String getVipExpire() {
            return vipExpire;
        }
    }
}
