/*
 * Screen where the user types a new password twice, and in one mode the current password as well,
 * then submits it to one of three server calls chosen by the YZM_TYPE intent extra. onCreate reads
 * the extras and sets the title and the visible fields. Text watchers on each field update three
 * length flags, and initEnter enables the confirm button only when all of them hold. A confirm tap
 * runs enter, which checks format and match locally before calling setChuPwd, forgetPwd or
 * updatePwd. On a "200" status each success callback closes earlier screens of the verification
 * flow through AppManagerUtil and then finishes this one.
 */
package com.ralrenia.app.ui.activity;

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
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.SetPwdInfoBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 设置密码
 */
@ContentView(R.layout.activity_setpwd)
public class SetPwdActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.bt_setpwd)
    private TextView bt_setpwd;//进入按钮
    @ViewInject(R.id.et_regist_pwd)
    private EditText et_regist_pwd;//第一次密码

    @ViewInject(R.id.et_regist_pwd_yuan)
    private EditText et_regist_pwd_yuan;//原密码
    @ViewInject(R.id.et_confirm_pwd)
    private EditText et_confirm_pwd;//第二次密码
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;//根布局
    @ViewInject(R.id.tv_bangding_phone)
    private TextView tv_center_title;

    /**
     * Length flags, each set once its field holds more than five characters. isYuanPwd starts true
     * so that modes without the original-password field never block the button; onCreate clears it
     * only in that mode.
     */
    private boolean isOnePwd = false;
    private boolean isSecPwd= false;
    private boolean isYuanPwd= true;
    private String phone;
    private String code;
    private int isNew = 0;
    /**
     * Mode from the caller: 1, 3 and 4 pick the set, forget and change requests in enter; any
     * other value, including the default 0 when the extra is missing, uses the original-password
     * form.
     */
    private int YZM_TYPE=0;//验证码类型
    /**
     * Read from the "u" extra only in modes 3 and 4 and passed to setU in forgetPwd and updatePwd;
     * in every other mode it stays null.
     */
    private String sinInfo;//签名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @ViewInject fields and binds the @Event handler, so every view field used
        // below is null before this call.
        x.view().inject(SetPwdActivity.this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
//设置深色状态栏文字


        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));

        ib_left.setImageResource(R.drawable.back_icon);

        // Top padding equal to the status bar height keeps the content from sitting under the
        // status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);


        //从上级页面得到验证码类型
        YZM_TYPE = getIntent().getIntExtra("YZM_TYPE", 0);//验证码类型
        //1 是设置密码，3 是忘记密码，4 是修改密码，其他是用原密码修改
        if(YZM_TYPE==1){
            tv_center_title.setText("密码设置");
        }else if(YZM_TYPE==3){
            tv_center_title.setText("设置新密码");
            sinInfo = getIntent().getStringExtra("u");
        }else if(YZM_TYPE == 4){//修改密码
            tv_center_title.setText("修改密码");
            sinInfo = getIntent().getStringExtra("u");
        }else{//原密码修改
            // Only this mode requires the original password, so its flag starts false and the
            // field is shown and watched.
            isYuanPwd = false;
            tv_center_title.setText("修改密码");
            et_regist_pwd_yuan.setVisibility(View.VISIBLE);
            initYuanEdit();
        }


        if (getIntent().hasExtra("isNew")){
            isNew=getIntent().getIntExtra("isNew", 1);
        }

        if (getIntent().hasExtra("phone")){
            phone=getIntent().getStringExtra("phone");
        }

        if (getIntent().hasExtra("code")){
            code=getIntent().getStringExtra("code");
        }

        // Watchers on both new-password fields are attached in every mode.
        initEdit();

    }



    private void initYuanEdit() {

        et_regist_pwd_yuan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // More than five means six or more characters: "abc12" leaves the flag false,
                // "abc123" sets it, and each change re-evaluates the button through initEnter.
                if(charSequence.length()>5){
                    isYuanPwd=true;
                }else{
                    isYuanPwd=false;
                }
                initEnter();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void initEdit() {
        et_regist_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(charSequence.length()>5){
                    isOnePwd=true;
                }else{
                    isOnePwd=false;
                }
                initEnter();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_confirm_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(charSequence.length()>5){
                    isSecPwd=true;
                }else{
                    isSecPwd=false;
                }
                initEnter();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



    }

    /**
     * Enables the confirm button only when all three flags hold; outside the original-password
     * mode isYuanPwd stays true, so only the two new-password fields decide.
     */
    private void initEnter() {
        if(isOnePwd&&isSecPwd&&isYuanPwd){
            bt_setpwd.setEnabled(true);
            bt_setpwd.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
        }else{
            bt_setpwd.setEnabled(false);
            bt_setpwd.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
        }
    }

    @Event({R.id.bt_setpwd,R.id.ib_left})
    private void getEvent(View view){
        switch (view.getId()){
            case R.id.bt_setpwd://确认
                enter();
                break;
            case R.id.ib_left:
                onBackPressed();
                break;
        }

    }

    /**
     * The length flags only gate the button; the real checks run here on trimmed text, so "  abc1
     * " counts as 7 characters for the button but is validated as "abc1".
     */
    private void enter() {
        final String pwdOne = et_regist_pwd.getText().toString().trim();
        final String pwdSec = et_confirm_pwd.getText().toString().trim();
        //验证密码格式
        if (!StringUtils.isPassword(pwdOne)) {
            showSnackBar("请设置正确密码");
            return;
        }
        //验证两次密码是否输入一致
        if(!pwdSec.equals(pwdOne)){
            showSnackBar("两次密码输入不一致");
            return;
        }

        if(YZM_TYPE==1){
            setChuPwd(pwdOne,pwdSec);
        }else if(YZM_TYPE==3){
            forgetPwd(pwdOne,pwdSec);
        }else if(YZM_TYPE == 4){
            // Mode 4 sends an empty old password and relies on sinInfo from the caller instead.
            updatePwd("",pwdOne);
        }else{
            final String pwd_yuan = et_regist_pwd_yuan.getText().toString().trim();
            // Rejects a new password equal to the current one before any request is made.
            if(pwd_yuan.equals(pwdOne)){
                showSnackBar("新密码与原始密码一致，请重新编辑");
                return;
            }
            updatePwd(pwd_yuan,pwdOne);
        }





    }

    /**
     * Sends the new password as both password and confirmation, since enter has already checked
     * that the two entries match.
     */
    private void updatePwd(String pwd_yuan, String pwdOne) {
        SetPwdInfoBean setPwdInfoBean = new SetPwdInfoBean();
        setPwdInfoBean.setOldPassword(pwd_yuan);
        setPwdInfoBean.setPassword(pwdOne);
        setPwdInfoBean.setConfirmPassword(pwdOne);
        setPwdInfoBean.setU(sinInfo);
        TrainingApi.getInstAnce().updatePwd(BASE_SESSION, setPwdInfoBean, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                // The status code is compared as a string; any other value leaves the screen open
                // with the server message shown.
                if (result.getStatusCode().equals("200")) {
                    //修改密码成功，关闭验证码页，发送验证码页，退出登录
                    AppManagerUtil.getAppManager().finishActivity(YanZhenMaActivity.class);
                    AppManagerUtil.getAppManager().finishActivity(SendYZMActivity.class);
                    AppManagerUtil.getAppManager().finishActivity(LoginActivity.class);
                    quitBaseLoginPage();

                    AppManagerUtil.getAppManager().finishActivity(CheckPhoneActivity.class);
                    finish();



                }

            }
        });

    }


    /**
     * Unlike updatePwd, sends the confirmation entry as typed and no old password; U carries the
     * value passed in by the caller.
     */
    private void forgetPwd(String pwdOne, final String pwdSec) {
        SetPwdInfoBean setPwdInfoBean = new SetPwdInfoBean();
        setPwdInfoBean.setConfirmPassword(pwdSec);
        setPwdInfoBean.setPassword(pwdOne);
        setPwdInfoBean.setU(sinInfo);
        TrainingApi.getInstAnce().forgetPwd(BASE_SESSION, setPwdInfoBean, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    //修改密码成功，关闭验证码页，发送验证码页
                    AppManagerUtil.getAppManager().finishActivity(YanZhenMaActivity.class);
                    AppManagerUtil.getAppManager().finishActivity(SendYZMActivity.class);

                    finish();

                }

            }
        });

    }


    /**
     * Initial password setup with no old password and no U value; on success BaseDate records that
     * the account now has a password before the flow screens are closed.
     */
    private void setChuPwd(String pwdOne, String pwdSec) {

        SetPwdInfoBean setPwdInfoBean = new SetPwdInfoBean();
        setPwdInfoBean.setConfirmPassword(pwdSec);
        setPwdInfoBean.setPassword(pwdOne);



        TrainingApi.getInstAnce().setNewPwd(BASE_SESSION, setPwdInfoBean, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    BaseDate.setIsPwd(SetPwdActivity.this, true);
                    AppManagerUtil.getAppManager().finishActivity(YanZhenMaActivity.class);
                    AppManagerUtil.getAppManager().finishActivity(SendYZMActivity.class);
                    AppManagerUtil.getAppManager().finishActivity(LoginActivity.class);
                    quitBaseLoginPage();
                    finish();

                }
            }


        });



    }

    @Override
    public void onBackPressed() {
        // Back from the system or from ib_left lands here; the keyboard is hidden first, then
        // every mode except 1 leaves at once, while mode 1 finishes only from the confirm listener
        // of the dialog.
        KeyBoardUtils.hide(SetPwdActivity.this, et_regist_pwd);
        //如果是设置密码页面
        if(YZM_TYPE!=1){
            finish();
        }else{
            dialogCancle(this, "您确定要放弃设置密码吗？设置密码让您的账号使用更加便捷哦~", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }


    }

}
