package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Sina Weibo SDK 4.x API (com.sina.weibo.sdk; only the incompatible 11.x is served):
 * keeps the Weibo access token in SharedPreferences.
 */
public class AccessTokenKeeper {

    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

    private AccessTokenKeeper() {
    }

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND).edit();
        editor.putString(Oauth2AccessToken.KEY_UID, token.getUid());
        editor.putString(Oauth2AccessToken.KEY_ACCESS_TOKEN, token.getToken());
        editor.putString(Oauth2AccessToken.KEY_REFRESH_TOKEN, token.getRefreshToken());
        editor.putLong(Oauth2AccessToken.KEY_EXPIRES_IN, token.getExpiresTime());
        editor.apply();
    }
}
