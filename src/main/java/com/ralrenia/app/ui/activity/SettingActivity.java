/*
 * Settings screen showing the cache size, links to account, address, about and agreement pages,
 * and a logout action. onCreate sets up the bar and the cache label and hides account management
 * when BASE_ORGANID is set; onResume refreshes the logout row from the stored login token and the
 * WiFi switch from the current connection. Taps reach the getEvent handler bound by xUtils, and
 * logout clears the session values held in BaseDate, SPUtil and PreferencesUtils along with sticky
 * EventBus events. The picture, camera and local switches write straight into static BaseDate
 * fields through onCheckedChanged, which initSetView registers.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.CleanMessageUtil;
import com.ralrenia.app.utils.NetUtils;
import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.DialogUtil;
import com.hyphenate.easeui.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_settting)
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.switch_jpush)
    private Switch switch_jpush;

    @ViewInject(R.id.switch_pic)
    private Switch switch_pic;

    @ViewInject(R.id.switch_camera)
    private Switch switch_camera;

    @ViewInject(R.id.switch_local)
    private Switch switch_local;
    @ViewInject(R.id.view_xian)
    private View view_xian;

    @ViewInject(R.id.switch_wifi)
    private Switch switch_wifi;


    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.pb_clear)
    private ProgressBar pb_clear;
    @ViewInject(R.id.tv_carch)
    private TextView tv_carch;

    @ViewInject(R.id.tv_tuichu)
    private LinearLayout tv_tuichu;

    @ViewInject(R.id.ll_manager_user)
    private LinearLayout ll_manager_user;
    @ViewInject(R.id.view_xian_manager)
    private View view_xian_manager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(SettingActivity.this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("设置");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Shows the cache size when the screen opens; the clear action calls it again to show the
        // new size.
        initCarch();

        // A non-empty organization id hides the personal account management row and its divider;
        // an empty one leaves them as laid out.
        if (StringUtils.isEmpty(BASE_ORGANID)) {

        } else {
            //机构隐藏 个人账号管理
            ll_manager_user.setVisibility(View.GONE);
            view_xian_manager.setVisibility(View.GONE);
        }
    }

    @Event({R.id.ib_left, R.id.tv_tuichu, R.id.rl_clear
            , R.id.ll_about, R.id.ll_manager_address
            , R.id.ll_user, R.id.ll_yinse
            , R.id.ll_manager_user
    })
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left://返回
                finish();
                break;
            case R.id.tv_tuichu://退出登录
                // Nothing is cleared until the user confirms in the dialog.
                dialogCancle(this, "您确定退出登录吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Constant.FROME_JIGOU = 6;
                        // Clears session and login values; an empty login token is what makes
                        // onResume hide the logout row.
                        BaseDate.setSessionId(SettingActivity.this, "");
                        BaseDate.setIsArt(SettingActivity.this, 0);
                        BaseDate.setIsVip(SettingActivity.this, 0);
                        BaseDate.setIsOrg(SettingActivity.this, 0);
                        BaseDate.setSecurityToken(SettingActivity.this,"");
                        BaseDate.setSecretKeyId(SettingActivity.this,"");
                        BaseDate.setLogin_token(SettingActivity.this,"");
                        BaseDate.setLogin_organid(SettingActivity.this,"");
                        SPUtil.setParam(SettingActivity.this, SPUtil.Huanxinid, "");
                        SPUtil.setParam(SettingActivity.this, SPUtil.HuanxinPD, "");
                        SPUtil.setParam(SettingActivity.this, SPUtil.HuanxinNM, "");
                        SPUtil.setParam(SettingActivity.this, SPUtil.Headportrait, "");
                        SPUtil.setParam(SettingActivity.this, "name", "");
                        SPUtil.setParam(SettingActivity.this, "logoUrl", "");
                        // Removes every sticky event so a later subscriber does not receive state
                        // posted during the ended session.
                        EventBus.getDefault().removeAllStickyEvents();
                        BaseDate.setLogin_organid(SettingActivity.this, "");
                        PreferencesUtils.putBoolean(SettingActivity.this, "newIsJiGou", false);
                        // Finishes this activity and then closes the confirmation dialog.
                        finish();
                        dialogCancel();
                    }
                });
                break;
            case R.id.rl_clear://清除缓存
                // Re-reads the size right after the clear call so the label shows the state after
                // clearing.
                CleanMessageUtil.clearAllCache(this);
                initCarch();
                showSnackBar("清除缓存成功");
                break;
            case R.id.ll_about://关于
                startActivity(new Intent(SettingActivity.this, MineAboutActivity.class));
                break;
            case R.id.ll_manager_user://账号管理
                // isLogin decides whether the account page opens; when it returns false nothing is
                // started here.
                if (isLogin(SettingActivity.this)) {
                    startActivity(new Intent(SettingActivity.this, MineAccountActivity.class));
                }

                break;
            case R.id.ll_manager_address:
                if (isLogin(SettingActivity.this)) {
                    startActivity(new Intent(SettingActivity.this, AddressListActivity.class));
                }

                break;
            case R.id.ll_user://用户协议
                startActivity(new Intent(SettingActivity.this, WebActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "https://m.app.example/useragree")
                );
                break;
            case R.id.ll_yinse://隐私协议
                startActivity(new Intent(SettingActivity.this, WebActivity.class)
                        .putExtra("title", "隐私协议")
                        .putExtra("url", "https://m.app.example/privacy")
                );
                break;
        }


    }

    /**
     * Copies the static BaseDate flags into the three switches before the listeners are attached,
     * so these setChecked calls do not reach onCheckedChanged.
     */
    private void initSetView() {
        //图片
        if (BaseDate.isPic) {
            switch_pic.setChecked(true);
        } else {
            switch_pic.setChecked(false);
        }
        //摄像头
        if (BaseDate.isCamera) {
            switch_camera.setChecked(true);
        } else {
            switch_camera.setChecked(false);
        }



        //本地
        if (BaseDate.isLocal) {
            switch_local.setChecked(true);
        } else {
            switch_local.setChecked(false);
        }




        switch_jpush.setOnCheckedChangeListener(this);
        switch_pic.setOnCheckedChangeListener(this);
        switch_camera.setOnCheckedChangeListener(this);
        switch_local.setOnCheckedChangeListener(this);


        // By the time onClick runs, the Switch has already toggled itself: a tap that turns it on
        // is undone and the help dialog shown, while a tap that turns it off opens the system WiFi
        // settings.
        switch_wifi.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (switch_wifi.isChecked()) {
                    switch_wifi.setChecked(false);
                    showHelpDialog();
                } else {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A blank login token means logged out, so the logout row and its divider are hidden; this
        // runs on every resume and so updates after returning from other screens.
        if (StringUtils.isBlank(BaseDate.getLogin_token(SettingActivity.this))) {
            view_xian.setVisibility(View.GONE);
            tv_tuichu.setVisibility(View.GONE);
        } else {
            view_xian.setVisibility(View.VISIBLE);
            tv_tuichu.setVisibility(View.VISIBLE);
        }


        // The switch mirrors whether WiFi is active at resume; setChecked here does not fire the
        // click listener set in initSetView.
        if (NetUtils.isWiFiActive(this)) {
            switch_wifi.setChecked(true);
        } else {
            switch_wifi.setChecked(false);
        }
    }

    /**
     * Confirm-style dialog: the positive button only closes it, while the negative one closes it
     * and opens the system WiFi settings.
     */
    private void showHelpDialog() {
        final View layout = View.inflate(SettingActivity.this, R.layout.dialog_custom_tishi, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(layout, this);
        dialog.show();


        TextView btn_dialog_positive = (TextView) layout.findViewById(R.id.btn_dialog_positive);
        TextView tv_dialog_message = (TextView) layout.findViewById(R.id.tv_dialog_message);
        tv_dialog_message.setText("您确定要打开该按钮吗？打开后视频可以在非WiFi状态下播放，并产生相应的流量费用");

        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        TextView btn_dialog_negative = (TextView) layout.findViewById(R.id.btn_dialog_negative);
        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });

    }

    /**
     * 显示缓存大小
     */
    private void initCarch() {
        // If reading the size throws, the stack trace is printed and the progress bar stays
        // visible because the hide step is skipped.
        try {
            String totalCacheSize = CleanMessageUtil.getTotalCacheSize(SettingActivity.this);
            tv_carch.setText(totalCacheSize + "");
            pb_clear.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each case writes the new checked state into the matching static BaseDate flag, which
     * initSetView reads back the next time it runs.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.switch_pic:

                if (b) {
                    BaseDate.isPic = true;
                } else {
                    BaseDate.isPic = false;
                }
                break;
            case R.id.switch_camera:
                if (b) {
                    BaseDate.isCamera = true;
                } else {
                    BaseDate.isCamera = false;
                }
                break;
            case R.id.switch_local:
                if (b) {
                    BaseDate.isLocal = true;
                } else {
                    BaseDate.isLocal = false;
                }
                break;


        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

}
