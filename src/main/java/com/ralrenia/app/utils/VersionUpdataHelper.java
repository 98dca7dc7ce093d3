/*
 * Shows a new-version dialog as soon as it is constructed and, on confirmation, starts an Updater
 * download. The canCancel flag decides the whole flow: whether the dialog can be dismissed,
 * whether a second button appears, and whether a blocking progress dialog follows the download
 * through a ProgressListener. Construct it on the main thread with a live activity.
 */
package com.ralrenia.app.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ralrenia.app.utils.appupdateutil.ProgressListener;
import com.ralrenia.app.utils.appupdateutil.Updater;

/**
 * 版本更新提示。可选更新可以“以后再说”；强制更新（canCancel 为 false）不能关闭提示，
 * 开始下载后显示下载进度直到下载完成。
 */
public class VersionUpdataHelper {
    /**
     * Passed to the Updater as the saved APK's file name; the title below becomes the download
     * notification's title.
     */
    private static final String APK_NAME = "hanmoyunbridge.apk";
    private static final String NOTIFICATION_TITLE = "瀚墨云桥";

    private final Activity activity;
    private final String downloadUrl;
    /**
     * False means a forced update.
     */
    private final boolean canCancel;

    public VersionUpdataHelper(Activity activity, String downloadUrl) {
        this(activity, downloadUrl, true);
    }

    public VersionUpdataHelper(Activity activity, String downloadUrl, boolean canCancel) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        this.canCancel = canCancel;
        // The dialog appears during construction, so creating the object is all a caller needs to
        // do.
        showDialog();
    }

    private void showDialog() {
        // A finishing activity gets no dialog, so no download can start from it.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(canCancel ? "有新版本可以更新，是否立即更新？" : "当前版本过低，请更新后使用")
                .setCancelable(canCancel)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The prompt is closed before the download starts, so for a forced update
                        // only the progress dialog stays on screen.
                        dialog.dismiss();
                        download();
                    }
                });
        // Only optional updates get a second button; a forced-update dialog offers no way out
        // except updating.
        if (canCancel) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.show();
    }

    private void download() {
        Updater updater = new Updater.Builder(activity)
                .setDownloadUrl(downloadUrl)
                .setApkFileName(APK_NAME)
                .setNotificationTitle(NOTIFICATION_TITLE)
                .start();
        // Optional updates add no listener, and progress shows only in the system notification.
        if (canCancel) {
            // 可选更新在通知栏里下载
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        // Back presses and outside taps cannot close the progress dialog, which keeps a forced
        // update modal.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The listener is added after start(), but the first poll is posted to the main looper.
        // When download runs on the main thread, the listener is therefore registered before any
        // report.
        updater.addProgressListener(new ProgressListener() {
            @Override
            public void onProgressChange(long fileSize, long downloadedSize, float progress) {
                // Truncates the percentage, e.g. 57.8 shows as 57.
                progressDialog.setProgress((int) progress);
                // Updater reports exactly 100 on success, which closes the dialog.
                if (progress >= 100.0f) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
