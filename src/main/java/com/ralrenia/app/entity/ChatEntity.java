/*
 * Read-only post record combining a type, a title and text, a CategoryEntity, a list of
 * attachments, a User, comment and view counts, a favourite flag held as an int, and a
 * preformatted creation-time string.
 */
package com.ralrenia.app.entity;

import java.util.List;

/**
 * 社区帖子/聊天内容
 */
public class ChatEntity {
    private int type;
    private String title;
    private String text;
    private CategoryEntity category;
    private List<AttachEntity> attach;
    private User user;
    private int comments;
    private int views;
    private int is_favorite;
    private String created_at_alias;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public CategoryEntity getCategory() {
        return category;
    }

    /**
     * Returns the held list itself, so any change a caller makes shows up in this object.
     */
    public List<AttachEntity> getAttach() {
        return attach;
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

    public int getIsFavorite() {
        return is_favorite;
    }

    public String getCreated_at_alias() {
        return created_at_alias;
    }
}
