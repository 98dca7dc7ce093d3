/*
 * Picker option with an int id and a name. getPickerViewText and toString both return the name,
 * and id has a setter but no getter.
 */
package com.ralrenia.app.entity;

/**
 * 选择器里的一个云桥币选项。
 */
public class YunQiaoSelBean {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 选择器显示的文字
     */
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return getPickerViewText();
    }
}
