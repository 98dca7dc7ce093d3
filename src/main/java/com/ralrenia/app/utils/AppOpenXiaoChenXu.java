/*
 * Builds a WeChat mini-program launch request for the fixed mini-program user name and the given
 * page path, and sends it through the application's shared WeChat API object.
 */
package com.ralrenia.app.utils;

import com.ralrenia.app.application.HanMoApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * 打开微信小程序
 */
public class AppOpenXiaoChenXu {
    // 小程序原始 id（与分享小程序处的占位值一致）
    private static final String MINI_PROGRAM_USER_NAME = "YOUR_MINI_PROGRAM_ID";

    /**
     * 通过微信打开小程序的 path 页面
     */
    public static void openMiNi(String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_USER_NAME;
        req.path = path;
        // Always targets the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        HanMoApplication.getInstance().getWXApi().sendReq(req);
    }
}
