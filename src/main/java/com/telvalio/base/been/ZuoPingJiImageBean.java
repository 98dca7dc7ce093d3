/*
 * Carries one image record between Android components as a Parcelable; callers fill it with
 * setters, and an Intent or Bundle rebuilds it on the other side through CREATOR and the Parcel
 * constructor. Unlike ZhanLanZuoPingBean, every field, imageId included, is a String, so the
 * parcel is ten strings in declaration order.
 */
package com.telvalio.base.been;

import android.os.Parcel;
import android.os.Parcelable;

public class ZuoPingJiImageBean implements Parcelable {
    private String author;
    private String categoryId;
    private String categoryName;
    private String description;
    /**
     * A String here, so a value such as "15" is carried as text; code that needs a number must
     * parse it and handle null.
     */
    private String imageId;
    private String material;
    private String name;
    private String specification;
    /**
     * Set only through setThumbnail or from a parcel; nothing here derives it from another field.
     */
    private String thumbnail;
    private String time;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Writes the fields in declaration order; the Parcel constructor reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. writeString takes null, and readString on the other side returns null
        // for it, so unset fields survive the trip as null.
        dest.writeString(this.author);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.description);
        dest.writeString(this.imageId);
        dest.writeString(this.material);
        dest.writeString(this.name);
        dest.writeString(this.specification);
        dest.writeString(this.thumbnail);
        dest.writeString(this.time);
    }

    public ZuoPingJiImageBean() {
    }

    /**
     * Must read exactly ten strings in writeToParcel's order; adding a field on only one side
     * shifts every later read by one position.
     */
    protected ZuoPingJiImageBean(Parcel in) {
        this.author = in.readString();
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.description = in.readString();
        this.imageId = in.readString();
        this.material = in.readString();
        this.name = in.readString();
        this.specification = in.readString();
        this.thumbnail = in.readString();
        this.time = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object, and for
     * arrays through newArray.
     */
    public static final Parcelable.Creator<ZuoPingJiImageBean> CREATOR = new Parcelable.Creator<ZuoPingJiImageBean>() {
        @Override
        public ZuoPingJiImageBean createFromParcel(Parcel source) {
            return new ZuoPingJiImageBean(source);
        }

        @Override
        public ZuoPingJiImageBean[] newArray(int size) {
            return new ZuoPingJiImageBean[size];
        }
    };
}
