// Stand-in for the Aliyun OSS Android SDK 2.9.x (com.aliyun.dpa:oss-android-sdk only uploads to the
// public Aliyun endpoint, which this build must not reach): only the members this app calls.
// An upload is done locally: the file is read and copied in chunks into a local bucket folder
// (<folder>/<bucket>/<objectKey>, the folder being the system property "oss.standin.dir" or
// <app cache dir>/oss), the progress callback follows the copy, and the result carries the ETag
// (the upper-case MD5 of the bytes, as OSS gives for a simple put). Nothing is sent anywhere, so an
// upload that asks OSS to call the app's server back (callbackUrl) fails after the copy the way
// OSS reports an undelivered callback: status 203, "CallbackFailed".
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient implements OSS {

    /** System property naming the folder uploads are stored under. */
    public static final String STORE_DIR_PROPERTY = "oss.standin.dir";

    private static final int CHUNK_SIZE = 64 * 1024;

    private final Context context;
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this(context, endpoint, credentialProvider, new ClientConfiguration());
    }

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
            ClientConfiguration conf) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        ClientConfiguration configuration = conf != null ? conf : new ClientConfiguration();
        // Only maxConcurrentRequest is read from the configuration; the timeouts and maxErrorRetry
        // have no effect here, whereas the SDK applies them to its HTTP calls and retries a failed
        // request up to maxErrorRetry times.
        this.executor = Executors.newFixedThreadPool(Math.max(1, configuration.getMaxConcurrentRequest()));
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        return new OSSAsyncTask<PutObjectResult>(executor.submit(new Callable<PutObjectResult>() {
            @Override
            public PutObjectResult call() {
                try {
                    PutObjectResult result = putObject(request);
                    if (completedCallback != null) {
                        completedCallback.onSuccess(request, result);
                    }
                    return result;
                } catch (ClientException e) {
                    if (completedCallback != null) {
                        completedCallback.onFailure(request, e, null);
                    }
                } catch (ServiceException e) {
                    if (completedCallback != null) {
                        completedCallback.onFailure(request, null, e);
                    }
                }
                return null;
            }
        }));
    }

    /** Where the object of {@code bucketName}/{@code objectKey} is stored. */
    public File getObjectFile(String bucketName, String objectKey) {
        String dir = System.getProperty(STORE_DIR_PROPERTY);
        File root = TextUtils.isEmpty(dir) ? new File(context.getCacheDir(), "oss") : new File(dir);
        return new File(new File(root, bucketName), objectKey);
    }

    private PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
        String hostId = request.getBucketName() + "." + endpoint;
        if (credentialProvider == null || TextUtils.isEmpty(credentialProvider.getAccessKeyId())) {
            throw new ServiceException(403, "The OSS Access Key Id you provided does not exist in our records.",
                    "InvalidAccessKeyId", requestId, hostId, null);
        }
        if (TextUtils.isEmpty(request.getBucketName()) || TextUtils.isEmpty(request.getObjectKey())) {
            throw new ClientException("The bucket name and the object key must not be empty.");
        }
        if (TextUtils.isEmpty(request.getUploadFilePath())) {
            throw new ClientException("The upload file path is empty.");
        }
        File source = new File(request.getUploadFilePath());
        if (!source.isFile()) {
            throw new ClientException("The file to upload does not exist: " + source.getPath());
        }
        File target = getObjectFile(request.getBucketName(), request.getObjectKey());
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new ClientException("Cannot create the local bucket folder " + parent.getPath());
        }
        String eTag = copy(request, source, target);

        Map<String, String> callbackParam = request.getCallbackParam();
        if (callbackParam != null && !TextUtils.isEmpty(callbackParam.get("callbackUrl"))) {
            throw new ServiceException(203, "The object was stored but the upload callback to "
                    + callbackParam.get("callbackUrl") + " was not delivered: the stand-in has no OSS"
                    + " service to make it.", "CallbackFailed", requestId, hostId, null);
        }
        // Only the status, request id and ETag are set; the SDK's result also carries response
        // headers, the server CRC64 and the callback return body, which stay empty here.
        PutObjectResult result = new PutObjectResult();
        result.setStatusCode(200);
        result.setRequestId(requestId);
        result.setETag(eTag);
        return result;
    }

    private String copy(PutObjectRequest request, File source, File target) throws ClientException {
        OSSProgressCallback<PutObjectRequest> progressCallback = request.getProgressCallback();
        long total = source.length();
        long done = 0;
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new ClientException("MD5 is not available", e);
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[CHUNK_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (Thread.currentThread().isInterrupted()) {
                    throw new ClientException("The upload was cancelled.");
                }
                out.write(buffer, 0, read);
                md5.update(buffer, 0, read);
                done += read;
                if (progressCallback != null) {
                    progressCallback.onProgress(request, done, total);
                }
            }
        } catch (IOException e) {
            throw new ClientException("Reading " + source.getPath() + " failed: " + e.getMessage(), e);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        if (total == 0 && progressCallback != null) {
            progressCallback.onProgress(request, 0, 0);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest()) {
            hex.append(String.format(Locale.US, "%02X", b & 0xff));
        }
        return hex.toString();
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
