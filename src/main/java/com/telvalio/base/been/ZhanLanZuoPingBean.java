/*
 * Carries one record between Android components as a Parcelable: callers fill it through the
 * setters, and after an Intent or Bundle round trip it is rebuilt by CREATOR and the Parcel
 * constructor from what writeToParcel wrote. Field order is the wire format, so a new field must
 * go at the same position in both methods.
 */
package com.telvalio.base.been;

import android.os.Parcel;
import android.os.Parcelable;

public class ZhanLanZuoPingBean implements Parcelable {
    private String author;
    private String categoryId;
    private String categoryName;
    private String description;
    /**
     * Has a getter but no setter, as does imageWidthSize; the only code here that sets either is
     * the Parcel constructor, so on an object built with the no-argument constructor both stay
     * null.
     */
    private String imageHeightSize;
    /**
     * The only int field: it is written with writeInt and read with readInt, so an object that
     * never had setImageId called travels as 0.
     */
    private int imageId;
    private String imageWidthSize;
    private String material;
    private String name;
    private String specification;
    private String time;
    private String url;
    private String userId;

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

    public String getImageHeightSize() {
        return imageHeightSize;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImageWidthSize() {
        return imageWidthSize;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors; every field is a String or an int.
        return 0;
    }

    /**
     * Writes the fields in declaration order; the Parcel constructor reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not read, so every field is written the same way whatever the caller asks; a
        // null String is written as a null marker and comes back as null.
        dest.writeString(this.author);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.description);
        dest.writeString(this.imageHeightSize);
        dest.writeInt(this.imageId);
        dest.writeString(this.imageWidthSize);
        dest.writeString(this.material);
        dest.writeString(this.name);
        dest.writeString(this.specification);
        dest.writeString(this.time);
        dest.writeString(this.url);
        dest.writeString(this.userId);
    }

    public ZhanLanZuoPingBean() {
    }

    /**
     * If one side swapped two fields, say author and categoryId, each value would land in the
     * other's field, and moving the readInt would shift every later value.
     */
    protected ZhanLanZuoPingBean(Parcel in) {
        this.author = in.readString();
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.description = in.readString();
        this.imageHeightSize = in.readString();
        this.imageId = in.readInt();
        this.imageWidthSize = in.readString();
        this.material = in.readString();
        this.name = in.readString();
        this.specification = in.readString();
        this.time = in.readString();
        this.url = in.readString();
        this.userId = in.readString();
    }

    /**
     * Android finds this by the exact public static field name CREATOR when it unparcels the
     * class, so renaming or removing it breaks reading the object back from an Intent.
     */
    public static final Parcelable.Creator<ZhanLanZuoPingBean> CREATOR = new Parcelable.Creator<ZhanLanZuoPingBean>() {
        @Override
        public ZhanLanZuoPingBean createFromParcel(Parcel source) {
            return new ZhanLanZuoPingBean(source);
        }

        @Override
        public ZhanLanZuoPingBean[] newArray(int size) {
            return new ZhanLanZuoPingBean[size];
        }
    };
}
