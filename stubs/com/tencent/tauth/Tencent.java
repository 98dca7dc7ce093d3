package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ Connect SDK (com.tencent.tauth, not served by Maven Central): only the
 * members this app calls. QQ sign-in and sharing talk to the QQ app through the SDK's own
 * protocol, which is not part of this build: login and shareToQQ therefore report an error to
 * the listener (saying whether QQ is installed at all), no session is ever held, and result
 * Intents are only parsed when they carry a QQ result.
 */
public class Tencent {

    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;

    /** Error code reported when QQ is not installed. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;
    /** Error code reported when QQ is installed but the QQ SDK is not part of this build. */
    public static final int ERROR_SDK_UNAVAILABLE = -4;

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String KEY_ACTION = "key_action";
    private static final String KEY_ERROR_CODE = "key_error_code";
    private static final String KEY_ERROR_MSG = "key_error_msg";
    private static final String KEY_ERROR_DETAIL = "key_error_detail";
    private static final String KEY_RESPONSE = "key_response";

    private final String appId;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** No QQ session can be obtained in this build, so there is never a valid one. */
    public boolean isSessionValid() {
        return false;
    }

    /** No session is held, so there is no open id. */
    public String getOpenId() {
        return null;
    }

    /** No session is held, so there is no access token. */
    public String getAccessToken() {
        return null;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        reportUnavailable(listener, "QQ登录");
        return ERROR_SDK_UNAVAILABLE;
    }

    /** Nothing to clear: no session is ever held. */
    public void logout(Context context) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener, "QQ分享");
    }

    private void reportUnavailable(final IUiListener listener, String what) {
        if (listener == null) {
            return;
        }
        final UiError error;
        if (isQQInstalled()) {
            error = new UiError(ERROR_SDK_UNAVAILABLE, what + "在此版本中不可用", null);
        } else {
            error = new UiError(ERROR_QQ_NOT_INSTALLED, "未安装QQ", null);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    private boolean isQQInstalled() {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Routes a login or share result to the listener.
     *
     * @return whether the request code belongs to QQ
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QQ_SHARE) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED && (data == null || !data.hasExtra(KEY_ACTION))) {
            if (listener != null) {
                listener.onCancel();
            }
            return true;
        }
        handleResultData(data, listener);
        return true;
    }

    /**
     * Parses a result Intent from QQ: key_error_code 0 completes with the key_response JSON,
     * another code reports an error, a missing response cancels. Intents without a QQ result are
     * ignored.
     *
     * @return whether the Intent carried a QQ result
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null || !data.hasExtra(KEY_ACTION) || listener == null) {
            return false;
        }
        int code = data.getIntExtra(KEY_ERROR_CODE, 0);
        if (code != 0) {
            listener.onError(new UiError(code, data.getStringExtra(KEY_ERROR_MSG), data.getStringExtra(KEY_ERROR_DETAIL)));
            return true;
        }
        String response = data.getStringExtra(KEY_RESPONSE);
        if (response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "无法解析QQ返回的数据", response));
        }
        return true;
    }
}
