/*
 * A page of comments: the CommentItemEntity list plus a PagerEntity describing the page, with both
 * fields null until their setters are called.
 */
package com.ralrenia.app.entity;

import java.util.List;

public class CommentEntity {
    private List<CommentItemEntity> items;
    private PagerEntity pager;

    public List<CommentItemEntity> getItems() {
        return items;
    }

    public void setItems(List<CommentItemEntity> items) {
        this.items = items;
    }

    public PagerEntity getPager() {
        return pager;
    }

    public void setPager(PagerEntity pager) {
        this.pager = pager;
    }
}
