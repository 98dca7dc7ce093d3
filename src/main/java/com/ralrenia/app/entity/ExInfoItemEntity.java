/*
 * Read-only exhibition item with a boxed id that stays null when absent, a title, one
 * AttachEntity, comment and view counts, and an int favourite flag.
 */
package com.ralrenia.app.entity;

/**
 * 展览里的作品
 */
public class ExInfoItemEntity {
    private Long id;
    private String title;
    private AttachEntity attach;
    private int comments;
    private int views;
    private int is_favorite;

    /**
     * Returns a Long, so unboxing it into a long throws NullPointerException when the id was never
     * set.
     */
    public Long getId() {
        return id;
    }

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

    public int getIsFavorite() {
        return is_favorite;
    }
}
