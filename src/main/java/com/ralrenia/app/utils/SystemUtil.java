/*
 * Static getters for device and system details. Each reads a platform API directly; where a value
 * may be unavailable or refused, the failure is caught and an empty string is returned instead of
 * null. No state is kept between calls.
 */
package com.ralrenia.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 设备与系统信息（随版本检查上报）。取不到的值返回空串。
 */
public class SystemUtil {

    /**
     * 系统语言，如 "zh"
     */
    public static String getSystemLanguage() {
        // Returns the bare language code of the default locale, so zh-CN and zh-TW both give "zh".
        return Locale.getDefault().getLanguage();
    }

    /**
     * 系统版本号，如 "10"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * IMEI；没有读取手机状态的权限或系统不允许时为空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        // Without the phone state permission, or where the system refuses the identifier, the call
        // throws SecurityException, which the catch turns into "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A device without telephony has no TelephonyManager or returns null here; both cases
            // become "".
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * IMSI；没有读取手机状态的权限或系统不允许时为空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getSubscriberId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * WLAN 网卡的 MAC 地址，如 "02:00:00:00:00:00"
     */
    public static String getMac() {
        try {
            // Collections.list copies the enumeration; a null enumeration makes it throw, and the
            // catch below then yields "".
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 is read, and the method returns on the first
                // match.
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X on a byte prints its unsigned value, e.g. byte -1 as "FF", each
                    // followed by a colon.
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    // Drops the trailing colon, so six bytes give the 17-character
                    // "XX:XX:XX:XX:XX:XX" form.
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 渠道名：清单里 application 的 UMENG_CHANNEL meta-data
     */
    public static String getAppMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Meta-data values can be numbers as well as strings, so the Object is turned into
                // text with toString.
                Object value = info.metaData.get("UMENG_CHANNEL");
                if (value != null) {
                    return value.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
