/*
 * Reads screen and bar sizes in pixels from the resources and theme of the given context or
 * activity.
 */
package com.ralrenia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 屏幕尺寸工具类（像素）
 */
public class ScreenUtils {

    public static int getAndroiodScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The metrics follow the current orientation, so width and height swap after rotation.
        return dm.widthPixels;
    }

    public static int getAndroiodScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 标题栏（ActionBar）高度，主题里没有时为 0
     */
    public static int returnBarHeight(Activity activity) {
        TypedValue tv = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // The attribute holds a dimension, which is converted to pixels with the current
            // density, e.g. 56 dp at density 3.0 gives 168 px.
            return TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * 状态栏高度
     */
    public static int returnStatebarHeight(Activity activity) {
        // Looks up the platform's status bar dimension by name; an id of 0 means the resource does
        // not exist.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
