/*
 * Manages the signed-in account: it shows the phone number, offers phone rebinding and password
 * setup or change, and handles account cancellation through confirmation dialogs. Each onResume
 * reloads user details from TrainingApi with BASE_SESSION, so the labels refresh after the user
 * returns from the phone or password screens. The click handler reads the password row's label,
 * set from the reply, to pick the next screen.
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
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.UserInfoDetailBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_account)
public class MineAccountActivity extends BaseActivity {
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_mima)
    private TextView tv_mima;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    /**
     * Made visible only after a user-info reply with status 200.
     */
    @ViewInject(R.id.ll_net)
    private LinearLayout ll_net;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("账号管理");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);


    }

    @Event(value = {R.id.ib_left, R.id.rl_account_bindphone, R.id.rl_account_updatepwd, R.id.rl_account_zhuxiao})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();

                break;
            case R.id.rl_account_bindphone:
                String phone = tv_phone.getText().toString();
                startActivity(new Intent(this, BindNewPhoneActivity.class));

                break;
            case R.id.rl_account_updatepwd:
                // Chooses by the label initUserInfo set: "修改密码" goes to ModifyPwdActivity with the
                // current phone, and any other text goes to SetPwdActivity with isNew 1 and
                // YZM_TYPE 1. Before the first reply arrives, the layout's text decides.
                if (tv_mima.getText().toString().equals("修改密码")) {
                    startActivity(new Intent(this, ModifyPwdActivity.class).putExtra("phone", tv_phone.getText().toString()));

                } else {
                    startActivity(new Intent(this, SetPwdActivity.class).putExtra("isNew", 1).putExtra("YZM_TYPE", 1));

                }

                break;
            case R.id.rl_account_zhuxiao:
                // Confirming closes this dialog and opens a second notice, and no request is sent
                // from this screen.
                dialog(MineAccountActivity.this, "您确定要注销当前账号吗？" + "当您注销账号后，我们将删除或匿名化处理您的个人信息。", view1 -> {
                    dialogCancel();
                    tishi();

                });
                break;
            default:
                break;

        }
    }

    private void tishi() {
        dialog(MineAccountActivity.this, "您已提交审核，审核成功后我们将删除或匿名化处理您的个人信息。审核期间您登录此账号将终止注销流程，终止后继续保留此账号。", view1 -> {dialogCancel();});
    }

    private void initUserInfo() {
        TrainingApi.getInstAnce().getUserInfoDetail(BASE_SESSION, new RequestCallBack<UserInfoDetailBean>(this) {
            @Override
            public void onSuccess(UserInfoDetailBean result) {
                super.onSuccess(result);

                // The status is compared as a string, and any other code leaves the labels and
                // ll_net as they were.
                if (result.getStatusCode().equals("200")) {
                    UserInfoDetailBean.DataEntity data = result.getData();
                    tv_phone.setText(data.getPhone());
                    // isNew 1 or 3 labels the row for setting a password, and any other value
                    // labels it for changing one; for example, isNew 2 gives "修改密码".
                    if (data.getIsNew() == 3 || data.getIsNew() == 1) {
                        tv_mima.setText("密码设置");

                    } else {
                        tv_mima.setText("修改密码");
                    }
                    ll_net.setVisibility(View.VISIBLE);

                }


            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, including the first one after onCreate.
        initUserInfo();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
