package com.telvalio.base.been;

import android.os.Parcel;
import android.os.Parcelable;

public class YiPingBean implements Parcelable {
    private String author;
    private String content;
    private String title;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A return of 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; the Parcel constructor reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.author);
        dest.writeString(this.content);
        dest.writeString(this.title);
    }

    public YiPingBean() {
    }

    /**
     * All three fields are Strings, so reading them in a different order would silently swap
     * values instead of failing. Parcel.readString returns null for a null that was written.
     */
    protected YiPingBean(Parcel in) {
        this.author = in.readString();
        this.content = in.readString();
        this.title = in.readString();
    }

    /**
     * Android finds the public static field named CREATOR when unparceling this type. Renaming it
     * or making it non-static breaks reading.
     */
    public static final Parcelable.Creator<YiPingBean> CREATOR = new Parcelable.Creator<YiPingBean>() {
        @Override
        public YiPingBean createFromParcel(Parcel source) {
            return new YiPingBean(source);
        }

        @Override
        public YiPingBean[] newArray(int size) {
            // Returns an array of nulls of the given size for Parcel to fill.
            return new YiPingBean[size];
        }
    };
}
