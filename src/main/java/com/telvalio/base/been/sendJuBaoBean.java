/*
 * A plain value holder with a text content, a list of Integer entries and three int codes, each
 * behind a direct getter and setter. Unlike the reply beans in this package, it has no
 * response-parser annotation and extends nothing.
 */
package com.telvalio.base.been;

import java.util.List;

public class sendJuBaoBean {
    private String content;
    /**
     * Elements are boxed Integers, so a null element throws when a caller unboxes it into an int.
     */
    private List<Integer> pictures;
    private int sourceId;
    private int sourceType;
    private int type;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setPictures(List<Integer> pictures) {
        this.pictures = pictures;
    }

    public List<Integer> getPictures() {
        return pictures;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
