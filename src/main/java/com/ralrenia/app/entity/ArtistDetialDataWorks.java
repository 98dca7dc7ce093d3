/*
 * Carries one work's url across a Parcel. writeToParcel writes that single string, and CREATOR
 * rebuilds the object through the protected constructor, which reads it back.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 艺术家资料里的作品附件（随外层实体写入 Parcel 或序列化）。
 */
public class ArtistDetialDataWorks implements Serializable, Parcelable {
    private String url;

    public ArtistDetialDataWorks() {
    }

    protected ArtistDetialDataWorks(Parcel in) {
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay in step with the Parcel constructor. A new field has to be written here
        // and read there at the same position, or values shift.
        dest.writeString(url);
    }

    public static final Creator<ArtistDetialDataWorks> CREATOR = new Creator<ArtistDetialDataWorks>() {
        @Override
        public ArtistDetialDataWorks createFromParcel(Parcel in) {
            return new ArtistDetialDataWorks(in);
        }

        @Override
        public ArtistDetialDataWorks[] newArray(int size) {
            return new ArtistDetialDataWorks[size];
        }
    };
}
