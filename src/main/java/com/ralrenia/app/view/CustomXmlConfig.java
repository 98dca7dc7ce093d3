/*
 * Runs third-party sign-in for an activity, casting it to BaseActivity to show snackbars. WeChat
 * login sends an auth request through the application's WeChat API. QQ login either starts an
 * interactive login or reuses a valid session, and both QQ paths end in getUserInfo. getUserInfo
 * posts a signed OAuth login, then starts the next screen from the response and backs out.
 */
package com.ralrenia.app.view;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.BaseUIConfig;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.QQuserEntity;
import com.ralrenia.app.ui.activity.SelAiHaoActivity;
import com.ralrenia.app.ui.activity.SendYZMActivity;
import com.ralrenia.app.ui.activity.UserOrJiGouActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.MD5Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.LoginInfoBean;
import com.telvalio.base.been.SendLoginBean;
import com.umeng.analytics.AnalyticsConfig;

public class CustomXmlConfig extends BaseUIConfig {


    private Activity activity;

    public CustomXmlConfig(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void configAuthPage() {

    }


    /**
     * If WeChat is not installed, this shows a snackbar and returns; otherwise it requests the
     * snsapi_userinfo scope with a fixed state value.
     */
    public void wxLogin() {
        if(!HanMoApplication.getInstance().getWXApi().isWXAppInstalled()){
            ((BaseActivity)activity).showSnackBar("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        HanMoApplication.getInstance().getWXApi().sendReq(req);
    }

    private void qqLogin() {
        // Login starts only when there is no valid session; with one, the session's openid and
        // token are used directly.
        if (!HanMoApplication.getInstance().getQQApi().isSessionValid()) {
            HanMoApplication.getInstance().getQQApi().login(activity, "", new BaseUiListener());
        } else {
            getUserInfo("qq", HanMoApplication.getInstance().getQQApi().getOpenId(), "",
                    HanMoApplication.getInstance().getQQApi().getAccessToken());
        }
    }


    /**
     * Parses the string form of the QQ login result as JSON into QQuserEntity and passes its
     * openid and access token on; errors and cancellation do nothing.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            LogUtil.i("object received");
            Gson gson = new Gson();
            QQuserEntity qQuserEntity = gson.fromJson(o.toString(), QQuserEntity.class);
            getUserInfo("qq", qQuserEntity.getOpenid(), "", qQuserEntity.getAccess_token());
            LogUtil.i("qQuserEntity token received");

        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }

    public void getUserInfo(final String type, String openId, String unionId, String accessToken) {
        long timeStamp = System.currentTimeMillis();
        SendLoginBean loginBean = new SendLoginBean();
        loginBean.setOpenId(openId);
        loginBean.setAccessToken(accessToken);
        loginBean.setTimeStamp(timeStamp);
        loginBean.setType(1);
        loginBean.setDeviceChannelId(AnalyticsConfig.getChannel(activity));

        // The signature is the MD5 of this fixed-order string: openId, accessToken, an empty
        // unionId, type 1, the same timestamp set on the bean, and the fk key.
        String qp = "openId=" + openId + "&accessToken=" + accessToken + "&unionId=" + "" + "&type=1" + "&timeStamp=" + timeStamp + "&fk=" + "YOUR_SIGN_KEY";
        loginBean.setSign(MD5Utils.Md5(qp));

        TrainingApi.getInstAnce().loginOauth(loginBean, new RequestCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean loginInfoBean) {
                super.onSuccess(loginInfoBean);
                // The status code is compared as a string, and any other code only shows the
                // server's message.
                if (loginInfoBean.getStatusCode().equals("200")) {
                    LoginInfoBean.DataEntity dataEntity = loginInfoBean.getData();
                    int isNew = dataEntity.getIsNew();
                    Constant.HASHOBBY = dataEntity.getHasHobby();
                    // For isNew 4 no login token is saved: the password flag is cleared, and the
                    // token goes to the verification screen with YZM_TYPE 5.
                    if (isNew == 4) {
                        BaseDate.setIsPwd(activity, false);
                        activity.startActivity(new Intent(activity, SendYZMActivity.class)
                                .putExtra("YZM_TYPE", 5)
                                .putExtra("token", dataEntity.getToken())
                        );
                    } else {
                        BaseDate.setIsPwd(activity, true);
                        BaseDate.setLogin_token(activity, dataEntity.getToken());
                        // Organization admins go to the chooser screen; other users go to hobby
                        // selection only when getHasHobby is 0, and otherwise no screen is
                        // started.
                        if (dataEntity.getIsOrganAdmin() ==1 ){
                            activity.startActivity(new Intent(activity, UserOrJiGouActivity.class).putExtra("title", "登录选择"));
                        }else {
                            if (dataEntity.getHasHobby() == 0) {
                                activity.startActivity(new Intent(activity, SelAiHaoActivity.class));
                            }
                        }

                    }
                    // This runs after either branch, so every 200 response backs out of the
                    // current activity after any new screen has been started.
                    activity.onBackPressed();

                } else
                    ((BaseActivity) activity).showSnackBar(loginInfoBean.getMessage());
            }
        });
    }


}
