/*
 * Runs the login screen in two modes, verification-code login and phone-plus-password login, plus
 * third-party sign-in through WeChat, Weibo and QQ. Text watchers on the phone and code fields
 * keep the isPhoneCurrect and isCodeCurrect flags current, and initLoginButton turns those flags
 * into the enabled state of the visible action button. Code login goes from the dialog to
 * successYZM and then on to YanZhenMaActivity. Password login goes from the dialog to successYZM
 * and then to login(). Weibo and QQ callbacks, and a still-valid QQ session, all end in
 * getUserInfo. Constant.YZM_TIME is static state shared with other screens: it is reset to 0 on
 * create and on back, and any nonzero value starts the resend countdown in onResume.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.QQuserEntity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.MD5Utils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.MyCountDownTimer;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.LoginInfoBean;
import com.telvalio.base.been.SendLoginBean;
import com.umeng.analytics.AnalyticsConfig;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_register)
public class LoginActivity extends BaseActivity {

    @ViewInject(R.id.tv_yzm)
    private TextView tv_yzm;

    @ViewInject(R.id.et_regist_phone)
    private EditText et_regist_phone;

    @ViewInject(R.id.et_regist_code)
    private EditText et_regist_code;

    @ViewInject(R.id.tv_login)
    private TextView tv_login;

    private Oauth2AccessToken mAccessToken;

    private SsoHandler mSsoHandler;

    @ViewInject(R.id.tv_login_switch)
    private TextView tv_login_switch;

    @ViewInject(R.id.rl_forgetpwd)
    private TextView rl_forgetpwd;

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.tv_yzm_tishi)
    private TextView tv_yzm_tishi;

    @ViewInject(R.id.iv_pwd_img)
    private CheckBox iv_pwd_img;

    @ViewInject(R.id.ll_mima)
    private LinearLayout ll_mima;

    /**
     * Starts false and is overwritten from the stored password flag in initLoginView, then flipped
     * by the mode switch. It decides which button initLoginButton updates and which path
     * successYZM takes.
     */
    private boolean isCodeLogin = false;

    /**
     * Set only by the phone watcher, and true only while the field holds exactly 11 characters.
     */
    private boolean isPhoneCurrect = false;

    /**
     * Set only by the code/password watcher, and true only while the field holds 6 or more
     * characters.
     */
    private boolean isCodeCurrect = false;

    /**
     * Written only when the matching watcher accepts the input. A shorter edit leaves the last
     * accepted value in place, while the flag is cleared.
     */
    private String phone, code;

    private MyCountDownTimer countDownTimer;

    /**
     * Creates a new SsoHandler on every call. onActivityResult forwards results to it only once
     * this field is non-null.
     */
    private void wbLogin() {
        HanMoApplication.getInstance().getWBApi();
        mSsoHandler = new SsoHandler(LoginActivity.this);
        mSsoHandler.authorize(new SelfWbAuthListener());
    }

    private void qqLogin() {
        // With a valid QQ session, no login UI is shown and the cached open id and access token go
        // straight to the server exchange. Otherwise the QQ login result arrives later through
        // BaseUiListener.
        if (!HanMoApplication.getInstance().getQQApi().isSessionValid()) {
            IUiListener listener = new BaseUiListener();
            HanMoApplication.getInstance().getQQApi().login(LoginActivity.this, "", listener);
        } else {
            getUserInfo("qq", HanMoApplication.getInstance().getQQApi().getOpenId(), "",
                    HanMoApplication.getInstance().getQQApi().getAccessToken());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any view field is used. Every init step below dereferences
        // those fields.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Pads the root by the status bar height so the content sits below the bar that
        // ImmersionBar draws over.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Clears any countdown left by an earlier screen, so onResume of a fresh login screen does
        // not restart an old timer.
        Constant.YZM_TIME = 0;
        initLoginView();
        // Runs after the mode is chosen. Both flags are false at this point, so the visible button
        // starts disabled with the e6e6e6 shape.
        initLoginButton();
        initEditText();
        initPadView();
    }

    /**
     * Hides the keyboard before showing the dialog from the base class, so the dialog is not
     * covered by the soft keyboard.
     */
    private void initYZM() {
        KeyBoardUtils.hide(LoginActivity.this, ll_root);
        Yzmdialog(LoginActivity.this);
    }

    /**
     * In code-login mode it closes the dialog and hands the phone number to YanZhenMaActivity with
     * YZM_TYPE 1. In password mode it submits the stored phone and password through login().
     */
    @Override
    public void successYZM() {
        if (isCodeLogin) {
            dialogCancel();
            startActivity(new Intent(LoginActivity.this, YanZhenMaActivity.class).putExtra("phone", phone).putExtra("YZM_TYPE", 1));
        } else
            login();
    }

    private void initPadView() {
        // Checked shows the password characters. Unchecked restores a masked text field by
        // combining the password variation with the text class.
        iv_pwd_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_regist_code.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et_regist_code.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
            }
        });
    }

    /**
     * In code mode only tv_yzm is updated: it is enabled when the phone is valid and no countdown
     * is running. For example, a valid phone with YZM_TIME 0 gives enabled and the dab866 shape,
     * while YZM_TIME 45 keeps it grey. In password mode only tv_login is updated, and it needs
     * both flags.
     */
    private void initLoginButton() {
        if (isCodeLogin) {
            if (isPhoneCurrect && Constant.YZM_TIME == 0) {
                tv_yzm.setEnabled(true);
                tv_yzm.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
            } else {
                tv_yzm.setEnabled(false);
                tv_yzm.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
            }
        } else {
            if (isPhoneCurrect && isCodeCurrect) {
                tv_login.setEnabled(true);
                tv_login.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
            } else {
                tv_login.setEnabled(false);
                tv_login.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
            }
        }
    }

    private void initLoginView() {
        // With no password stored for this user the screen opens in code-login mode; otherwise it
        // opens in password mode.
        isCodeLogin = !BaseDate.getIsSetPwd(LoginActivity.this);
        if (isCodeLogin)
            initCodeLoginView();
        else
            initPwdLoginView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initCodeLoginView() {
        ll_mima.setVisibility(View.GONE);
        tv_yzm_tishi.setVisibility(View.VISIBLE);
        tv_yzm.setVisibility(View.VISIBLE);
        tv_login.setVisibility(View.GONE);
        rl_forgetpwd.setVisibility(View.GONE);
        iv_pwd_img.setVisibility(View.GONE);
        // The switch label names the other mode, so it reads as the password option while in code
        // mode.
        tv_login_switch.setText("账号密码登录");
    }

    private void initPwdLoginView() {
        ll_mima.setVisibility(View.VISIBLE);
        tv_yzm_tishi.setVisibility(View.GONE);
        tv_yzm.setVisibility(View.GONE);
        tv_login.setVisibility(View.VISIBLE);
        rl_forgetpwd.setVisibility(View.VISIBLE);
        iv_pwd_img.setVisibility(View.VISIBLE);
        tv_login_switch.setText("验证码登录");

    }

    /**
     * Also called again on every mode switch, which adds another watcher to each field.
     */
    public void initEditText() {
        et_regist_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check is on length only. For example "1380000000" (10 chars) clears the flag
                // and "13800000000" (11) sets it. Full number validation happens later, at click
                // time, with StringUtils.isPhoneNumber.
                if (!StringUtils.isEmpty(charSequence) && charSequence.length() == 11) {
                    phone = charSequence.toString();
                    isPhoneCurrect = true;
                } else
                    isPhoneCurrect = false;
                initLoginButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        et_regist_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!StringUtils.isEmpty(charSequence)) {
                    // More than 5 characters is required. For example "12345" fails and "123456"
                    // passes.
                    if (charSequence.length() > 5) {
                        code = charSequence.toString();
                        isCodeCurrect = true;
                    } else
                        isCodeCurrect = false;
                } else
                    isCodeCurrect = false;
                initLoginButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void wxLogin() {
        // Stops with a snackbar when WeChat is not installed, because the auth request would have
        // nowhere to go.
        if (!HanMoApplication.getInstance().getWXApi().isWXAppInstalled()) {
            showSnackBar("您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // Asks WeChat for user-info scope. The request is fire-and-forget, so nothing waits on it
        // here.
        req.scope = "snsapi_userinfo";
        req.state = "none";
        HanMoApplication.getInstance().getWXApi().sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the QQ SDK with a fresh BaseUiListener, so a finished QQ login
        // reaches onComplete.
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());

        // The handler exists only after wbLogin has run, so this null check guards screens where
        // Weibo login was never started.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The body runs on the UI thread, so the field write, token save and request start all
            // happen on the main thread.
            LoginActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = token;
                    // An invalid token is dropped silently, and no request is made.
                    if (mAccessToken.isSessionValid()) {
                        // 保存 Token
                        AccessTokenKeeper.writeAccessToken(LoginActivity.this, mAccessToken);
                        getUserInfo("weibo", token.getUid(), "", token.getToken());
                    }
                }
            });
        }

        @Override
        public void cancel() {
            Toast.makeText(LoginActivity.this, "取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            Toast.makeText(LoginActivity.this, errorMessage.getErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 获取用户信息接口
     *
     * @param openid
     * @param token
     */
    public void getUserInfo(final String type, final String openid, String unionid, String token) {
        // One timestamp value goes into both the bean and the signed string, so both carry the
        // same value.
        final long timeStamp = System.currentTimeMillis();
        SendLoginBean loginBean = new SendLoginBean();
        loginBean.setOpenId(openid);
        loginBean.setAccessToken(token);
        loginBean.setTimeStamp(timeStamp);
        loginBean.setType(1);
        loginBean.setDeviceChannelId(AnalyticsConfig.getChannel(LoginActivity.this));
        // Signs an ordered query string of openId, accessToken, an empty unionId, type 1, the
        // timestamp and a fixed key, then MD5-hashes it. The bean fields and this string must be
        // changed together, or the sign stops matching the data sent.
        loginBean.setSign(MD5Utils.Md5("openId=" + openid
                + "&accessToken=" + token
                + "&unionId=" + ""
                + "&type=" + 1
                + "&timeStamp=" + timeStamp
                + "&fk=" + "YOUR_SIGN_KEY"));
        TrainingApi.getInstAnce().loginOauth(loginBean, new RequestCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean result) {
                super.onSuccess(result);
                // Compares the status code as the string "200". Any other code shows the server
                // message and keeps this screen open.
                if (result.getStatusCode().equals("200")) {
                    LoginInfoBean.DataEntity data = result.getData();
                    int isNew = data.getIsNew();
                    Constant.HASHOBBY = data.getHasHobby();
                    // isNew 4 stores "no password" and sends the returned token on to
                    // SendYZMActivity with YZM_TYPE 5. The login token is not saved in this
                    // branch.
                    if (isNew == 4) {
                        BaseDate.setIsPwd(LoginActivity.this, false);
                        startActivity(new Intent(LoginActivity.this, SendYZMActivity.class).putExtra("YZM_TYPE", 5).putExtra("token",data.getToken()));
                    } else {
                        BaseDate.setIsPwd(LoginActivity.this, true);
                        BaseDate.setLogin_token(LoginActivity.this, data.getToken());
                        // Admin accounts go to the user/organisation choice screen. Other accounts
                        // go to hobby selection only when hasHobby is 0, and otherwise no new
                        // screen is opened.
                        if (data.getIsOrganAdmin() == 1) {//机构登录
                            startActivity(new Intent(LoginActivity.this, UserOrJiGouActivity.class).putExtra("title", "登录选择"));
                        } else {
                            if (data.getHasHobby() == 0) {
                                startActivity(new Intent(LoginActivity.this, SelAiHaoActivity.class));
                            }
                        }
                    }
                    // Closes this screen after any 200 response, whatever screen was started
                    // above.
                    onBackPressed();
                } else {
                    showSnackBar(result.getMessage());
                }
            }
        });
    }

    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object object) {
            LogUtil.i("object = " + object.toString());
            // Parses the SDK's result object by its string form as JSON into QQuserEntity, then
            // runs the same server exchange as Weibo and a cached QQ session.
            QQuserEntity qQuserEntity = new Gson().fromJson(object.toString(), QQuserEntity.class);
            getUserInfo("qq", qQuserEntity.getOpenid(), "", qQuserEntity.getAccess_token());
            LogUtil.i("qQuserEntity = " + qQuserEntity.getAccess_token());
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(UiError uiError) {
        }
    }

    /**
     * xUtils routes clicks on every listed view id into this one method.
     */
    @Event({R.id.rl_login_wechat, R.id.rl_login_webo, R.id.rl_login_qq, R.id.tv_login_switch, R.id.tv_yzm, R.id.tv_login,
            R.id.ib_left, R.id.rl_forgetpwd, R.id.tv_yinsi_xieyi, R.id.tv_shiyong_xieyi})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_shiyong_xieyi:
                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("title", "用户协议").putExtra("url", "https://m.artapp.example/useragree"));
                break;
            case R.id.tv_yinsi_xieyi:
                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("title", "隐私协议").putExtra("url", "https://m.artapp.example/privacy"));
                break;
            case R.id.rl_forgetpwd:
                startActivity(new Intent(LoginActivity.this, SendYZMActivity.class).putExtra("YZM_TYPE", 3));
                break;
            case R.id.ib_left:
                KeyBoardUtils.hide(LoginActivity.this, ll_root);
                onBackPressed();
                break;
            case R.id.tv_login:
                // Checks the stored phone with the full number rule before the flags. An invalid
                // number shows a snackbar and stops.
                if (!StringUtils.isPhoneNumber(phone)) {
                    showSnackBar("请输入正确的手机号");
                    return;
                }
                // Both flags must be set before the dialog opens. The actual submit happens in
                // login(), reached through successYZM.
                if (isPhoneCurrect && isCodeCurrect)
                    initYZM();
                break;
            case R.id.tv_yzm:
                if (!StringUtils.isPhoneNumber(phone)) {
                    showSnackBar("请输入正确的手机号");
                    return;
                }
                // Sending a code needs only a valid phone.
                if (isPhoneCurrect)
                    initYZM();
                break;
            case R.id.tv_login_switch:
                // The layout is picked from the old mode before the flag is flipped, so the view
                // and the flag stay matched. The buttons are then re-evaluated for the new mode.
                if (!isCodeLogin)
                    initCodeLoginView();
                else
                    initPwdLoginView();
                isCodeLogin = !isCodeLogin;
                initEditText();
                initLoginButton();
                break;
            case R.id.rl_login_qq:
                qqLogin();
                break;
            case R.id.rl_login_webo:
                wbLogin();
                break;
            case R.id.rl_login_wechat:
                wxLogin();
                break;
        }
    }

    /**
     * Sends the phone and the password field's text, together with the analytics channel id.
     */
    private void login() {
        SendLoginBean loginBean = new SendLoginBean();
        loginBean.setPassword(code);
        loginBean.setPhone(phone);
        loginBean.setDeviceChannelId(AnalyticsConfig.getChannel(LoginActivity.this));
        TrainingApi.getInstAnce().login(loginBean, new RequestCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean result) {
                super.onSuccess(result);
                // Shows the server message and closes the dialog for every response, including
                // ones that are not 200.
                showSnackBar(result.getMessage());
                dialogCancel();
                if (result.getStatusCode().equals("200")) {
                    LoginInfoBean.DataEntity data = result.getData();
                    Constant.HASHOBBY = data.getHasHobby();
                    // Stores the token and marks the password as set before choosing the next
                    // screen. The routing below works the same way as in getUserInfo.
                    BaseDate.setLogin_token(LoginActivity.this, data.getToken());
                    BaseDate.setIsPwd(LoginActivity.this, true);
                    if (data.getIsOrganAdmin() == 1) {//机构登录
                        startActivity(new Intent(LoginActivity.this, UserOrJiGouActivity.class).putExtra("title", "登录选择"));
                    } else {
                        if (data.getHasHobby() == 0) {
                            startActivity(new Intent(LoginActivity.this, SelAiHaoActivity.class));
                        }
                    }
                    // Leaves the base login page and then closes this screen.
                    quitBaseLoginPage();
                    onBackPressed();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a request error only the dialog is closed, so the user can try again.
                dialogCancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Clears the shared countdown and finishes the running timer before leaving, so the next
        // login screen starts without a pending resend delay.
        Constant.YZM_TIME = 0;
        if (countDownTimer != null)
            countDownTimer.onFinish();
        goBack(LoginActivity.this, et_regist_phone);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtil.e("YZM_TIME" + Constant.YZM_TIME);
        // A nonzero value is used as the countdown start for tv_yzm, ticking every 1000 ms. For
        // example, 30000 would give 30 one-second ticks. The button is forced disabled and grey
        // while it runs.
        if (Constant.YZM_TIME != 0) {
            countDownTimer = new MyCountDownTimer(tv_yzm, Constant.YZM_TIME, 1000);
            countDownTimer.start();
            tv_yzm.setEnabled(false);
            tv_yzm.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
        }
    }
}
