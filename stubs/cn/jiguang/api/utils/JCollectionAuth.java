package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for JPush/JCore (cn.jiguang, not served by Maven Central): only the members this app
 * calls. Records whether the user allowed the push SDK to collect data; no push service runs in
 * this build, so nothing else reads it.
 */
public class JCollectionAuth {

    private static final String PREFS = "cn.jiguang.api.utils.JCollectionAuth";
    private static final String KEY_AUTH = "auth";

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_AUTH, auth).apply();
    }

    public static boolean getAuth(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(KEY_AUTH, false);
    }
}
