/*
 * Two file helpers: one compresses a bitmap into a JPEG of about 100 KB in the app's cache and
 * returns the file, the other empties a directory tree while keeping its root.
 */
package com.ralrenia.app.utils;

import android.graphics.Bitmap;

import com.ralrenia.app.application.HanMoApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 把位图压成不超过约 100KB 的 JPEG，存到外部缓存的 image 目录，返回该文件；写入失败时返回 null。
     */
    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality drops by 10 from 100 while the size, in whole KB by integer division (so from
        // 101 × 1024 bytes up), exceeds 100 and quality is above 10; at most ten compressions run,
        // and the loop stops at quality 10 even if the image is still larger.
        while (baos.toByteArray().length / 1024 > 100 && options > 10) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        File baseDir = HanMoApplication.getInstance().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead.
        if (baseDir == null) {
            baseDir = HanMoApplication.getInstance().getCacheDir();
        }
        File dir = new File(baseDir, "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named by the current time in milliseconds, inside the image subfolder.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 删除目录下的所有文件和子目录，目录本身保留。
     */
    public static void deleteDir(String path) {
        File dir = new File(path);
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                // A subdirectory is emptied first and then deleted, since delete fails on a
                // directory that still has entries.
                deleteDir(file.getPath());
                file.delete();
            }
        }
    }
}
