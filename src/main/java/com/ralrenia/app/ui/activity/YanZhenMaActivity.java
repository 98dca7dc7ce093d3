/*
 * Runs the SMS verification-code screen. On creation it reads the phone number and YZM_TYPE from
 * the intent, requests a signed code from TrainingApi, and starts a 60-second countdown when the
 * server answers "200". A text watcher sends the code to a verify path once four characters are
 * entered: login, phone binding, password reset or phone change, chosen by YZM_TYPE. Each verify
 * callback ends the countdown and sets Constant.YZM_TIME to 0 before it checks the status. A new
 * code can be requested by tapping tv_yzm, which goes through Yzmdialog and then the successYZM
 * override, and that override calls getYanma again.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.MD5Utils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.ClearEditText;
import com.ralrenia.app.view.MyCountDownTimer;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.GetYZMBean;
import com.telvalio.base.been.LoginInfoBean;
import com.telvalio.base.been.SendLoginBean;
import com.telvalio.base.been.SetPwdInfoBean;
import com.telvalio.base.been.ValidateYZMBean;
import com.umeng.analytics.AnalyticsConfig;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 发送验证码
 */
@ContentView(R.layout.activity_yzm)
public class YanZhenMaActivity extends BaseActivity {
    //签名用的密钥
    private static final String FK = "YOUR_SIGN_KEY";
    /**
     * Sent in every request. It stays null when no "phone" extra is passed, and it becomes an
     * empty string when the passed value contains "*".
     */
    private String phone;//传入的手机号
    /**
     * Read from the "YZM_TYPE" extra, with a default of 0. The text watcher also sends 4 to the
     * password-reset path. For 0 or any other value not handled, a code is still requested, but
     * typing four characters sends no verify request.
     */
    private int YZM_TYPE = 0;//验证码类型 1代表登录状的验证码、2代表修改手机号的执行码、3代表忘记密码的验证码、5代表绑定手机号的验证码
    @ViewInject(R.id.verificationcodeview)
    private ClearEditText verificationcodeview;
    @ViewInject(R.id.tv_yzm)
    private TextView tv_yzm;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_yzm_tishi)
    private TextView tv_yzm_tishi;
    /**
     * Rebuilt by every getYanma call. getYanma runs in onCreate, so the verify callbacks find a
     * timer already in place.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Adds top padding equal to the status-bar height so the content sits below the bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        if (getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
            tv_phone.setText(" " + phone);
            // The text was already set above, so a masked value such as "138****0000" stays on
            // screen while phone becomes empty.
            if (phone.contains("*")) {
                phone =  "";
            }
        }
        YZM_TYPE = getIntent().getIntExtra("YZM_TYPE", 0);
        initVerificationcodeview();
        // Opening the screen sends a code request straight away, with no tap needed.
        getYanma();
    }




    private void getYanma() {
        // The timer drives tv_yzm and tv_yzm_tishi over 60,000 ms in 1,000 ms ticks. It is created
        // before the request so the callback can start it or end it.
        countDownTimer = new MyCountDownTimer(tv_yzm, tv_yzm_tishi, 60 * 1000L, 1000L);
        long timeStamp = System.currentTimeMillis();
        // The signature is the MD5 of a query-style string, for example
        // phone=P&type=1&timeStamp=T&fk= followed by FK. The bean carries the same phone, type and
        // timeStamp, so changing the field order or the names changes the digest.
        String sign = MD5Utils.Md5("phone=" + phone + "&type=" + YZM_TYPE + "&timeStamp=" + timeStamp + "&fk=" + FK);
        GetYZMBean yzmBean = new GetYZMBean();
        yzmBean.setPhone(phone);
        yzmBean.setTimeStamp(timeStamp);
        yzmBean.setType(YZM_TYPE);
        yzmBean.setSign(sign);
        TrainingApi.getInstAnce().getYZM(BASE_SESSION, yzmBean, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                super.onSuccess(dataBean);
                showSnackBar(dataBean.getMessage());
                // The status is compared as the string "200". Only then does the countdown start
                // and the keyboard open on the code field.
                if (dataBean.getStatusCode().equals("200")) {
                    countDownTimer.start();
                    KeyBoardUtils.show(YanZhenMaActivity.this, verificationcodeview);
                } else {
                    finish();
                    countDownTimer.onFinish();
                }
            }
        });
    }

    /***验证码操作**/
    private void initVerificationcodeview() {
        verificationcodeview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sss, int start, int before, int count) {
                // Fires only when the length is exactly 4. Typing "1234" fires on the fourth
                // digit, and deleting one digit and retyping it fires a new request. A 5-character
                // paste does not fire.
                if (!StringUtils.isEmpty(sss) && sss.toString().length() == 4) {
                    KeyBoardUtils.hide(YanZhenMaActivity.this, ll_root);
                    if (YZM_TYPE == 1) {//当为登录状态下时调用登录 1代表登录状的验证码、
                        login(sss.toString());
                    } else if (YZM_TYPE == 5) {//5代表绑定手机号的验证码
                        bindPhone(sss.toString());
                    } else if (YZM_TYPE == 3 || YZM_TYPE == 4) { //3代表忘记密码的验证码
                        fetPwd(sss.toString());
                    } else if (YZM_TYPE == 2) {//更改手机
                        updatePhone(sss.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /***
     * 更改手机
     * **/
    private void updatePhone(String code) {
        // The phone-change request reuses SetPwdInfoBean. u comes from the "updateU" extra, and
        // unlike fetPwd and bindPhone no signature is added.
        SetPwdInfoBean phoneInfoBean = new SetPwdInfoBean();
        phoneInfoBean.setPhone(phone);
        phoneInfoBean.setU(getIntent().getStringExtra("updateU"));
        phoneInfoBean.setCode(code);
        TrainingApi.getInstAnce().updatePhone(BASE_SESSION, phoneInfoBean, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                super.onSuccess(dataBean);
                showSnackBar(dataBean.getMessage());
                // Every verify callback ends the timer and zeroes Constant.YZM_TIME whatever the
                // status, so a wrong code also stops the countdown.
                countDownTimer.onFinish();
                Constant.YZM_TIME = 0;
                if (dataBean.getStatusCode().equals("200")) {
                    // On success the earlier change-phone screens are removed from the activity
                    // stack before this one finishes. On failure the screen stays open so the code
                    // can be typed again.
                    AppManagerUtil.getAppManager().finishActivity(SendYZMActivity.class);
                    AppManagerUtil.getAppManager().finishActivity(BindNewPhoneActivity.class);
                    finish();
                }
            }
        });

    }

    /***忘记密码**/
    private void fetPwd(String code) {
        long timeStamp = System.currentTimeMillis();
        // Uses the same signing scheme as getYanma, with code in place of type:
        // phone=P&code=1234&timeStamp=T&fk= followed by FK.
        String sign = MD5Utils.Md5("phone=" + phone + "&code=" + code + "&timeStamp=" + timeStamp + "&fk=" + FK);
        GetYZMBean getYZMBean = new GetYZMBean();
        getYZMBean.setPhone(phone);
        getYZMBean.setTimeStamp(timeStamp);
        getYZMBean.setCode(code);
        getYZMBean.setSign(sign);
        TrainingApi.getInstAnce().ValidateYZM(BASE_SESSION, getYZMBean, new RequestCallBack<ValidateYZMBean>() {
            @Override
            public void onSuccess(ValidateYZMBean dataBean) {
                super.onSuccess(dataBean);
                countDownTimer.onFinish();
                Constant.YZM_TIME = 0;
                if (dataBean.getStatusCode().equals("200")) {
                    // SetPwdActivity gets the original YZM_TYPE and the u value from the response.
                    // This screen is not finished, so going back returns here.
                    startActivity(new Intent(YanZhenMaActivity.this, SetPwdActivity.class).putExtra("YZM_TYPE", YZM_TYPE).putExtra("u", dataBean.getData().getU()));
                } else {
                    // Unlike the other verify paths, this one shows the message only on failure.
                    showSnackBar(dataBean.getMessage());
                }
            }
        });


    }

    /***登陆**/
    private void login(String code) {
        SendLoginBean sendLoginBean = new SendLoginBean();
        sendLoginBean.setCode(code);
        sendLoginBean.setPhone(phone);
        // The Umeng channel is sent as deviceChannelId, and this login call passes no session.
        sendLoginBean.setDeviceChannelId(AnalyticsConfig.getChannel(this));
        TrainingApi.getInstAnce().login(sendLoginBean, new RequestCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean infoBean) {
                super.onSuccess(infoBean);
                showSnackBar(infoBean.getMessage());
                countDownTimer.onFinish();
                Constant.YZM_TIME = 0;
                if (infoBean.getStatusCode().equals("200")) {
                    LoginInfoBean.DataEntity data = infoBean.getData();
                    // The hobby flag and the login token are stored globally before any
                    // navigation.
                    Constant.HASHOBBY = data.getHasHobby();
                    BaseDate.setLogin_token(YanZhenMaActivity.this, data.getToken());
                    // Organisation admins (value 1) go to the role chooser. Other users go to
                    // hobby selection only when getHasHobby is 0; otherwise no screen is started,
                    // and closing the login screens shows whatever lies below.
                    if (data.getIsOrganAdmin() == 1) {
                        //机构的情况
                        startActivity(new Intent(YanZhenMaActivity.this, UserOrJiGouActivity.class)
                                .putExtra("title", "登录选择"));
                    } else {
                        if (data.getHasHobby() == 0) {
                            startActivity(new Intent(YanZhenMaActivity.this, SelAiHaoActivity.class));
                        }
                    }

                    // LoginActivity is removed along with this screen, so back does not lead into
                    // the login flow again.
                    AppManagerUtil.getAppManager().finishActivity(LoginActivity.class);
                    quitBaseLoginPage();
                    finish();
                }

            }
        });


    }

    /**
     * 绑定手机
     */
    private void bindPhone(String code) {
        long timeStamp = System.currentTimeMillis();
        // Signed the same way as fetPwd. The channel id is set on the bean but is not part of the
        // signed string.
        String sign = MD5Utils.Md5("phone=" + phone + "&code=" + code + "&timeStamp=" + timeStamp + "&fk=" + FK);
        GetYZMBean getYZMBean = new GetYZMBean();
        getYZMBean.setPhone(phone);
        getYZMBean.setTimeStamp(timeStamp);
        getYZMBean.setCode(code);
        getYZMBean.setDeviceChannelId(AnalyticsConfig.getChannel(this));
        getYZMBean.setSign(sign);
        // Binding authenticates with the "token" extra instead of BASE_SESSION.
        String tokenstr = getIntent().getStringExtra("token");
        TrainingApi.getInstAnce().bindPhone(tokenstr, getYZMBean, new RequestCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean infoBean) {
                super.onSuccess(infoBean);
                showSnackBar(infoBean.getMessage());
                countDownTimer.onFinish();
                Constant.YZM_TIME = 0;
                if (infoBean.getStatusCode().equals("200")) {
                    LoginInfoBean.DataEntity data = infoBean.getData();
                    BaseDate.setLogin_token(YanZhenMaActivity.this, data.getToken());
                    int isNew = data.getIsNew();
                    // isNew 1 or 3 opens password setup with YZM_TYPE forced to 1, and 2 opens the
                    // profile screen. Any other value opens nothing before the flow closes.
                    if (isNew == 1 || isNew == 3) {
                        //去设置密码
                        startActivity(new Intent(YanZhenMaActivity.this, SetPwdActivity.class).putExtra("isNew", isNew).putExtra("YZM_TYPE", 1));
                    } else if (isNew == 2) {
                        startActivity(new Intent(YanZhenMaActivity.this, PersonInfoActivity.class));
                    }
                    AppManagerUtil.getAppManager().finishActivity(LoginActivity.class);
                    quitBaseLoginPage();
                    AppManagerUtil.getAppManager().finishActivity(SendYZMActivity.class);
                    finish();
                }
            }
        });
    }


    @Event(value = {R.id.ib_left, R.id.tv_yzm})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                KeyBoardUtils.hide(YanZhenMaActivity.this, ll_root);
                onBackPressed();
                break;
            case R.id.tv_yzm:
                // The click acts only when the label reads "获取验证码". While the countdown shows text
                // such as "59s", it is ignored.
                if (tv_yzm.getText().toString().equals("获取验证码")) {
                    Yzmdialog(this);
                }
                break;
        }
    }

    @Override
    public void successYZM() {
        // Setting "60s" first means the check in getEvent blocks a second tap while the new
        // request is in flight.
        tv_yzm.setText("60s");
        tv_yzm_tishi.setVisibility(View.VISIBLE);
        getYanma();
        dialogCancel();
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.hide(YanZhenMaActivity.this, tv_yzm);
        // The countdown is ended here as well as in the verify callbacks, so leaving by the system
        // back key or by ib_left, which routes here, both end it.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
