// Stand-in for com.easemob.qiniu_sdk (a copied Easemob live-demo module over Qiniu's native camera
// and RTMP streaming SDK, neither in the project nor usable on a JVM): only the members the app
// calls. It keeps the pusher's state (preview view, publish URL, front/back camera, paused or
// resumed, destroyed) and shows it on the LiveCameraView. No camera frames exist here and nothing
// is pushed to the URL, which the view says.
package com.easemob.qiniu_sdk;

import android.text.TextUtils;
import android.util.Log;

public class PushStreamHelper {

    private static final String TAG = "PushStreamHelper";
    private static PushStreamHelper instance;

    private LiveCameraView cameraView;
    private String publishUrl;
    private boolean frontCamera = true;
    private boolean resumed;

    public static synchronized PushStreamHelper getInstance() {
        if (instance == null) {
            instance = new PushStreamHelper();
        }
        return instance;
    }

    public void initPublishVideo(LiveCameraView cameraView, String publishUrl) {
        this.cameraView = cameraView;
        this.publishUrl = publishUrl;
        resumed = false;
        showState();
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
        showState();
    }

    public void resume() {
        resumed = true;
        if (!TextUtils.isEmpty(publishUrl)) {
            Log.w(TAG, "no camera or stream encoder in this build; nothing is pushed to " + publishUrl);
        }
        showState();
    }

    public void pause() {
        resumed = false;
        showState();
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        showState();
    }

    /** Releases the preview view; a later initPublishVideo starts over. */
    public void destroy() {
        resumed = false;
        publishUrl = null;
        cameraView = null;
    }

    private void showState() {
        if (cameraView == null) {
            return;
        }
        String camera = frontCamera ? "前置摄像头" : "后置摄像头";
        String state;
        if (!resumed) {
            state = "预览已暂停";
        } else if (TextUtils.isEmpty(publishUrl)) {
            state = "等待推流地址";
        } else {
            state = "摄像头和推流不可用";
        }
        cameraView.showState(camera + " · " + state);
    }
}
