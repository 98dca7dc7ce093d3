/*
 * Asks for the current login password before binding a new phone, and on success opens
 * SendYZMActivity. xUtils injects the layout and the annotated views in onCreate. The text watcher
 * enables the confirm button once the input has six or more characters, and the button sends that
 * text to TrainingApi.validatePwd. A "200" status leads on with YZM_TYPE 2; any other status shows
 * the server message.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.ClearEditText;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.SetPwdInfoBean;
import com.telvalio.base.been.ValidateYZMBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 绑定新手机前验证登录密码
 */
@ContentView(R.layout.activity_bind_new_phone)
public class BindNewPhoneActivity extends BaseActivity {

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_login)
    private TextView tv_login;
    @ViewInject(R.id.et_regist_code)
    private ClearEditText et_regist_code;
    /**
     * Whether the input is long enough to submit; initLoginButton reads it.
     */
    private boolean isCodeCurrect = false;
    /**
     * Last input of six or more characters; shorter text leaves the previous value in place but
     * disables the button.
     */
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the fields are used; they are null until then.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status bar height keeps the content clear of the status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        initEdit();
    }

    private void initEdit() {
        et_regist_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(s)) {
                    int length = s.length();
                    // More than 5 characters: "12345" keeps the button disabled and "123456"
                    // enables it.
                    if (length > 5) {
                        code = s.toString();
                        isCodeCurrect = true;
                    } else {
                        isCodeCurrect = false;
                    }
                } else {
                    isCodeCurrect = false;
                }
                initLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The disabled state also swaps the background and text colour, so the button looks inactive.
     */
    private void initLoginButton() {
        if (isCodeCurrect) {
            tv_login.setEnabled(true);
            tv_login.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
            tv_login.setTextColor(getResources().getColor(R.color.hm_color_333333));
        } else {
            tv_login.setEnabled(false);
            tv_login.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
            tv_login.setTextColor(getResources().getColor(R.color.hm_color_ffffff));
        }
    }

    @Event(value = {R.id.ib_left, R.id.tv_login})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                // Hides the keyboard first, so it is not left open after the screen closes.
                KeyBoardUtils.hide(this, et_regist_code);
                finish();
                break;
            // Reachable only while the button is enabled, that is, after six or more characters.
            case R.id.tv_login:
                validatePwd();
                break;
        }
    }

    //验证当前登录密码
    private void validatePwd() {
        SetPwdInfoBean setPwdInfoBean = new SetPwdInfoBean();
        setPwdInfoBean.setPassword(code);
        // BASE_SESSION is inherited from BaseActivity.
        TrainingApi.getInstAnce().validatePwd(BASE_SESSION, setPwdInfoBean, new RequestCallBack<ValidateYZMBean>(BindNewPhoneActivity.this) {
            @Override
            public void onSuccess(ValidateYZMBean result) {
                super.onSuccess(result);
                // The u value from the response is passed on for the next step; any other status
                // keeps the user on this screen.
                if (result.getStatusCode().equals("200")) {
                    startActivity(new Intent(BindNewPhoneActivity.this, SendYZMActivity.class).putExtra("YZM_TYPE", 2).putExtra("u", result.getData().getU()));
                } else {
                    showSnackBar(result.getMessage());
                }
            }
        });
    }

}
