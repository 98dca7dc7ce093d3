package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

/**
 * Stand-in for the Sina Weibo SDK 4.x API (com.sina.weibo.sdk; only the incompatible 11.x is served):
 * only the members this app calls. Weibo sign-in goes through the Weibo app or Weibo's web
 * page, neither of which this build can reach: authorize reports a failure to the listener,
 * saying whether Weibo is installed at all. authorizeCallBack still reads a sign-in result
 * Intent (request code 32973) if one arrives.
 */
public class SsoHandler {

    public static final int REQUEST_CODE_SSO_AUTH = 32973;

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WbAuthListener listener;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WbAuthListener listener) {
        this.listener = listener;
        if (listener == null) {
            return;
        }
        final WbConnectErrorMessage error = isWeiboInstalled()
                ? new WbConnectErrorMessage("sdk_unavailable", "微博登录在此版本中不可用")
                : new WbConnectErrorMessage("not_installed", "未安装微博");
        final WbAuthListener target = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onFailure(error);
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || listener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.cancel();
            return;
        }
        Oauth2AccessToken token = data != null ? Oauth2AccessToken.parseAccessToken(data.getExtras()) : null;
        if (token != null && token.isSessionValid()) {
            listener.onSuccess(token);
        } else {
            listener.onFailure(new WbConnectErrorMessage("invalid_token", "微博授权失败"));
        }
    }

    private boolean isWeiboInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
