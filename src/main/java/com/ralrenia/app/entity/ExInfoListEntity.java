/*
 * One page of ExInfoItemEntity results: the items list together with a PagerEntity for paging,
 * both null until their setters run.
 */
package com.ralrenia.app.entity;

import java.util.List;

public class ExInfoListEntity {
    private List<ExInfoItemEntity> items;
    private PagerEntity pager;

    public List<ExInfoItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ExInfoItemEntity> items) {
        this.items = items;
    }

    public PagerEntity getPager() {
        return pager;
    }

    public void setPager(PagerEntity pager) {
        this.pager = pager;
    }
}
