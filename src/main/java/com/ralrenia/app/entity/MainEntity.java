/*
 * Holds one page of news: items carries the NewsEntity rows and pager the paging data that comes
 * with them; both stay null until set.
 */
package com.ralrenia.app.entity;

import java.util.List;

/**
 * 首页新闻信息映射实体实体
 */
public class MainEntity {

    private PagerEntity pager;
    private List<NewsEntity> items;

    public PagerEntity getPager() {
        return pager;
    }

    public void setPager(PagerEntity pager) {
        this.pager = pager;
    }

    public List<NewsEntity> getItems() {
        return items;
    }

    public void setItems(List<NewsEntity> items) {
        this.items = items;
    }
}
