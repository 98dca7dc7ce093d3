// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload is not served by Maven
// Central and uploads only to Aliyun's cloud): only the members this app calls.
// The queue is uploaded locally, one file after the other on a worker thread: onUploadStarted lets
// the app hand over the upload auth and address; a file without them fails as the SDK reports it;
// otherwise the file is copied in chunks into a local folder (the system property "vod.standin.dir"
// or <app cache dir>/vod), with progress callbacks, pause/resume, and onUploadSucceed at the end.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {

    /** System property naming the folder uploads are stored under. */
    public static final String STORE_DIR_PROPERTY = "vod.standin.dir";

    private static final int CHUNK_SIZE = 64 * 1024;

    private final Context context;
    private final Object lock = new Object();
    private final List<UploadFileInfo> files = new ArrayList<>();
    private final List<UploadFileInfo> finished = new ArrayList<>();
    private VODUploadCallback callback;
    private String region;
    private boolean recordUploadProgress;
    private boolean paused;
    private Thread worker;
    private UploadFileInfo current;

    public VODUploadClientImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void setRegion(String region) {
        // The region is stored but never read here, so it changes nothing, whereas the SDK uses it
        // to pick the service region it uploads to.
        this.region = region;
    }

    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
        // The flag is stored but never read, and no progress record is kept, so an upload cannot
        // continue from a saved point after a restart as it can with the SDK.
        this.recordUploadProgress = enabled;
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        synchronized (lock) {
            files.add(new UploadFileInfo(filePath, vodInfo));
        }
    }

    @Override
    public void deleteFile(int index) {
        synchronized (lock) {
            if (index < 0 || index >= files.size()) {
                return;
            }
            UploadFileInfo removed = files.remove(index);
            finished.remove(removed);
            lock.notifyAll();
        }
    }

    @Override
    public void start() {
        synchronized (lock) {
            paused = false;
            if (worker != null && worker.isAlive()) {
                lock.notifyAll();
                return;
            }
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadQueue();
                }
            }, "VODUpload");
            worker.start();
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            paused = true;
        }
    }

    @Override
    public void resume() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
    }

    @Override
    public void stop() {
        synchronized (lock) {
            // emptying the queue ends the worker: the running file is dropped as on deleteFile
            files.clear();
            lock.notifyAll();
        }
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
        if (uploadFileInfo != null) {
            uploadFileInfo.setUploadAuth(uploadAuth);
            uploadFileInfo.setUploadAddress(uploadAddress);
        }
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        synchronized (lock) {
            if (current != null) {
                current.setUploadAuth(uploadAuth);
            }
            paused = false;
            lock.notifyAll();
        }
    }

    private void uploadQueue() {
        while (true) {
            UploadFileInfo info;
            synchronized (lock) {
                info = null;
                for (UploadFileInfo candidate : files) {
                    if (!finished.contains(candidate)) {
                        info = candidate;
                        break;
                    }
                }
                if (info == null) {
                    current = null;
                    return;
                }
                current = info;
                finished.add(info);
            }
            upload(info);
        }
    }

    private void upload(UploadFileInfo info) {
        VODUploadCallback cb = callback;
        if (cb != null) {
            cb.onUploadStarted(info);
        }
        if (TextUtils.isEmpty(info.getUploadAuth()) || TextUtils.isEmpty(info.getUploadAddress())) {
            // Auth and address are only checked for being non-empty and are never read further,
            // whereas the SDK takes the credentials and target from them.
            fail(info, "InvalidParameter", "The upload auth and address were not set for " + info.getFilePath());
            return;
        }
        File source = info.getFilePath() == null ? null : new File(info.getFilePath());
        if (source == null || !source.isFile()) {
            fail(info, "FileNotExist", "The file to upload does not exist: " + info.getFilePath());
            return;
        }
        File target = targetFile(info, source);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            fail(info, "FileWriteError", "Cannot create the local upload folder " + parent.getPath());
            return;
        }
        long total = source.length();
        long done = 0;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[CHUNK_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (!waitWhilePaused(info)) {
                    // deleted from the queue while uploading: dropped without a callback
                    closeQuietly(out);
                    out = null;
                    target.delete();
                    return;
                }
                out.write(buffer, 0, read);
                done += read;
                if (callback != null) {
                    callback.onUploadProgress(info, done, total);
                }
            }
        } catch (IOException e) {
            fail(info, "FileReadError", e.getMessage());
            return;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        if (callback != null) {
            callback.onUploadSucceed(info);
        }
    }

    /** Blocks while paused; false once the file has been removed from the queue. */
    private boolean waitWhilePaused(UploadFileInfo info) {
        synchronized (lock) {
            while (paused && files.contains(info)) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            return files.contains(info);
        }
    }

    private File targetFile(UploadFileInfo info, File source) {
        String dir = System.getProperty(STORE_DIR_PROPERTY);
        File root = TextUtils.isEmpty(dir) ? new File(context.getCacheDir(), "vod") : new File(dir);
        VodInfo vodInfo = info.getVodInfo();
        String name = vodInfo != null && !TextUtils.isEmpty(vodInfo.getFileName())
                ? vodInfo.getFileName() : source.getName();
        return new File(root, name);
    }

    private void fail(UploadFileInfo info, String code, String message) {
        if (callback != null) {
            callback.onUploadFailed(info, code, message);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing left to do with a stream that is being closed
            }
        }
    }
}
