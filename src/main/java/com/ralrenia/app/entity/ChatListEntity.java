/*
 * One page of chat results, pairing a ChatEntity items list with a PagerEntity; both fields are
 * null until set.
 */
package com.ralrenia.app.entity;

import java.util.List;

public class ChatListEntity {
    private List<ChatEntity> items;
    private PagerEntity pager;

    public List<ChatEntity> getItems() {
        return items;
    }

    public void setItems(List<ChatEntity> items) {
        this.items = items;
    }

    public PagerEntity getPager() {
        return pager;
    }

    public void setPager(PagerEntity pager) {
        this.pager = pager;
    }
}
