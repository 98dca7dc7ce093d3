/*
 * Converts dp to whole pixels using the display density.
 */
package com.ralrenia.app.utils;

import android.content.Context;

/**
 * 像素转换工具类
 */
public class PixelUtils {

    /**
     * 根据手机的分辨率从 dp 的单位转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 3 dp at
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
