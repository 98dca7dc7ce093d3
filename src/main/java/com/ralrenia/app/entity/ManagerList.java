/*
 * Same shape as MainEntity: a NewsEntity list plus the PagerEntity describing that page, with both
 * fields starting null.
 */
package com.ralrenia.app.entity;

import java.util.List;

/**
 * 资讯中心集合列表
 */
public class ManagerList {

    private List<NewsEntity> items;
    private PagerEntity pager;

    public List<NewsEntity> getItems() {
        return items;
    }

    public void setItems(List<NewsEntity> items) {
        this.items = items;
    }

    public PagerEntity getPager() {
        return pager;
    }

    public void setPager(PagerEntity pager) {
        this.pager = pager;
    }
}
