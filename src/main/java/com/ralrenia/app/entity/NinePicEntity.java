/*
 * Immutable grid cell set by the constructor: a plus flag, an int image and a url string, none of
 * which can change afterwards.
 */
package com.ralrenia.app.entity;

/**
 * 九宫格里的一张图。isPlus 的一格是“添加”按钮，显示 image 这个图片资源；其余格显示 url 指向的图片。
 */
public class NinePicEntity {
    private boolean isPlus;
    private int image;
    private String url;

    public NinePicEntity(boolean isPlus, int image, String url) {
        this.isPlus = isPlus;
        this.image = image;
        this.url = url;
    }

    public boolean isPlus() {
        return isPlus;
    }

    public int getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
