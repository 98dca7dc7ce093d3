/*
 * Static helpers that read and write single values in one private SharedPreferences file. Every
 * call fetches that file by name, so readers and writers anywhere in the process share the same
 * data.
 */
package com.ralrenia.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述：SharedPreferences读写工具类
 * App and network module (BaseDate and com.telvalio.base.BaseDateHm) both go through this class,
 * so they share one preferences file and see the same login token.
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "ralrenia_preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时返回""
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after this call already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回0
     */
    public static Integer getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, Integer value) {
        // A null value is stored as 0, which reads back the same as a key that was never written.
        prefs(context).edit().putInt(key, value == null ? 0 : value).apply();
    }

    /**
     * 没有保存过时返回false
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // If the same key was stored with another type, the SharedPreferences getter throws
        // ClassCastException.
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
