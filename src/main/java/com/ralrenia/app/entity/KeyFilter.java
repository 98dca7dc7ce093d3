/*
 * Selectable filter tag pairing a key with a nested Filter of title and value. selected is the
 * only field with a setter.
 */
package com.ralrenia.app.entity;

/**
 * 筛选标签：key 是筛选字段（status、category_id、area_id …），filter 是它的一个取值。
 */
public class KeyFilter {
    private String key;
    private Filter filter;
    private boolean selected;

    public String getKey() {
        return key;
    }

    public Filter getFilter() {
        return filter;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Static nested, read-only value holder that keeps no reference back to its KeyFilter.
     */
    public static class Filter {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
