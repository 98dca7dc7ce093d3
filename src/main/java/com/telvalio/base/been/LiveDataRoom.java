/*
 * Holds a live room's parsed fields: the HLS stream URL, room and organ text fields, and int codes
 * such as permit, type and isFollow. It has no HttpResponse annotation and no setters, so its
 * values arrive only when another bean's parser fills it. The getters return those values
 * unchanged.
 */
package com.telvalio.base.been;

/**
 * The live room carried as the data of LiveDataBean.
 */
public class LiveDataRoom {
    private String avatar;
    private String courseName;
    private String description;
    /**
     * groupid is all lowercase, unlike the camelCase fields around it; renaming it would stop it
     * matching its response key.
     */
    private String groupid;
    private int isExperience;
    private int isFollow;
    private int isSign;
    private String liveHlsUrl;
    private String name;
    private String organAvatar;
    /**
     * organId is a String, so an absent key gives null rather than 0.
     */
    private String organId;
    private String organName;
    private int permit;
    private String productId;
    private int subjectSourceType;
    private String thumbnail;
    /**
     * time is a long, so values above 2147483647, the int maximum, parse without overflow.
     */
    private long time;
    private int type;
    /**
     * userId is a String as well, so it is null when the response omits it.
     */
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupid() {
        return groupid;
    }

    public int getIsExperience() {
        return isExperience;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsSign() {
        return isSign;
    }

    public String getLiveHlsUrl() {
        return liveHlsUrl;
    }

    public String getName() {
        return name;
    }

    public String getOrganAvatar() {
        return organAvatar;
    }

    public String getOrganId() {
        return organId;
    }

    public String getOrganName() {
        return organName;
    }

    public int getPermit() {
        return permit;
    }

    public String getProductId() {
        return productId;
    }

    public int getSubjectSourceType() {
        return subjectSourceType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
