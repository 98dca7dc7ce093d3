/*
 * Filter tag whose id, title and type are read-only. The selected flag is the only mutable state
 * and changes through setSelected.
 */
package com.ralrenia.app.entity;

/**
 * 艺术家筛选标签
 */
public class ArtistKeyFilter {
    private int id;
    private String title;
    private int type;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
