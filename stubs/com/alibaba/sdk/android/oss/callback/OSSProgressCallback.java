// Stand-in for the Aliyun OSS Android SDK 2.9.x (cloud client, not usable here): only the members
// this app calls.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {

    void onProgress(T request, long currentSize, long totalSize);
}
