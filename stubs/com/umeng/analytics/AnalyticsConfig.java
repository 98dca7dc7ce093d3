package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the Umeng common SDK (com.umeng.analytics; the real AAR starts its own analytics
 * reporting): only the members this app calls.
 */
public class AnalyticsConfig {

    private AnalyticsConfig() {
    }

    /**
     * The distribution channel from the manifest meta-data UMENG_CHANNEL, or null when the
     * manifest has none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Object channel = metaData.get("UMENG_CHANNEL");
            return channel != null ? channel.toString().trim() : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
