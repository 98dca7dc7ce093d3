/*
 * First step of phone verification: the user types a phone number, and tapping the send button
 * opens the base class's Yzmdialog. When that succeeds, successYZM starts the 60-second countdown
 * and opens YanZhenMaActivity with token, phone, YZM_TYPE and updateU. YZM_TYPE, read from the
 * intent, picks the heading text and which extra (u or token) is read. The send button is enabled
 * only for 11-character input while the shared Constant.YZM_TIME is 0. onCreate and back
 * navigation reset YZM_TIME, and onResume resumes a countdown still running from it.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.MyCountDownTimer;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_send_yzm)
public class SendYZMActivity extends BaseActivity {


    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;


    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.et_regist_phone)
    private EditText et_regist_phone;

    @ViewInject(R.id.tv_yzm)
    private TextView tv_yzm;


    private String phone;
    /**
     * Defaults to 0 when the extra is missing, which leaves the heading as laid out.
     */
    private int YZM_TYPE = 0;//YZM_TYPE 2 修改手机号 3 找回密码 5 绑定手机号
    private String updateU = "";
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.tv_bangding_phone)
    private TextView tv_bangding_phone;


    @ViewInject(R.id.tv_shiming)
    private TextView tv_shiming;


    @ViewInject(R.id.tv_yzm_tishi)
    private TextView tv_yzm_tishi;

    @ViewInject(R.id.view_xian)
    private View view_xian;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        YZM_TYPE = getIntent().getIntExtra("YZM_TYPE", 0);
        // Resets the shared countdown so the send button can be enabled on this screen.
        Constant.YZM_TIME = 0L;



        if (YZM_TYPE == 3) {
            tv_bangding_phone.setText("找回密码");
        } else if (YZM_TYPE == 2) {
            tv_bangding_phone.setText("输入新绑定手机号");
            tv_bangding_phone.setVisibility(View.VISIBLE);

            // updateU is read only for type 2; otherwise it stays "" and is still forwarded in
            // successYZM.
            updateU = getIntent().getStringExtra("u");
        } else if (YZM_TYPE == 5) {
            ib_left.setImageResource(R.drawable.login_close);
            tv_center_title.setText("");
            tv_bangding_phone.setVisibility(View.VISIBLE);
            tv_bangding_phone.setText("绑定手机号");
            // token is read only for type 5; otherwise it stays "" and is still forwarded.
            token = getIntent().getStringExtra("token");
        }
        // 60-second countdown with one-second ticks on tv_yzm. It is built here but not started
        // until successYZM.
        countDownTimer = new MyCountDownTimer(tv_yzm, 60000, 1000);

        initEdit();
    }

    /**
     * 手机号输入框
     */
    private void initEdit() {
        et_regist_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Checks length only. phone keeps the last 11-character value after the text
                // changes to another length, so the click handler validates again with
                // isPhoneNumber.
                if (!StringUtils.isEmpty(s) && s.length() == 11) {//判断是否是电话号码
                    phone = s.toString();
                    isPhoneCurrect = true;
                } else {
                    isPhoneCurrect = false;
                }
                // Recomputes the button state after every edit.
                initLoginButton();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    private MyCountDownTimer countDownTimer;

    private boolean isPhoneCurrect = false;

    private String token = "";

    /**
     * 验证码button状态判断
     */
    private void initLoginButton() {
        if (isPhoneCurrect && Constant.YZM_TIME == 0) {//验证码时间为0才可发送验证码
            tv_yzm.setEnabled(true);
            tv_yzm.setBackgroundResource(R.drawable.hm_shape_solide_corner_dab866);
        } else {
            tv_yzm.setEnabled(false);
            tv_yzm.setBackgroundResource(R.drawable.hm_shape_solide_corner_cccccc);
        }
    }

    @Event(value = {R.id.ib_left, R.id.tv_yzm})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;

            case R.id.tv_yzm:


                // Final format check before the dialog; a failure shows a snackbar and stops.
                if (!StringUtils.isPhoneNumber(phone)) {
                    showSnackBar("请输入正确的手机号");
                    return;
                }

                Yzmdialog(this);
                break;

        }
    }

    @Override
    public void successYZM() {
        dialogCancel();
        countDownTimer.start();
        startActivity(new Intent(SendYZMActivity.this, YanZhenMaActivity.class)
                .putExtra("token", token)
                .putExtra("phone", phone)
                .putExtra("YZM_TYPE", YZM_TYPE)
                .putExtra("updateU", updateU));
    }

    @Override
    public void onBackPressed() {
        // Clears the shared countdown and calls onFinish directly, so the button's countdown ends
        // now rather than waiting for the timer.
        Constant.YZM_TIME = 0L;
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }

        KeyBoardUtils.hide(SendYZMActivity.this, et_regist_phone);

        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Treats a non-zero Constant.YZM_TIME as the milliseconds left. It rebuilds the timer from
        // that value and keeps the button disabled while the countdown continues.
        if (Constant.YZM_TIME != 0 && countDownTimer != null) {
            countDownTimer = new MyCountDownTimer(tv_yzm, Constant.YZM_TIME, 1000);
            countDownTimer.start();

            tv_yzm.setEnabled(false);
            tv_yzm.setBackgroundResource(R.drawable.hm_shape_solide_corner_cccccc);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
