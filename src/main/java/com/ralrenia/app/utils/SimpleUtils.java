/*
 * Renders a view into a new bitmap of its current size.
 */
package com.ralrenia.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 视图截图工具类
 */
public class SimpleUtils {

    /**
     * 把一个已经布局好的视图画成同样大小的位图
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        // A view not yet laid out has size 0; the minimum of 1 keeps createBitmap from throwing on
        // a zero dimension.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
