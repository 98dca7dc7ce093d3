/*
 * Bundles an int type, a list of TabHostEntity tabs and a position; type defaults to 0 and
 * list_tab to null.
 */
package com.ralrenia.app.entity;

import java.util.List;

/**
 * @title VideoTypeEntity
 */
public class VideoTypeEntity {

    private int type;

    private List<TabHostEntity> list_tab;

    /**
     * position starts at -1, so a new instance reports -1, a value no list index can take, until
     * setPosition is called.
     */
    private int position = -1;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<TabHostEntity> getList_tab() {
        return list_tab;
    }

    public void setList_tab(List<TabHostEntity> list_tab) {
        this.list_tab = list_tab;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
