package com.ralrenia.app.common;

import android.util.Log;

/**
 * The one-key-login step between the SDK token and the app's login. In this app the token is
 * exchanged for the phone number by the app's own server (OneKeyLoginActivity.getUserInfo sends it
 * with loginOneOauth), so nothing is requested here: the token is only checked and logged.
 */
public class MockRequest {
    private static final String TAG = "MockRequest";

    public static void getPhoneNumber(String token) {
        if (token == null || token.length() == 0) {
            Log.e(TAG, "one-key login token is empty");
        } else {
            Log.i(TAG, "one-key login token received, length " + token.length());
        }
    }
}
