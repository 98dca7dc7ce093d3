/*
 * Parcelable record for one picture's id, category id and title, title, description, URL, and two
 * Boolean flags, isEdit and isDel. The public constructor sets only the URL and the flags, and the
 * rest stay null until setters run. writeToParcel and the Parcel constructor handle the eight
 * fields in one shared order.
 */
package com.ralrenia.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 删除接口
 * 修改接口
 */
public class DelPicEntity implements Parcelable{

    private Long id;
    private String artworks_category_id;
    private String artworks_category_title;
    private String title;
    private String description;
    private String url;
    /**
     * Boxed Booleans can be null; code that unboxes getEdit or getDel into a boolean throws
     * NullPointerException when they are.
     */
    private Boolean isEdit;
    private Boolean isDel;

    /**
     * id, the category fields, title and description are left null here.
     */
    public DelPicEntity(String url, Boolean isEdit, Boolean isDel) {
        this.url = url;
        this.isEdit = isEdit;
        this.isDel = isDel;
    }

    public String getArtworks_category_id() {
        return artworks_category_id;
    }

    public void setArtworks_category_id(String artworks_category_id) {
        this.artworks_category_id = artworks_category_id;
    }

    public String getArtworks_category_title() {
        return artworks_category_title;
    }

    public void setArtworks_category_title(String artworks_category_title) {
        this.artworks_category_title = artworks_category_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getEdit() {
        return isEdit;
    }

    public void setEdit(Boolean edit) {
        isEdit = edit;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getDel() {
        return isDel;
    }

    public void setDel(Boolean del) {
        isDel = del;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the type and accepts null, so a missing id or flag travels through the
        // parcel as null.
        dest.writeValue(id);
        dest.writeString(artworks_category_id);
        dest.writeString(artworks_category_title);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeValue(isEdit);
        dest.writeValue(isDel);
    }

    /**
     * Reads back in the writeToParcel order: id, category id, category title, title, description,
     * url, isEdit, isDel. Any change to one side must be made on the other as well.
     */
    protected DelPicEntity(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        artworks_category_id = in.readString();
        artworks_category_title = in.readString();
        title = in.readString();
        description = in.readString();
        url = in.readString();
        isEdit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isDel = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Lets the framework rebuild instances, and arrays of them, through the protected Parcel
     * constructor.
     */
    public static final Creator<DelPicEntity> CREATOR = new Creator<DelPicEntity>() {
        @Override
        public DelPicEntity createFromParcel(Parcel in) {
            return new DelPicEntity(in);
        }

        @Override
        public DelPicEntity[] newArray(int size) {
            return new DelPicEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
