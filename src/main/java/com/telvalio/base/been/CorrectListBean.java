/*
 * Plain record of one entry with author details (avatar, name, userId, userType, isVip,
 * isOrganArtist), the text fields content, commentUrl, createdAt and seconds, and an int type.
 * Accessors read and write the fields directly, without conversion.
 */
package com.telvalio.base.been;

public class CorrectListBean {

    private String avatar;
    private String commentUrl;
    private String content;
    /**
     * createdAt is stored as raw text; nothing here parses or validates it.
     */
    private String createdAt;
    private String name;
    /**
     * seconds is held as a String, not a number, so callers must parse it before doing arithmetic;
     * like the other String fields, it is null until set.
     */
    private String seconds;

    /**
     * The int fields default to 0, so an unset userId reads as 0.
     */
    private int isOrganArtist;
    private int isVip;
    private int type;
    private int userId;
    private int userType;

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }
    public String getCommentUrl() {
        return commentUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getAvatar() {
        return avatar;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
    public int getUserType() {
        return userType;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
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

    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
    public int getIsVip() {
        return isVip;
    }
}
