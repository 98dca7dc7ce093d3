/*
 * Serializable holder of one read-only url string.
 */
package com.ralrenia.app.entity;

import java.io.Serializable;

/**
 * 缩略图
 */
public class ThumbnailEntity implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
