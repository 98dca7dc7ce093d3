/*
 * Drives a one-tap login: onCreate sets the layout, builds a CustomXmlConfig, configures the
 * authorization page and shows a loading dialog. When a token is passed to getResultWithToken, a
 * background task calls MockRequest with it and then switches to the UI thread to send the token,
 * with the analytics channel, to the login endpoint. The login response decides the next screen
 * and closes this one on status "200". mUIConfig is created in onCreate, before onResume forwards
 * to it.
 */
package com.ralrenia.app.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.AuthPageConfig;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.common.ExecutorManager;
import com.ralrenia.app.common.MockRequest;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.view.CustomXmlConfig;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.LoginInfoBean;
import com.telvalio.base.been.SendLoginBean;
import com.umeng.analytics.AnalyticsConfig;

public class OneKeyLoginActivity extends BaseActivity {



    /**
     * Created lazily by showLoadingDialog and reused for later messages.
     */
    private ProgressDialog mProgressDialog;
    private AuthPageConfig mUIConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        sdkInit();
        oneKeyLogin();
    }

    public void sdkInit() {
        mUIConfig = new CustomXmlConfig(this);
    }

    private void oneKeyLogin() {
        mUIConfig.configAuthPage();
        getLoginToken(5000);
    }


    /**
     * Shows the loading dialog with the authorization page message.
     */
    public void getLoginToken(int timeOut) {
        showLoadingDialog("正在唤起授权页");
    }

    /**
     * The MockRequest call runs on the executor off the main thread; getUserInfo is posted back
     * with runOnUiThread because it starts activities and shows messages.
     */
    public void getResultWithToken(final String token) {
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                MockRequest.getPhoneNumber(token);
                OneKeyLoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OneKeyLoginActivity.this.getUserInfo(token);
                    }
                });
            }
        });
    }

    public void getUserInfo(String token) {
        SendLoginBean sendLoginBean = new SendLoginBean();
        sendLoginBean.setToken(token);
        sendLoginBean.setDeviceChannelId(AnalyticsConfig.getChannel(this));
        TrainingApi.getInstAnce().loginOneOauth(sendLoginBean, new RequestCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean bean) {
                super.onSuccess(bean);
                showSnackBar(bean.getMessage());
                if (bean.getStatusCode().equals("200")) {
                    LoginInfoBean.DataEntity data = bean.getData();
                    int isNewUser = data.getIsNew();//是否是新用户--注册
                    Constant.HASHOBBY = data.getHasHobby();
                    // A value of 4 sends the user to the code entry screen with type 5 and the
                    // returned token and marks no password; any other value stores the token and
                    // marks a password.
                    if (isNewUser == 4) {
                        BaseDate.setIsPwd(OneKeyLoginActivity.this, false);
                        startActivity(new Intent(OneKeyLoginActivity.this, SendYZMActivity.class).putExtra("YZM_TYPE", 5).putExtra("token", data.getToken()));
                    } else {
                        BaseDate.setIsPwd(OneKeyLoginActivity.this, true);
                        BaseDate.setLogin_token(OneKeyLoginActivity.this, data.getToken());
                        // Organization admins go on to choose a login role; others go to interest
                        // selection only when hasHobby is 0, otherwise no new screen is started.
                        if (data.getIsOrganAdmin() == 1) {
                            startActivity(new Intent(OneKeyLoginActivity.this, UserOrJiGouActivity.class).putExtra("title","登录选择"));
                        } else {
                            if (data.getHasHobby() == 0) {
                                startActivity(new Intent(OneKeyLoginActivity.this, SelAiHaoActivity.class));
                            }
                        }
                    }
                    // Runs for every status "200" response, whichever screen was started.
                    finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1002 closes this screen unless the result code is 1.
        if (requestCode == 1002 && resultCode != 1) {
            finish();
        }
    }

    public void showLoadingDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(OneKeyLoginActivity.this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        // The dialog can be dismissed with back; hideLoadingDialog dismisses it and does nothing
        // if it was never created.
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }


    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUIConfig.onResume();
    }

}
