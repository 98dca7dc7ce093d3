/*
 * Picker option pairing a code with a display name. getPickerViewText and toString both return the
 * name, so a view that prints the object shows the name, not the code.
 */
package com.ralrenia.app.entity;

/**
 * 选择器里的一个艺术分类：code 提交给服务器，name 显示。
 */
public class ArtistsCategorySelBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
