/*
 * Read-only artwork record: a title, one AttachEntity for its media, comment and view counts, a
 * favourite flag held as an int, and a status string.
 */
package com.ralrenia.app.entity;

/**
 * 艺术家作品
 */
public class ArtworksNewEntity {
    private String title;
    private AttachEntity attach;
    private int comments;
    private int views;
    private int is_favorite;
    private String status;

    public String getTitle() {
        return title;
    }

    public AttachEntity getAttach() {
        return attach;
    }

    public int getComments() {
        return comments;
    }

    public int getViews() {
        return views;
    }

    /**
     * Returns the is_favorite int unchanged, and callers compare the number themselves.
     */
    public int getIsFavorite() {
        return is_favorite;
    }

    public String getStatus() {
        return status;
    }
}
