/*
 * Same shape as SysMessageListEntity but with SysNewsEntity items: a list plus the PagerEntity for
 * that page, both null until set.
 */
package com.ralrenia.app.entity;

import java.util.List;

/**
 * 系统消息列表
 */
public class SysNewsListEntity {

    /**
     * pager : {"pageCurrent":1,"pageSize":2,"pageCount":1,"itemCount":1}
     * items : [{"id":"6","title":"无无无","type":"1","user":{"id":"6","user_type":"2","description":null,"contact":null,"status":{"artist":1,"org":-1,"mp":-1,"vip":-1},"statistic":{"followers":0,"friends":0,"be_praised":0,"forum":0,"favorite":0}}}]
     */

    private PagerEntity pager;
    /**
     * getItems returns the stored list itself, not a copy, so a caller that modifies it changes
     * this object's contents.
     */
    private List<SysNewsEntity> items;

    public List<SysNewsEntity> getItems() {
        return items;
    }

    public void setItems(List<SysNewsEntity> items) {
        this.items = items;
    }

    public PagerEntity getPager() {
        return pager;
    }

    public void setPager(PagerEntity pager) {
        this.pager = pager;
    }
}
