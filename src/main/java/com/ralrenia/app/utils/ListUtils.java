package com.ralrenia.app.utils;

import java.util.List;

/**
 * 列表工具类
 */
public class ListUtils {

    /**
     * True for a null list or a list without elements.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
