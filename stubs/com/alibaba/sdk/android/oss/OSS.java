// Stand-in for the Aliyun OSS Android SDK 2.9.x (com.aliyun.dpa:oss-android-sdk is a cloud-storage
// client that only talks to the public Aliyun endpoint, which this build must not reach): only the
// members this app calls. See OSSClient for what the stand-in does with an upload.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OSS {

    /**
     * Uploads the request's local file in the background and reports progress and the outcome
     * through the request's progress callback and {@code completedCallback}.
     */
    OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback);
}
