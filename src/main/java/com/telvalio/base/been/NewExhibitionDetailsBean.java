/*
 * Maps an HTTP response onto nested plain objects: the bean holds one Data, and Data holds string
 * and int fields plus two lists, a List of Users and an ArrayList of YiPingBean. Every member is a
 * bare field with a getter and setter. There are no checks, defaults or derived values, so readers
 * get exactly what the parser or a caller stored. Any level can be null if nothing set it. Data
 * and Users are non-static inner classes, so code outside the bean creates them through an
 * enclosing instance, as in bean.new Data().
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * The xUtils HttpResponse annotation names JsonResponseParser as the parser xUtils uses to build
 * this class from a response. Requests typed with this bean go through that parser.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class NewExhibitionDetailsBean extends DataBean {
    /**
     * Stays null until setData runs. getData returns this same reference, so callers reading
     * nested fields should expect null when nothing was set.
     */
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance keeps a hidden reference to an enclosing
     * NewExhibitionDetailsBean. Constructing one by hand needs an outer bean, as in bean.new
     * Data().
     */
    public class Data {
        private String createdAt;
        private String address;
        /**
         * Like the other int fields in Data, this reads 0 when never set, so an absent value looks
         * the same as an explicit 0. The String and list fields read null instead.
         */
        private int favorite;
        private int isFavorite;
        private String openingAt;
        private String thumbnail;
        private String areaName;
        private String beginAt;
        private String coOrganizer;
        private String endAt;
        private String foreword;
        private String name;
        private String organization;
        private String organizers;
        private int ownerFlag;
        private int type;
        private int view;
        private String undertaker;
        private String music;
        private int isPraise;
        private int praises;
        /**
         * Declared as ArrayList rather than List, so the setter accepts only an ArrayList. The
         * getter returns the stored list itself, not a copy, and any change a caller makes shows
         * up in the bean.
         */
        private ArrayList<YiPingBean> artCriticismList;

        /**
         * Typed as the List interface, unlike artCriticismList. getUsers hands back this same
         * object, so adding or removing entries through it changes the bean's state.
         */
        private List<Users> users;

        public String getOpeningAt() {
            return openingAt;
        }

        public void setOpeningAt(String openingAt) {
            this.openingAt = openingAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getMusic() {
            return music;
        }

        public void setMusic(String music) {
            this.music = music;
        }

        public ArrayList<YiPingBean> getArtCriticismList() {
            return artCriticismList;
        }

        public void setArtCriticismList(ArrayList<YiPingBean> artCriticismList) {
            this.artCriticismList = artCriticismList;
        }

        public String getAddress() {
            return address;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public void setPraises(int praises) {
            this.praises = praises;
        }

        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setBeginAt(String beginAt) {
            this.beginAt = beginAt;
        }

        public String getBeginAt() {
            return beginAt;
        }

        public void setCoOrganizer(String coOrganizer) {
            this.coOrganizer = coOrganizer;
        }

        public String getCoOrganizer() {
            return coOrganizer;
        }

        public void setEndAt(String endAt) {
            this.endAt = endAt;
        }

        public String getEndAt() {
            return endAt;
        }

        public void setForeword(String foreword) {
            this.foreword = foreword;
        }

        public String getForeword() {
            return foreword;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganizers(String organizers) {
            this.organizers = organizers;
        }

        public String getOrganizers() {
            return organizers;
        }

        public void setOwnerFlag(int ownerFlag) {
            this.ownerFlag = ownerFlag;
        }

        public int getOwnerFlag() {
            return ownerFlag;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setUndertaker(String undertaker) {
            this.undertaker = undertaker;
        }

        public String getUndertaker() {
            return undertaker;
        }

        public void setUsers(List<Users> users) {
            this.users = users;
        }

        public List<Users> getUsers() {
            return users;
        }
    }

    /**
     * Non-static inner class used as the element type of Data.users. Like Data, it needs an
     * enclosing bean instance when built by hand.
     */
    public class Users {
        private int id;
        private int userType;
        private String nickname;
        private int isOrganArtist;
        public int getIsOrganArtist() {
            return isOrganArtist;
        }
        public void setIsOrganArtist(int isOrganArtist) {
            this.isOrganArtist = isOrganArtist;
        }
        public int getOwnerFlag() {
            return ownerFlag;
        }

        public void setOwnerFlag(int ownerFlag) {
            this.ownerFlag = ownerFlag;
        }

        /**
         * Declared after the accessors that use it, which Java allows for instance fields. It
         * starts at 0 like the other int fields.
         */
        private int ownerFlag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * avatar is a String and stays null until set. isFollow and isVip are ints that read 0
         * when unset.
         */
        private String avatar;
        private int isFollow;
        private int isVip;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getIsFollow() {
            return isFollow;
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
    }
}
