/*
 * Serializable attachment holding only a url, fixed by the constructor and never changed.
 */
package com.ralrenia.app.entity;

import java.io.Serializable;

/**
 * 只有地址的附件
 */
public class UrlAttachEntity implements Serializable {
    private String url;

    public UrlAttachEntity(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
