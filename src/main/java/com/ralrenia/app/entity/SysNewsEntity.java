/*
 * Notice with title, content and created_at_txt strings that crosses a Parcel. writeToParcel
 * writes the three strings, and the Parcel constructor, called through CREATOR, reads them back in
 * that same order.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 系统通知（整条经 Intent 传给详情页，所以可 Parcel）
 */
public class SysNewsEntity implements Parcelable {
    private String title;
    private String content;
    private String created_at_txt;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at_txt() {
        return created_at_txt;
    }

    public SysNewsEntity() {
    }

    /**
     * The read order must match writeToParcel exactly. Swapping two reads would silently put
     * content into title, since all three are strings.
     */
    protected SysNewsEntity(Parcel in) {
        title = in.readString();
        content = in.readString();
        created_at_txt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(created_at_txt);
    }

    /**
     * Parcel looks up this static CREATOR field to rebuild the object, so removing or renaming it
     * breaks unparcelling.
     */
    public static final Creator<SysNewsEntity> CREATOR = new Creator<SysNewsEntity>() {
        @Override
        public SysNewsEntity createFromParcel(Parcel in) {
            return new SysNewsEntity(in);
        }

        @Override
        public SysNewsEntity[] newArray(int size) {
            return new SysNewsEntity[size];
        }
    };
}
