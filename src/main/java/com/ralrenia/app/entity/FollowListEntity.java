/*
 * A page of FollowEntity results: the items list and its PagerEntity, each null until assigned by
 * its setter.
 */
package com.ralrenia.app.entity;

import java.util.List;

public class FollowListEntity {
    private List<FollowEntity> items;
    private PagerEntity pager;

    public List<FollowEntity> getItems() {
        return items;
    }

    public void setItems(List<FollowEntity> items) {
        this.items = items;
    }

    public PagerEntity getPager() {
        return pager;
    }

    public void setPager(PagerEntity pager) {
        this.pager = pager;
    }
}
