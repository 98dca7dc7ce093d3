/*
 * Receives WeChat SDK results for login and share and turns a successful login into an app
 * session. onCreate hands the launching intent to the application's shared IWXAPI, which calls
 * back onReq or onResp on this handler. On a login success, onResp passes the one-time auth code
 * to getWxUser, which exchanges it over OkHttp for openid, unionid and access token. getUserInfo
 * then sends those, signed with an MD5 over the same values, to TrainingApi.loginOauth, and opens
 * the next screen from the server's reply. Failures, cancels and share results show a message and
 * close the activity.
 */
package com.ralrenia.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.WeChatEntity;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.SelAiHaoActivity;
import com.ralrenia.app.ui.activity.SendYZMActivity;
import com.ralrenia.app.ui.activity.UserOrJiGouActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.DialogShareSuccess;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.MD5Utils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.telvalio.base.HttpUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.LoginInfoBean;
import com.telvalio.base.been.SendLoginBean;
import com.umeng.analytics.AnalyticsConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * These values are compared with baseResp.getType() to tell a login response from a share
     * response.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("WXEntryActivity   onCreate");
        mWxApi = HanMoApplication.getInstance().getWXApi();
        // This call is what triggers onReq or onResp, so the callbacks only run after the API
        // instance has been fetched here.
        mWxApi.handleIntent(getIntent(), this);
    }

    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.i("onReq");
    }

    //第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.i("onResp");
        LogUtil.i(baseResp.errCode + "");
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // Only the share type is told apart here, and any other type that is denied is
                // reported as a login failure.
                if (RETURN_MSG_TYPE_SHARE == baseResp.getType()) {    //微信分享设置拒绝授权
                    showSnackBar("分享失败");
                    finish();
                } else {    //微信登录设置拒绝授权
                    showSnackBar("登录失败");
                    finish();
                }
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:// 按下取消按钮
                showSnackBar("用户取消");
                finish();
                break;

            case BaseResp.ErrCode.ERR_OK:    //成功
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:        //微信登录回调登录
                        // The cast holds because the type was checked as login just above, and the
                        // code is only good for a single exchange in getWxUser.
                        String code = ((SendAuth.Resp) baseResp).code;
                        getWxUser(code);
                        break;
                    case RETURN_MSG_TYPE_SHARE:        //微信分享成功回调
                        // The activity is finished and removed from the app's activity stack
                        // before the success dialog and message use it as their context.
                        finish();
                        AppManagerUtil.getAppManager().removeActivity(WXEntryActivity.this);
                        DialogShareSuccess.Tishi(WXEntryActivity.this);
                        showSnackBar("微信分享成功");
                        break;
                }
                break;

            // Any other error code leaves the activity open and shows no message.
            default:
                break;
        }
    }

    private void getWxUser(final String code) {
        // The code is spliced into the token-exchange URL, which goes through HttpUtils.rewrite
        // before the request is built.
        String codeUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        final OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(HttpUtils.rewrite(codeUrl)).build();
        final Call call = okHttpClient.newCall(request);
        // The call is asynchronous, so the activity stays open until one of the callbacks finishes
        // it.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back off the main thread.
                runOnUiThread(() -> {
                    showSnackBar("登录失败");
                    finish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // This runs on an OkHttp worker thread, and the body can be read only once, so it
                // is read into a single string and parsed into WeChatEntity.
                WeChatEntity weChatEntity = new Gson().fromJson(response.body().string(), WeChatEntity.class);
                getUserInfo("wechat", weChatEntity.getOpenid(), weChatEntity.getUnionid(), weChatEntity.getAccess_token());
            }
        });

    }

    public void getUserInfo(String api, final String openid, final String unionid, final String accesstoken) {
        // The same timestamp value goes into both the bean and the signed string, so the two
        // always match.
        long currentTimeMillis = System.currentTimeMillis();
        SendLoginBean sendLoginBean=new SendLoginBean();
        sendLoginBean.setOpenId(openid);
        sendLoginBean.setTimeStamp(currentTimeMillis);
        sendLoginBean.setAccessToken(accesstoken);
        sendLoginBean.setUnionId(unionid);
        sendLoginBean.setType(2);
        String channel = AnalyticsConfig.getChannel(this);
        sendLoginBean.setDeviceChannelId(channel);
        // The signed string repeats the bean's openId, accessToken, unionId, type and timeStamp in
        // a fixed order, so a change to any of them in the bean must be made here as well.
        String mobileStr = "openId=" + openid + "&accessToken=" + accesstoken + "&unionId=" + unionid + "&type=2" + "&timeStamp=" + currentTimeMillis + "&fk=YOUR_SIGN_KEY";
        String md5=MD5Utils.Md5(mobileStr);
        sendLoginBean.setSign(md5);
        TrainingApi.getInstAnce().loginOauth(sendLoginBean, new RequestCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean t) {
                super.onSuccess(t);
                showSnackBar(t.getMessage());
                // The status is compared as the string "200", and any other status only shows the
                // server message and leaves the activity open.
                if (t.getStatusCode().equals("200")) {
                    LoginInfoBean.DataEntity data = t.getData();
                    Constant.HASHOBBY = data.getHasHobby();
                    // When isNew is 4, the password flag is cleared and the token goes to the
                    // verification-code screen (type 5) as an extra instead of being stored as the
                    // login token.
                    if (data.getIsNew() == 4) {
                        BaseDate.setIsPwd(WXEntryActivity.this, false);
                        startActivity(new Intent(WXEntryActivity.this, SendYZMActivity.class).putExtra("YZM_TYPE", 5).putExtra("token", data.getToken()));

                    } else {
                        BaseDate.setIsPwd(WXEntryActivity.this, true);
                        BaseDate.setLogin_token(WXEntryActivity.this, data.getToken());
                        // Organisation admins get a role-choice screen, others get hobby selection
                        // only when hasHobby is 0, and otherwise no new screen is opened.
                        if (data.getIsOrganAdmin() == 1) {
                            startActivity(new Intent(WXEntryActivity.this, UserOrJiGouActivity.class).putExtra("title", "登录选择"));
                        } else {
                            if (data.getHasHobby() == 0) {
                                startActivity(new Intent(WXEntryActivity.this, SelAiHaoActivity.class));
                            }
                        }
                        // The login screens are closed only on this branch, but both branches
                        // finish this activity.
                        AppManagerUtil.getAppManager().finishActivity(LoginActivity.class);
                        quitBaseLoginPage();
                    }
                    finish();
                }
            }
        });
    }

    private void getUserMesg(String refresh_token) {
        // The refresh token is spliced into the refresh URL, and a successful reply is parsed the
        // same way as in getWxUser and sent on to getUserInfo.
        final String getUserMess = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=YOUR_WECHAT_APP_ID&grant_type=refresh_token&refresh_token=" +refresh_token ;
        final OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(HttpUtils.rewrite(getUserMess)).build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                WeChatEntity weChatEntity = new Gson().fromJson(response.body().string(), WeChatEntity.class);
                getUserInfo("wechat",weChatEntity.getOpenid(),weChatEntity.getUnionid(),weChatEntity.getAccess_token());
            }
        });
    }


}
