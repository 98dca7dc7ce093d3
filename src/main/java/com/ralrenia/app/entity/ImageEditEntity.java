/*
 * Pairs an image url with an edit flag and a disPlus flag; the only constructor sets all three,
 * and the setters change them later.
 */
package com.ralrenia.app.entity;

/**
 * 编辑图片封装实体
 */
public class ImageEditEntity {
    /**
     * isEdit is a boxed Boolean that can be null; unboxing getEdit() into a boolean would then
     * throw NullPointerException.
     */
    private Boolean isEdit;
    private String url;
    private boolean disPlus = false;

    public ImageEditEntity(Boolean isEdit, String url, boolean disPlus) {
        this.isEdit = isEdit;
        this.url = url;
        this.disPlus = disPlus;
    }

    public boolean isDisPlus() {
        return disPlus;
    }

    public void setDisPlus(boolean disPlus) {
        this.disPlus = disPlus;
    }

    public Boolean getEdit() {
        return isEdit;
    }

    public void setEdit(Boolean edit) {
        isEdit = edit;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
