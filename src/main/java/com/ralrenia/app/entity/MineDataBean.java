/*
 * Mutable pair of an int icon and a name string. Both are set through setters and read back
 * unchanged.
 */
package com.ralrenia.app.entity;

/**
 * “我的”页面的功能入口（图标与名称）
 */
public class MineDataBean {
    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
