/*
 * Saves a Bitmap as a JPEG at quality 60 into a folder at the root of shared external storage and
 * returns its path, or an empty string when compression reports failure or the write throws. One
 * method uses a name taken from the current millis and asks the media scanner to index the file.
 * The other overwrites one fixed share file and does not notify the scanner.
 */
package com.ralrenia.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {


    /**
     * 保存 Bitmap 到本地
     *
     * @param bmp
     * @return
     */
    public static String saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String p = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "示例图库";
        File appDir = new File(p);
        if (!appDir.exists()) {
            // mkdir creates only this last folder level.
            appDir.mkdir();
        }
        // The name comes from the current millis, so each save makes a new file unless two calls
        // share a millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 60 on the 0-100 JPEG scale; the boolean result decides what is returned
            // below.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60,
                    fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            // The scan request is sent before isSuccess is checked, so the scanner is told about
            // the file even when compression failed.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                LogUtil.e(file.getPath());
                return file.getPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty string tells the caller the save did not succeed.
        return "";
    }


    /**
     * 保存 Bitmap 到本地
     *
     * @param bmp
     * @return
     */
    public static String saveImageToShare(Context context, Bitmap bmp) {
        // 首先保存图片
        String p = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "cache";
        File appDir = new File(p);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The fixed name means every call replaces the previous share image.
        String fileName = "share"+".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60,
                    fos);
            fos.flush();
            fos.close();
            if (isSuccess) {
                LogUtil.e(file.getPath());
                return file.getPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty string is returned when compression fails or writing throws.
        return "";
    }








}
