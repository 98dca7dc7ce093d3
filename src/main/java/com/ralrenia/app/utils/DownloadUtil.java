/*
 * Downloads one URL into a file with a single shared OkHttp client using a 15-second connect and
 * 30-second read timeout. download builds the request, enqueues it and, on the response, streams
 * the body into the file in 4 KB reads; progress, success and failure are each posted to the main
 * thread through one Handler. A URL the request builder rejects, a network failure, a non-success
 * status or missing body, and an IOException while writing each end in onDownloadFailed.
 */
package com.ralrenia.app.utils;

import android.os.Handler;
import android.os.Looper;

import com.telvalio.base.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载工具类：用 OkHttp 把一个地址下载到指定文件。下载在 OkHttp 的线程里进行，监听的回调都
 * 回到主线程。地址先经过 HttpUtils.rewrite，所以和 API 请求一样遵守服务器设置。
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    private final Handler mainHandler;

    /**
     * Lazily creates the one instance; synchronized so two threads cannot each build their own
     * client.
     */
    public static synchronized DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * @param url      下载地址
     * @param file     保存到的文件，父目录不存在时会创建
     * @param listener 下载监听
     */
    public void download(final String url, final File file, final OnDownloadListener listener) {
        final Request request;
        try {
            // OkHttp throws IllegalArgumentException when the URL cannot be parsed, so failure is
            // reported before any call is made; it is still posted so the listener always hears
            // back on the main thread.
            request = new Request.Builder().url(HttpUtils.rewrite(url)).build();
        } catch (IllegalArgumentException e) {
            // 不是合法的 http(s) 地址
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadFailed();
                }
            });
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // Non-2xx statuses count as failures, and the response is closed here because the
                // finally block below is not reached on this path.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    postFailed(listener);
                    return;
                }
                InputStream is = null;
                FileOutputStream fos = null;
                byte[] buf = new byte[4096];
                try {
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    is = body.byteStream();
                    // contentLength is -1 when the server sends no length; total is then not
                    // positive and only success or failure is reported, never progress.
                    long total = body.contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    int len;
                    int lastProgress = -1;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Example: with total 10000, after the first 4096 bytes progress is 40
                            // (40.96 cut down). The check against lastProgress posts one update
                            // per change of whole percent instead of one per read.
                            final int progress = (int) (sum * 1.0f / total * 100);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    }
                    // Success is posted only after every byte is written and flushed; the streams
                    // are closed afterwards in finally.
                    fos.flush();
                    final String path = file.getAbsolutePath();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(path);
                        }
                    });
                } catch (IOException e) {
                    postFailed(listener);
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException ignored) {
                    }
                    // Closing the response releases the connection on every path past the body
                    // check, including after a write error.
                    response.close();
                }
            }
        });
    }

    private void postFailed(final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    /**
     * Every method is called on the main thread.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功，path 为本地文件路径
         */
        void onDownloadSuccess(String path);

        /**
         * @param progress 下载进度 0-100
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
