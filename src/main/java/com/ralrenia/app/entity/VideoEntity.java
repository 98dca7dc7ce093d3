/*
 * Read-only video record: a boxed id, a title, an origin, a ThumbnailEntity, a User, comment and
 * view counts, and is_favorite and is_topic held as ints.
 */
package com.ralrenia.app.entity;

/**
 * 视频
 */
public class VideoEntity {
    private Long id;
    private String title;
    private String origin;
    private ThumbnailEntity thumbnail;
    private User user;
    private int comments;
    private int views;
    private int is_favorite;
    private int is_topic;

    public Long getId() {
        return id;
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
     * Both flags come back as raw ints, and the class assigns no meaning to their values.
     */
    public int getIs_favorite() {
        return is_favorite;
    }

    public int getIs_topic() {
        return is_topic;
    }
}
