/*
 * Account screen that shows the phone number passed in the "phone" extra and offers two rows. One
 * opens CheckPhoneActivity with the number currently shown. The other opens SetPwdActivity with
 * isNew set to 1. The back button closes the screen.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_update_mima)
public class ModifyPwdActivity extends BaseActivity {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;

    @ViewInject(R.id.tv_mima)
    private TextView tv_mima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        tv_center_title.setText("账号管理");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        // If the extra is missing this is null, and the TextView then shows nothing.
        String phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
    }

    @Event({R.id.ib_left, R.id.rl_account_bindphone, R.id.rl_account_updatepwd})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.rl_account_bindphone://绑定手机号码

                // Passes the text the view shows, not the original extra, so an absent number is
                // sent as an empty string.
                startActivity(new Intent(this, CheckPhoneActivity.class).putExtra("phone", tv_phone.getText().toString()));
                break;
            case R.id.rl_account_updatepwd://更改密码
                startActivity(new Intent(this, SetPwdActivity.class).putExtra("isNew", 1));
                break;
        }
    }
}
