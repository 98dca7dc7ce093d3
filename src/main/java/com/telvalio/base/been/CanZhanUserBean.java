/*
 * One user entry that can pass through Android Parcels. writeToParcel flattens its seven fields,
 * and the protected Parcel constructor, reached through CREATOR, rebuilds them in the same order.
 * It also carries an xUtils HttpResponse annotation naming JsonResponseParser, and a public
 * no-argument constructor for empty instances.
 */
package com.telvalio.base.been;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CanZhanUserBean implements Parcelable {
    private String avatar;
    /**
     * id is a String here, while isMember, isOrganArtist, isVip and userType are ints that default
     * to 0.
     */
    private String id;
    private int isMember;

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getIsOrganArtist() {
        return isOrganArtist;
    }

    public void setIsOrganArtist(int isOrganArtist) {
        this.isOrganArtist = isOrganArtist;
    }

    private int isOrganArtist;



    private int isVip;
    private String name;
    private int userType;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getAvatar() {
        return avatar;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
    public void setUserType(int userType) {
        this.userType = userType;
    }
    public int getUserType() {
        return userType;
    }

    /**
     * Returns 0, declaring that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in a fixed order: avatar, id, isVip, name, userType, isOrganArtist, isMember. The Parcel
     * constructor must read in exactly this order. Adding or moving one write without the matching
     * read shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.id);
        dest.writeInt(this.isVip);
        dest.writeString(this.name);
        dest.writeInt(this.userType);
        dest.writeInt(this.isOrganArtist);
        dest.writeInt(this.isMember);
    }

    public CanZhanUserBean() {
    }

    /**
     * readString gives null for a string written as null, so a null avatar, id or name survives
     * the round trip.
     */
    protected CanZhanUserBean(Parcel in) {
        this.avatar = in.readString();
        this.id = in.readString();
        this.isVip = in.readInt();
        this.name = in.readString();
        this.userType = in.readInt();
        this.isOrganArtist = in.readInt();
        this.isMember = in.readInt();
    }

    /**
     * Android rebuilds instances through this field, which it finds by the name CREATOR, so the
     * field must stay public static final under that name.
     */
    public static final Parcelable.Creator<CanZhanUserBean> CREATOR = new Parcelable.Creator<CanZhanUserBean>() {
        @Override
        public CanZhanUserBean createFromParcel(Parcel source) {
            return new CanZhanUserBean(source);
        }

        // Returns an array of the requested size holding only nulls, for the caller to fill.
        @Override
        public CanZhanUserBean[] newArray(int size) {
            return new CanZhanUserBean[size];
        }
    };
}
