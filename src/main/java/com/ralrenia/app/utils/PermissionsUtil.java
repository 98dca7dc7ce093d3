/*
 * Checks a fixed group of six runtime permissions and requests the first one still denied, or
 * reports success through a callback. It also offers helpers for showing the rationale, recording
 * first launch in preferences, and testing whether the camera opens. Callbacks passed to
 * checkAndRequestPermissions are kept in one static field, and each call replaces them.
 */
package com.ralrenia.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：Android权限适配工具类
 */
public class PermissionsUtil {
    /**
     * 权限回调抽象
     */
    public interface PermissionCallbacks {

        void onPermissionsGranted();

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static final int REQUEST_STATUS_CODE = 1;
    public static final int REQUEST_PERMISSION_SETTING = 2;

    /**
     * Holds the callbacks from the latest checkAndRequestPermissions call, which replace any
     * earlier ones.
     */
    private static PermissionCallbacks callbacks;

    /**
     * 权限组
     * 0:录音 1:文件读写 2:读取手机 3:拨打电话 4:修改音频配置信息 5:相机
     */
    public static String PERMISSIONS_GROUP_SORT[] = {Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,Manifest.permission.CALL_PHONE,Manifest.permission.MODIFY_AUDIO_SETTINGS,Manifest.permission.CAMERA};

    /**
     * 运行时权限检查&请求
     */
    public static void checkAndRequestPermissions(Activity activity, PermissionCallbacks runtimePermissionsCallbacks) {
        LogUtil.i("android sdk = "+ Build.VERSION.SDK_INT);
        //检查android版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Stored before checking, so it is set even when a request is made instead of a grant
            // callback.
            callbacks = runtimePermissionsCallbacks;
            //权限数组
            List<String> permissions = new ArrayList<>();

            // Permissions are checked in array order, which sets which denied one is requested
            // first.
            for (String per : PERMISSIONS_GROUP_SORT) {
                //检查权限状态
                int checkPermResult = ActivityCompat.checkSelfPermission(activity, per);
                if (checkPermResult == PackageManager.PERMISSION_DENIED) {
                    //未授权的权限存入数组,这里可以选择权限请求类型,在未授权中获取第一个元素仅申请第一个权限,或根据数组长度直接请求数组所有权限
                    permissions.add(per);
                }
            }
            //判断有没有权限未授权
            if (permissions.size() > 0) {
                //如果未授权的权限个数大于0
                //创建一个合适数组长度的权限字符串数组
                List<String> PermissionsOne = new ArrayList<>();
                // Only the first denied permission is requested per call. For example, if storage
                // and camera are denied, only storage is requested, and camera waits for a later
                // call.
                PermissionsOne.add(permissions.get(0));
                // The array is sized to the list, so toArray fills it in place.
                String permLists[] = new String[PermissionsOne.size()];
                //进行请求未授权的权限
                requestPermissions(activity, PermissionsOne.toArray(permLists));
            } else {
                //回调授权通过接口
                callbacks.onPermissionsGranted();
            }
        } else {
            //android版本低于android 6.0(23) 回调授权通过接口
            callbacks = runtimePermissionsCallbacks;
            // Below API 23, permissions are granted at install time, so success is reported
            // without checking.
            callbacks.onPermissionsGranted();
        }
    }

    /**
     * 展示授权界面
     */
    public static boolean showRationaleUI(Activity activity, String permissionsName){
        // Returns true when the user has denied the permission before without choosing not to be
        // asked again.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsName);
    }

    /**
     * 申请权限
     */
    public static void requestPermissions(Activity activity, String[] permiss){
        // Results arrive in the activity's onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions(activity,  permiss, REQUEST_STATUS_CODE);
    }

    /**
     * 返回是否初次运行
     * @param activity activity
     * @return boolean
     */
    public static boolean isAppFirstRun(Activity activity){
        // Every call writes first_run as false, so only the first call on a fresh install returns
        // true.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (sharedPreferences.getBoolean("first_run", true)) {
            editor.putBoolean("first_run", false);
            editor.commit();
            return true;
        } else {
            editor.putBoolean("first_run", false);
            editor.commit();
            return false;
        }
    }

    /**
     * 检查摄像头是否可用
     * @return boolean
     */
    public static boolean isCameraCanUse() {
        // Only devices whose brand contains "Meizu" (case-sensitive) are actually tested; all
        // others report true at once.
        if (!SystemUtil.getDeviceBrand().contains("Meizu")) {
            return true;
        }
        boolean canUse = true;
        Camera mCamera = null;
        try {
            // Opening fails with an exception when the camera is busy or access is refused. If it
            // yields null, the getParameters call throws, and either way canUse becomes false.
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        // Released after the test so that the probe does not keep the camera held.
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }
}
