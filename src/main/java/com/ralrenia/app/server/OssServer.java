/*
 * Uploads local files to the app-bucket-test bucket on Alibaba Cloud OSS, with a form-encoded
 * server callback for each object. putOss sends one file through a new client from initOss and
 * hands the result to GetOssResult. ossUpload sends a list of paths one by one through the shared
 * client from HanMoApplication under timestamp-based names, turning each server reply into an
 * EventOssEntity. The path list is consumed in place from the front, and the first failed upload
 * ends the run with onOssFailure.
 */
package com.ralrenia.app.server;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.entity.EventOssEntity;
import com.ralrenia.app.entity.OssBodyEntity;
import com.ralrenia.app.utils.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OssServer {

    /**
     * Each call builds a fresh client for the Beijing endpoint from the STS key id, secret and
     * token that BaseDate holds for the context.
     */
    public static OSS initOss(Context context) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                BaseDate.getAccessKeyId(context),
                BaseDate.getSecretKeyId(context),
                BaseDate.getSecurityToken(context));

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        // Hands the SDK the application context rather than the caller's context.
        return new OSSClient(context.getApplicationContext(), "oss-cn-beijing.aliyuncs.com", credentialProvider);
    }

    /**
     * Uploads one file under the key session id plus objectKey, e.g. "s1" and "/v.mp4" give
     * "s1/v.mp4"; only a success is passed to getOssResult, and failures are just logged.
     */
    public static void putOss(Context mContext, String objectKey, String videoPath, GetOssResult getOssResult) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(
                "app-bucket-test",
                BaseDate.getSessionId(mContext) + objectKey,
                videoPath);
        /* callbackParam */
        HashMap<String, String> callbackParam = new HashMap<String, String>() {{
            put("callbackUrl", "https://api.app.example/v1/callback/oss");
            // OSS fills these placeholders with object and image metadata, and ${x:endpoint} with
            // the callback variable set below.
            put("callbackBody", "bucket=${bucket}&object=${object}&etag=${etag}&size=${size}&mimeType=${mimeType}&imageInfo.height=${imageInfo.height}&imageInfo.width=${imageInfo.width}&imageInfo.format=${imageInfo.format}&endpoint=${x:endpoint}");
        }};
        put.setCallbackParam(callbackParam);
        /* callbackVars */
        HashMap<String, String> callbackVars = new HashMap<String, String>() {{
            // OSS only substitutes custom callback variables whose keys start with x:.
            put("x:endpoint", "oss-cn-beijing.aliyuncs.com");
        }};
        put.setCallbackVars(callbackVars);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            // Progress updates are received but discarded.
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });

        // Callbacks arrive on the SDK's worker thread, not the main thread.
        initOss(mContext).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.i("PutObject = UploadSuccess");
                LogUtil.i("ETag = " + result.getETag());
                LogUtil.i("RequestId = " + result.getRequestId());
                LogUtil.i("ReturnBody = " + result.getServerCallbackReturnBody());
                getOssResult.getOssResult(result);
            }

            // getOssResult is not called on failure; either exception may be null depending on
            // where the error arose.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.i("ErrorCode = " + serviceException.getErrorCode());
                    LogUtil.i("RequestId = " + serviceException.getRequestId());
                    LogUtil.i("HostId = " + serviceException.getHostId());
                    LogUtil.i("RawMessage = " + serviceException.getRawMessage());
                }
            }
        });

    }

    /**
     * Each call handles urls.get(0) and removes it only once it is skipped or uploaded, so the
     * list is empty after a full run, and still starts with the failed path after a failure.
     */
    public static void ossUpload(final List<String> urls, int size, GetOssBody getOssBody) {
        if (urls.size() <= 0) {
            return;
        }
        String url = urls.get(0);
        // Blank paths are dropped silently and the next entry is tried at once.
        if (TextUtils.isEmpty(url)) {
            urls.remove(0);
            ossUpload(urls, size, getOssBody);
            return;
        }
        File file = new File(url);
        // Missing files are skipped the same way, without a log.
        if (!file.exists()) {
            urls.remove(0);
            ossUpload(urls, size, getOssBody);
            return;
        }
        String path = "";
        // path is the extension with its dot, e.g. "photo.png" gives ".png"; a directory or a
        // dotless name gives "".
        if (file.isFile()) {
            String name = file.getName();
            int dotIndex = name.lastIndexOf(".");
            if (dotIndex >= 0) {
                path = name.substring(dotIndex);
            }
        }
        // Keys are upload_ plus the current epoch milliseconds plus the extension, e.g. a clock of
        // 123 and ".png" give "upload_123.png"; since uploads run one after another, keys within a
        // run differ as long as the clock advances between them.
        String objectName = "upload_" + System.currentTimeMillis() + path;
        PutObjectRequest put = new PutObjectRequest(
                "app-bucket-test",
                objectName,
                url);
        /* callbackParam */
        HashMap<String, String> callbackParam = new HashMap<String, String>() {{
            put("callbackUrl", "https://api.app.example/v1/callback/oss");
            // Same form-encoded template as in putOss, with ${x:endpoint} resolved from the
            // callback variables below.
            put("callbackBody", "bucket=${bucket}&object=${object}&etag=${etag}&size=${size}&mimeType=${mimeType}&imageInfo.height=${imageInfo.height}&imageInfo.width=${imageInfo.width}&imageInfo.format=${imageInfo.format}&endpoint=${x:endpoint}");
        }};
        put.setCallbackParam(callbackParam);
        /* callbackVars */
        HashMap<String, String> callbackVars = new HashMap<String, String>() {{
            put("x:endpoint", "oss-cn-beijing.aliyuncs.com");
        }};
        put.setCallbackVars(callbackVars);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });

        // Uses the application-wide client rather than initOss, and only starts the next file from
        // inside this callback, so uploads never overlap.
        HanMoApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                try {
                    LogUtil.i("-----success---------");
                    // Expects a JSON reply whose string field data holds the OssBodyEntity JSON;
                    // the event is built with a fixed 0 and the caller's size.
                    JSONObject json = new JSONObject(result.getServerCallbackReturnBody());
                    String jsonData = json.getString("data");
                    LogUtil.i("_json_data = " + jsonData);
                    Gson gson = new Gson();
                    OssBodyEntity ossBodyEntity = gson.fromJson(jsonData, OssBodyEntity.class);
                    EventOssEntity eventOssEntity = new EventOssEntity(0, size, ossBodyEntity);
                    getOssBody.getOssBody(eventOssEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Advances after any success, even when the reply failed to parse and no event was
                // sent.
                urls.remove(0);
                ossUpload(urls, size, getOssBody);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Ends the whole run: the failed path stays first in urls and no later files are
                // sent.
                LogUtil.i("OSS = onFailure");
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.i("ErrorCode = " + serviceException.getErrorCode());
                    LogUtil.i("RequestId = " + serviceException.getRequestId());
                    LogUtil.i("HostId = " + serviceException.getHostId());
                    LogUtil.i("RawMessage = " + serviceException.getRawMessage());
                }
                // Since urls still holds the failed path and everything after it, calling
                // ossUpload again with the same list retries from that file.
                getOssBody.onOssFailure();
            }
        });
    }

    /**
     * Gets one event per upload whose reply parsed, and after a failure gets onOssFailure and
     * nothing more from that run.
     */
    public interface GetOssBody {
        void getOssBody(EventOssEntity eventOssEntity);

        /** An upload failed, so the files after it are not sent. Called off the main thread. */
        void onOssFailure();
    }

    /**
     * Receives the raw result of a successful putOss upload.
     */
    public interface GetOssResult {
        void getOssResult(PutObjectResult putObjectResult);
    }
}
