/*
 * Describes one work in an editable list: its data (id, title, description, create_date, attach,
 * four counters, top and a category id) plus three Boolean flags, isSel, isDel and isRelDel, that
 * start false. The class implements Serializable so instances can be written as Java object
 * streams. toString prints every field except artworks_category_id.
 */
package com.ralrenia.app.entity;

import java.io.Serializable;

public class WorkEditEntity implements Serializable {

    /**
     * The flags are boxed Booleans and the setters accept null; unboxing a null returned by
     * getSel, getDel or getRelDel into a boolean throws NullPointerException.
     */
    private Boolean isSel = false;
    private Boolean isDel = false;
    private Boolean isRelDel = false;

    /**
     * id is a boxed Long and may be null, unlike the counters below, which are primitive ints that
     * default to 0.
     */
    private Long id;
    private String title;
    private String description;
    private String create_date;
    /**
     * Serializing this object also serializes attach, so it succeeds only when attach is null or
     * its class is serializable.
     */
    private AttachEntity attach;
    private int top;
    private int views;
    private int praises;
    private int comments;
    private int favorites;
    /**
     * artworks_category_id is a primitive int, so an unset category reads as 0 rather than null.
     */
    private int artworks_category_id;


    public int getArtworks_category_id() {
        return artworks_category_id;
    }

    public void setArtworks_category_id(int artworks_category_id) {
        this.artworks_category_id = artworks_category_id;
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

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public Boolean getDel() {
        return isDel;
    }

    public Boolean getRelDel() {
        return isRelDel;
    }

    public void setRelDel(Boolean relDel) {
        isRelDel = relDel;
    }

    public void setDel(Boolean del) {
        isDel = del;
    }

    public Boolean getSel() {
        return isSel;
    }

    public void setSel(Boolean sel) {
        isSel = sel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public AttachEntity getAttach() {
        return attach;
    }

    public void setAttach(AttachEntity attach) {
        this.attach = attach;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getPraises() {
        return praises;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and renders attach through its own
        // toString; single quotes wrap only the three String fields, so a title of null prints as
        // title='null'.
        return "WorkEditEntity{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", create_date='" + create_date + '\'' +
                ", attach=" + attach +
                ", top=" + top +
                ", views=" + views +
                ", praises=" + praises +
                ", comments=" + comments +
                ", favorites=" + favorites +
                ", isSel=" + isSel +
                ", isDel=" + isDel +
                ", isRelDel=" + isRelDel +
                '}';
    }
}
