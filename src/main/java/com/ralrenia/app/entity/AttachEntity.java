/*
 * Serializable attachment with a url, a thumbnail url, a time string and a nested list of
 * UrlAttachEntity. All fields are read-only, and the list field is null until it is filled.
 */
package com.ralrenia.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 附件（图片、视频、语音）；attach 是它带的子附件
 */
public class AttachEntity implements Serializable {
    private String url;
    private String thumailurl;
    private String time;
    private List<UrlAttachEntity> attach;

    public String getUrl() {
        return url;
    }

    public String getThumailurl() {
        return thumailurl;
    }

    public String getTime() {
        return time;
    }

    public List<UrlAttachEntity> getAttach() {
        return attach;
    }
}
