/*
 * Holds four Integer flags, artist, org, mp and vip, each starting at -1 as the sample above
 * shows, and passes them across Android components as a Parcelable. Every flag goes through
 * writeValue and readValue in the same order, which keeps null values intact and lets the Parcel
 * constructor rebuild the object field by field. toString renders all four as name=value pairs.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户是否是 会员、机构 、媒体
 */
public class StatusEntity implements Parcelable {

    /**
     * artist : -1
     * org : -1
     * mp : -1
     * vip : -1
     */

    private Integer artist = -1;
    /**
     * The -1 initializers hold only for the no-arg constructor; the Parcel constructor overwrites
     * every field with whatever was written, including null.
     */
    private Integer org = -1;
    private Integer mp = -1;
    private Integer vip = -1;

    @Override
    public String toString() {
        return "StatusEntity{" +
                "artist=" + artist +
                ", org=" + org +
                ", mp=" + mp +
                ", vip=" + vip +
                '}';
    }

    public Integer getArtist() {
        return artist;
    }

    public void setArtist(Integer artist) {
        this.artist = artist;
    }

    public Integer getOrg() {
        return org;
    }

    public void setOrg(Integer org) {
        this.org = org;
    }

    public Integer getMp() {
        return mp;
    }

    public void setMp(Integer mp) {
        this.mp = mp;
    }

    public Integer getVip() {
        return vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public StatusEntity() {
    }

    protected StatusEntity(Parcel in) {
        // Each readValue returns Object and is cast to Integer; writeToParcel placed only Integer
        // values or null in these four slots, in this order.
        artist = (Integer) in.readValue(Integer.class.getClassLoader());
        org = (Integer) in.readValue(Integer.class.getClassLoader());
        mp = (Integer) in.readValue(Integer.class.getClassLoader());
        vip = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<StatusEntity> CREATOR = new Creator<StatusEntity>() {
        @Override
        public StatusEntity createFromParcel(Parcel in) {
            return new StatusEntity(in);
        }

        @Override
        public StatusEntity[] newArray(int size) {
            return new StatusEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, so a flag set to null comes back as null,
        // where writeInt would throw on unboxing.
        dest.writeValue(artist);
        dest.writeValue(org);
        dest.writeValue(mp);
        dest.writeValue(vip);
    }
}
