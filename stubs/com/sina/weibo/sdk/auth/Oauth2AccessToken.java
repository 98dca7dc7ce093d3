package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stand-in for the Sina Weibo SDK 4.x API (com.sina.weibo.sdk; only the incompatible 11.x is served):
 * a Weibo access token with its user id and expiry.
 */
public class Oauth2AccessToken {

    public static final String KEY_UID = "uid";
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_EXPIRES_IN = "expires_in";
    public static final String KEY_REFRESH_TOKEN = "refresh_token";

    private String uid = "";
    private String token = "";
    private String refreshToken = "";
    /** Expiry as milliseconds since the epoch. */
    private long expiresTime;

    public Oauth2AccessToken() {
    }

    public Oauth2AccessToken(String token, String expiresInSeconds) {
        this.token = token != null ? token : "";
        setExpiresIn(expiresInSeconds);
    }

    /** Reads uid, access_token, expires_in (seconds) and refresh_token; null without a token. */
    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        if (bundle == null || TextUtils.isEmpty(bundle.getString(KEY_ACCESS_TOKEN))) {
            return null;
        }
        Oauth2AccessToken accessToken = new Oauth2AccessToken(bundle.getString(KEY_ACCESS_TOKEN),
                bundle.getString(KEY_EXPIRES_IN));
        accessToken.setUid(bundle.getString(KEY_UID));
        accessToken.setRefreshToken(bundle.getString(KEY_REFRESH_TOKEN));
        return accessToken;
    }

    /** A token is valid while it is non-empty and not expired. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid != null ? uid : "";
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token != null ? token : "";
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken != null ? refreshToken : "";
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresIn(String expiresInSeconds) {
        try {
            long seconds = Long.parseLong(expiresInSeconds);
            expiresTime = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0;
        } catch (NumberFormatException e) {
            expiresTime = 0;
        }
    }
}
