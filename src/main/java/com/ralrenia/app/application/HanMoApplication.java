package com.ralrenia.app.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSS;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.SPUtil;
import com.ralrenia.app.BuildConfig;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.db.DBHelper;
import com.ralrenia.app.server.OssServer;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.xutils.x;

/**
 * The manifest's Application. It holds the process-wide SDK handles (WeChat, QQ, Weibo, OSS and the
 * local database) and signs in to the IM service. The third-party SDKs are only set up in
 * {@link #appInit()}, which SplashActivity calls once the user has accepted the privacy terms; the
 * IM client needs no set-up of its own (SplashActivity prepares its helper with
 * DemoHelper.initHandler) and is signed in by {@link #LoginChat(Context)}.
 */
public class HanMoApplication extends Application {
    private static final String TAG = "HanMoApplication";

    private static HanMoApplication instance;

    private IWXAPI wxApi;
    private Tencent qqApi;
    private AuthInfo wbAuthInfo;
    private WbShareHandler wbShareHandler;
    private Activity wbShareActivity;
    private OSS oss;
    private DBHelper dbHelper;
    private boolean isInit = false;

    public static HanMoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // xUtils carries every API request and the view injection, so it is ready before any
        // screen runs; it sends nothing by itself.
        x.Ext.init(this);
        x.Ext.setDebug(BuildConfig.DEBUG);
    }

    /**
     * Start-up work that has to wait for the privacy consent: the share/login SDKs, the OSS
     * client and the local database. Later calls do nothing.
     */
    public void appInit() {
        if (isInit) {
            return;
        }
        isInit = true;
        x.Ext.init(this);
        getWXApi();
        getQQApi();
        getWBApi();
        getOss();
        getDBHelper();
    }

    /**
     * The WeChat API, registered with the app id on first use.
     */
    public IWXAPI getWXApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
            wxApi.registerApp(Constant.WX_APP_ID);
        }
        return wxApi;
    }

    public Tencent getQQApi() {
        if (qqApi == null) {
            qqApi = Tencent.createInstance(Constant.QQ_APP_ID, this);
        }
        return qqApi;
    }

    /**
     * Installs the Weibo SDK with the app key on first use; callers call it before a Weibo login
     * or share.
     */
    public AuthInfo getWBApi() {
        if (wbAuthInfo == null) {
            wbAuthInfo = new AuthInfo(this, Constant.WB_APP_KEY, Constant.WB_REDIRECT_URL, Constant.WB_SCOPE);
            WbSdk.install(this, wbAuthInfo);
        }
        return wbAuthInfo;
    }

    /**
     * The Weibo share handler of the given activity. The same handler is returned while the
     * activity stays the same, so the share result reaches the handler that sent the share.
     */
    public WbShareHandler getWbShareApi(Activity activity) {
        if (wbShareHandler == null || wbShareActivity != activity) {
            getWBApi();
            wbShareHandler = new WbShareHandler(activity);
            wbShareHandler.registerApp();
            wbShareActivity = activity;
        }
        return wbShareHandler;
    }

    /**
     * The OSS client built from the STS credentials stored in BaseDate.
     */
    public OSS getOss() {
        if (oss == null) {
            oss = OssServer.initOss(this);
        }
        return oss;
    }

    public DBHelper getDBHelper() {
        if (dbHelper == null) {
            dbHelper = new DBHelper(this);
        }
        return dbHelper;
    }

    /**
     * Logs in to the IM service with the Hyphenate id and password saved by getHuanXinInfo. Nothing
     * happens while either is missing.
     */
    public void LoginChat(Context context) {
        String userName = (String) SPUtil.getParam(context, SPUtil.Huanxinid, "");
        String password = (String) SPUtil.getParam(context, SPUtil.HuanxinPD, "");
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            return;
        }
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "IM login success: " + userName);
            }

            @Override
            public void onError(int code, String error) {
                Log.i(TAG, "IM login failed: " + code + " " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
