package com.ralrenia.app.utils.appupdateutil;

/**
 * 安装包下载进度
 */
public interface ProgressListener {
    /**
     * @param fileSize       文件总大小（字节），未知时为 -1
     * @param downloadedSize 已下载的字节数
     * @param progress       进度百分比 0-100
     */
    void onProgressChange(long fileSize, long downloadedSize, float progress);
}
