/*
 * Category title with the list of ArtistEntity under it. Both are read-only and null until set.
 */
package com.ralrenia.app.entity;

import java.util.List;

/**
 * 艺术家分类及其下的艺术家
 */
public class CategoryEntity {
    private String title;
    private List<ArtistEntity> items;

    public String getTitle() {
        return title;
    }

    public List<ArtistEntity> getItems() {
        return items;
    }
}
