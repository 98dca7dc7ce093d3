/*
 * Replaces any length limits on an EditText with a single new maximum and keeps every other input
 * filter in its original order.
 */
package com.ralrenia.app.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * 输入框排版工具类
 */
public class PaiBanTextUtil {

    /**
     * 限制输入框最多输入 n 个字符，输入框原有的其他过滤器保留。
     */
    public static void setEditTextInputN(EditText editText, int n) {
        InputFilter[] old = editText.getFilters();
        // A first pass counts the filters to keep, so the new array can be sized exactly with one
        // spare slot.
        int count = 0;
        for (InputFilter filter : old) {
            if (!(filter instanceof InputFilter.LengthFilter)) {
                count++;
            }
        }
        InputFilter[] filters = new InputFilter[count + 1];
        int i = 0;
        for (InputFilter filter : old) {
            if (!(filter instanceof InputFilter.LengthFilter)) {
                filters[i++] = filter;
            }
        }
        // The new limit goes last, e.g. [A, LengthFilter(10)] with n 20 becomes [A,
        // LengthFilter(20)].
        filters[i] = new InputFilter.LengthFilter(n);
        editText.setFilters(filters);
    }
}
