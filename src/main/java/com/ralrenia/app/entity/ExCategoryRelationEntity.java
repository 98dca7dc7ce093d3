/*
 * Serializable holder for one read-only category title.
 */
package com.ralrenia.app.entity;

import java.io.Serializable;

/**
 * 展览所属分类
 */
public class ExCategoryRelationEntity implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
