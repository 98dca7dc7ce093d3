/*
 * Drives one APK download. The Builder creates an Updater and starts it in one step; start
 * enqueues a DownloadManager request and schedules pollTask on the main thread. pollTask queries
 * the task by id, reports total bytes, downloaded bytes and percent to every listener, and
 * reschedules itself until the download succeeds or fails. On success it launches the package
 * installer. Listeners and polling share mTaskId and the main-thread handler.
 */
package com.ralrenia.app.utils.appupdateutil;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.telvalio.base.HttpUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads a new APK with the system DownloadManager (with a notification), reports the progress
 * to its listeners every half second and opens the installer when the download has finished.
 * The address goes through HttpUtils.rewrite, so it follows the server setting like every request.
 */
public class Updater {
    /**
     * Delay in milliseconds between progress queries.
     */
    private static final long POLL_INTERVAL = 500L;
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Activity activity;
    private final DownloadManager downloadManager;
    /**
     * Copy-on-write lets a listener be added while pollTask iterates the list.
     */
    private final List<ProgressListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so polling and every listener callback run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long mTaskId = -1;

    private Updater(Activity activity) {
        this.activity = activity;
        this.downloadManager = (DownloadManager) activity.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * The DownloadManager id of this download; -1 before it starts.
     */
    public long getmTaskId() {
        return mTaskId;
    }

    public void addProgressListener(ProgressListener listener) {
        listeners.add(listener);
    }

    private void start(String url, String apkFileName, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(HttpUtils.rewrite(url)));
        request.setTitle(title);
        request.setMimeType(APK_MIME);
        // Keeps a notification visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves into the app-specific external Downloads folder under the given file name.
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, apkFileName);
        // mTaskId is set here, before the first poll, which filters on it.
        mTaskId = downloadManager.enqueue(request);
        // The first query runs after one interval; later ones are posted by pollTask itself.
        handler.postDelayed(pollTask, POLL_INTERVAL);
    }

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(mTaskId);
            Cursor cursor = downloadManager.query(query);
            if (cursor == null) {
                // A null cursor ends polling without a further report.
                return;
            }
            try {
                if (!cursor.moveToFirst()) {
                    // The task was removed.
                    return;
                }
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                long downloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Percent of bytes, e.g. 5,000,000 of 20,000,000 gives 25.0; a total that is not
                // positive, as when the size is unknown, gives 0.
                float progress = total > 0 ? downloaded * 100.0f / total : 0f;
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    // Success forces exactly 100, so listeners can rely on that value to detect
                    // completion.
                    progress = 100.0f;
                }
                for (ProgressListener listener : listeners) {
                    listener.onProgressChange(total, downloaded, progress);
                }
                // Success installs and stops polling; failure stops after its last report; any
                // other status, such as pending, running or paused, polls again.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    install();
                } else if (status != DownloadManager.STATUS_FAILED) {
                    handler.postDelayed(this, POLL_INTERVAL);
                }
            } finally {
                // Closed in finally on every path, including the early return.
                cursor.close();
            }
        }
    };

    private void install() {
        // Null when the downloaded file is not available, in which case no installer opens.
        Uri apkUri = downloadManager.getUriForDownloadedFile(mTaskId);
        if (apkUri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, APK_MIME);
        // NEW_TASK is added to the intent, and so is read permission on the content URI for the
        // installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * Collects the URL, file name and title. start() builds the Updater and begins the download at
     * once, so Updater has no separate public start call.
     */
    public static class Builder {
        private final Activity activity;
        private String downloadUrl;
        private String apkFileName;
        private String notificationTitle;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setApkFileName(String apkFileName) {
            this.apkFileName = apkFileName;
            return this;
        }

        public Builder setNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
            return this;
        }

        /**
         * Starts the download and returns the running updater.
         */
        public Updater start() {
            Updater updater = new Updater(activity);
            updater.start(downloadUrl, apkFileName, notificationTitle);
            return updater;
        }
    }
}
