/*
 * Editable work entry filled through setters and passed across a Parcel. writeToParcel writes
 * seven fields, and the Parcel constructor, called through CREATOR, reads them back in the same
 * order. id, categoryId and imageId have setters but no getters, yet they still travel through the
 * Parcel.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 参赛作品：名称、类别、描述和作品图片。
 */
public class Works implements Parcelable {
    private int id;
    private String name;
    private int categoryId;
    /**
     * The text form is kept alongside the numeric categoryId. The two are set separately, and
     * nothing here keeps them in step.
     */
    private String categoryId_text;
    private String description;
    private String imageId;
    private String url;

    public Works() {
    }

    /**
     * Reads in exactly the writeToParcel order: an int, a string, an int, then four strings. A
     * mismatch would shift or corrupt values between fields.
     */
    protected Works(Parcel in) {
        id = in.readInt();
        name = in.readString();
        categoryId = in.readInt();
        categoryId_text = in.readString();
        description = in.readString();
        imageId = in.readString();
        url = in.readString();
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId_text() {
        return categoryId_text;
    }

    public void setCategoryId_text(String categoryId_text) {
        this.categoryId_text = categoryId_text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt sends an unset id or categoryId as 0, while null strings are written and read
        // back as null.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(categoryId);
        dest.writeString(categoryId_text);
        dest.writeString(description);
        dest.writeString(imageId);
        dest.writeString(url);
    }

    public static final Creator<Works> CREATOR = new Creator<Works>() {
        @Override
        public Works createFromParcel(Parcel in) {
            return new Works(in);
        }

        @Override
        public Works[] newArray(int size) {
            return new Works[size];
        }
    };
}
