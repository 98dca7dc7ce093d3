/*
 * Pairs a page of ExhibitionEntity items with a PagerEntity; no defaults are given, so both stay
 * null until set.
 */
package com.ralrenia.app.entity;

import java.util.List;

/**
 * 展览列表
 */
public class ExListEntity {

    private List<ExhibitionEntity> items;
    private PagerEntity pager;

    public List<ExhibitionEntity> getItems() {
        return items;
    }

    public void setItems(List<ExhibitionEntity> items) {
        this.items = items;
    }

    public PagerEntity getPager() {
        return pager;
    }

    public void setPager(PagerEntity pager) {
        this.pager = pager;
    }
}
