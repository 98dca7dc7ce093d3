/*
 * Converts bitmaps to encoded bytes for sharing, either as PNG or as JPEG with quality lowered
 * toward a size limit.
 */
package com.ralrenia.app.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 分享缩略图的字节转换（微信缩略图不能超过 32KB）
 */
public class Util {

    /**
     * 位图转 PNG 字节
     *
     * @param needRecycle 转换后是否回收位图
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The bitmap is recycled only after compress has written its bytes, so the result is
            // complete; the caller must not use bmp afterwards.
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 位图转 JPEG 字节，质量从 100 逐步降低，直到不超过 maxSize 字节（质量降到 10 为止）。
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Quality steps through 100, 90 … 10, for at most ten encodings; if even quality 10
        // exceeds maxSize, that larger result is returned.
        while (output.size() > maxSize && quality > 10) {
            // reset discards the previous attempt, so the stream holds only the latest encoding.
            output.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        return output.toByteArray();
    }
}
