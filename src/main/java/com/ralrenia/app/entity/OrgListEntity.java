/*
 * Holds one page of OrgEntity items and the PagerEntity describing that page; both start null and
 * are filled only through the setters.
 */
package com.ralrenia.app.entity;

import java.util.List;

/**
 * 机构列表实体
 */
public class OrgListEntity {

    private List<OrgEntity> items;
    private PagerEntity pager;

    public List<OrgEntity> getItems() {
        return items;
    }

    public void setItems(List<OrgEntity> items) {
        this.items = items;
    }

    public PagerEntity getPager() {
        return pager;
    }

    public void setPager(PagerEntity pager) {
        this.pager = pager;
    }
}
