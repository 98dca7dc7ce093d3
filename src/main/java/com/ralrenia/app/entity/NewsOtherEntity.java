/*
 * Holds one page of NewsEntity items along with the PagerEntity that accompanies them; no
 * constructor sets either field, so both start null.
 */
package com.ralrenia.app.entity;

import java.util.List;

/**
 * 资讯中心 新闻信息实体
 */
public class NewsOtherEntity {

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
