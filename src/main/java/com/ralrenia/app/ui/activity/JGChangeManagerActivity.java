/*
 * Checks by SMS code the holder of the phone from the "phone" extra before the senior manager can
 * be replaced. Tapping tv_fasong asks the server to send a code, and a 60-second countdown starts
 * once the server answers "200". Tapping tv_enter checks the typed code. A successful check
 * returns a value u, which is passed as "codeU" to JGAddManagerActivity; that screen closes this
 * one when the change succeeds. Both requests carry a timestamp and an MD5 signature of their
 * fields.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.MD5Utils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.MyCountDownTimer2;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.GetYZMBean;
import com.telvalio.base.been.ValidateYZMBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jg_change_manager)
public class JGChangeManagerActivity extends BaseActivity {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_fasong)
    private TextView tv_fasong;
    @ViewInject(R.id.et_fzr_yzm)
    private EditText et_fzr_yzm;//验证码编辑框
    @ViewInject(R.id.et_fzr_phone)
    private TextView et_fzr_phone;//手机号显示

    /**
     * Created on each send tap and ended by checkYZM and onDestroy; null until the first send.
     */
    private MyCountDownTimer2 countDownTimer;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("更换高级管理员");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // The number comes only from the intent; it is shown and used in both requests, and this
        // screen cannot edit it.
        phone = getIntent().getStringExtra("phone");
        et_fzr_phone.setText("手机号：" + phone);
    }

    @Event({R.id.ib_left,R.id.tv_fasong,R.id.tv_enter})
    private void getEvent(View v){
        switch (v.getId()){
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_fasong:
                getYanma();
                break;
            case R.id.tv_enter:
                KeyBoardUtils.hide(this,et_fzr_yzm);
                // Only emptiness is checked locally; the server judges the code itself.
                if(StringUtils.isEmpty(et_fzr_yzm.getText().toString().trim())){
                    showSnackBar("请输入短信验证码");
                    return;
                }
                checkYZM();
                break;


        }
    }

    //获取验证码
    private void getYanma() {
        // The button is greyed before the request; the timer runs 60000 ms in 1000 ms steps.
        tv_fasong.setBackgroundResource(R.drawable.hm_shape_solide_corner_cccccc);
        countDownTimer = new MyCountDownTimer2(tv_fasong, 60000L, 1000L);
        long timeStamp = System.currentTimeMillis();
        GetYZMBean yzmBean = new GetYZMBean();
        yzmBean.setPhone(phone);
        yzmBean.setTimeStamp(timeStamp);
        yzmBean.setType(10);
        // The signature is the MD5 of these fields in this fixed order, with the fk parameter
        // appended. With phone 123 and timeStamp 1000, the hashed text starts
        // "phone=123&type=10&timeStamp=1000". The same timeStamp is set on the bean.
        String qianming = "phone=" + phone + "&type=10" + "&timeStamp=" + timeStamp + "&fk=SIGN_KEY_PLACEHOLDER";
        yzmBean.setSign(MD5Utils.Md5(qianming));
        TrainingApi.getInstAnce().getYZM(BASE_SESSION, yzmBean,
                new RequestCallBack<DataBean>() {
                    @Override
                    public void onSuccess(DataBean result) {
                        super.onSuccess(result);
                        showSnackBar(result.getMessage());
                        // The message is shown in every case, but the countdown starts only on
                        // "200".
                        if (result.getStatusCode().equals("200")) {
                            countDownTimer.start();
                        }
                    }
                });
    }

    //验证验证码
    private void checkYZM() {
        long timeStamp = System.currentTimeMillis();
        String yanzheng = et_fzr_yzm.getText().toString().trim();
        GetYZMBean yzmBean = new GetYZMBean();
        yzmBean.setPhone(phone);
        yzmBean.setTimeStamp(timeStamp);
        yzmBean.setCode(yanzheng);
        // Code takes the place of type here: the hashed text is phone, code, timeStamp, then fk,
        // and no type is set on this bean.
        String qianming = "phone=" + phone + "&code=" + yanzheng + "&timeStamp=" + timeStamp + "&fk=SIGN_KEY_PLACEHOLDER";
        yzmBean.setSign(MD5Utils.Md5(qianming));
        TrainingApi.getInstAnce().ValidateYZM(BASE_SESSION, yzmBean,
                new RequestCallBack<ValidateYZMBean>(){
                    @Override
                    public void onSuccess(ValidateYZMBean result) {
                        super.onSuccess(result);
                        // The countdown is ended and Constant.YZM_TIME reset to 0 on every
                        // response, whether or not the code was accepted.
                        if (countDownTimer != null) {
                            countDownTimer.onFinish();
                        }
                        Constant.YZM_TIME = 0L;
                        if (result.getStatusCode().equals("200")) {
                            // This activity is not finished here; JGAddManagerActivity closes it
                            // through AppManagerUtil after a successful change.
                            String u=result.getData().getU();
                            startActivity(new Intent(JGChangeManagerActivity.this,JGAddManagerActivity.class)
                                    .putExtra("codeU",u));
                        } else
                            showSnackBar(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown when the screen goes away; the timer is null if no code was ever
        // requested.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }
}
