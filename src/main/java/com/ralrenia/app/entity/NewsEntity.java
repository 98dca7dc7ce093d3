/*
 * Serializable news record with boxed id and category id, an int type, a title and origin, a
 * ThumbnailEntity, lists of attachments and topics, a User, comment and view counts, and an int
 * favourite flag. Its nested types ThumbnailEntity, AttachEntity, TopicEntity and User all
 * implement Serializable too, so the whole graph can be serialized.
 */
package com.ralrenia.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯
 */
public class NewsEntity implements Serializable {
    private Long id;
    private Long category_id;
    private int type;
    private String title;
    private String origin;
    private ThumbnailEntity thumbnail;
    private List<AttachEntity> attach;
    private List<TopicEntity> topic_items;
    private User user;
    private int comments;
    private int views;
    private int is_favorite;

    public Long getId() {
        return id;
    }

    public Long getCategory_id() {
        return category_id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getOrigin() {
        return origin;
    }

    public ThumbnailEntity getThumbnail() {
        return thumbnail;
    }

    /**
     * getAttach and getTopic_items return the stored lists themselves, so callers share them with
     * this object.
     */
    public List<AttachEntity> getAttach() {
        return attach;
    }

    public List<TopicEntity> getTopic_items() {
        return topic_items;
    }

    public User getUser() {
        return user;
    }

    public int getComments() {
        return comments;
    }

    public int getViews() {
        return views;
    }

    /**
     * Returns the raw int, and the class gives its values no meaning.
     */
    public int getIs_favorite() {
        return is_favorite;
    }
}
