package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Stand-in for the Sina Weibo SDK 4.x API (com.sina.weibo.sdk; only the incompatible 11.x is served):
 * keeps the app's Weibo registration for the process.
 */
public class WbSdk {

    private static AuthInfo authInfo;

    private WbSdk() {
    }

    public static synchronized void install(Context context, AuthInfo info) {
        if (info == null || info.getAppKey() == null || info.getAppKey().isEmpty()) {
            throw new IllegalArgumentException("Weibo app key must not be empty");
        }
        authInfo = info;
    }
}
