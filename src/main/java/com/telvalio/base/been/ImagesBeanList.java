/*
 * Holds one image's id and url and implements Parcelable, so instances can be written into and
 * rebuilt from an Android Parcel.
 */
package com.telvalio.base.been;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagesBeanList implements Parcelable {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only two strings are written and no file descriptors.
        return 0;
    }

    /**
     * Writes the fields in declaration order; the Parcel constructor reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
    }

    public ImagesBeanList() {
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them; if the orders differ, the url
     * ends up in id and the other way round.
     */
    protected ImagesBeanList(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; newArray
     * returns an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<ImagesBeanList> CREATOR = new Parcelable.Creator<ImagesBeanList>() {
        @Override
        public ImagesBeanList createFromParcel(Parcel source) {
            return new ImagesBeanList(source);
        }

        @Override
        public ImagesBeanList[] newArray(int size) {
            return new ImagesBeanList[size];
        }
    };
}
