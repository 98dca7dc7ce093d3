/*
 * Same three-level tree of province, City and Area, but every id is a String with its own getter.
 * toString at every level returns the name, the province through getPickerViewText.
 */
package com.ralrenia.app.entity;

import java.util.List;

/**
 * 省市区三级数据（assets 里的 city.json，id 为字符串）：省 → City → Area，用于选择器。
 */
public class ProvinceNewBean {
    private String id;
    private String name;
    private List<City> childList;

    public String getId() {
        return id;
    }

    public List<City> getChildList() {
        return childList;
    }

    /**
     * 选择器第一列显示的文字
     */
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return getPickerViewText();
    }

    /**
     * Middle level, holding its list of Area. toString returns the name so a city list prints as
     * names.
     */
    public static class City {
        private String id;
        private String name;
        private List<Area> childList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Area> getChildList() {
            return childList;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Leaf level with no children. toString gives just the name.
     */
    public static class Area {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
