/*
 * Lets the user choose how to join an organization whose id comes in as the "userId" extra and is
 * kept in JGId. One choice opens YiShuJiaInfoActivity with that id and an audit status of "0", and
 * any further steps happen there. The other choice sends the join request at once, without a
 * confirmation dialog. That request shows the server message and closes the screen on status code
 * "200".
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jg_join_sel)
public class JGJoinSelActivity extends BaseActivity {


    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.iv_base_right_seach)
    private ImageView iv_base_right_seach;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    /**
     * Organization id from the "userId" extra; it is null when the extra is missing, and that null
     * is passed on to both join paths.
     */
    private String JGId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("身份选择");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);

        // The search icon is made visible here, but its clicks are not among the ids handled in
        // getEvent.
        iv_base_right_seach.setVisibility(View.VISIBLE);

        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        JGId = getIntent().getStringExtra("userId");

    }

    @Event({R.id.ib_left, R.id.iv_putong,R.id.iv_ysj})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.iv_ysj:
                // Passes the organization id on under the same "userId" key, with "0" as the audit
                // status string.
                startActivity(new Intent(this, YiShuJiaInfoActivity.class)
                        .putExtra("userId", JGId)
                        .putExtra("auditStatus", "0"));
                break;
            case R.id.iv_putong:
                shenqing();
                break;
        }
    }

    //申请加入机构
    private void shenqing() {
        // The message is shown on every successful response; the screen closes only when the
        // status code is "200", so on other codes the user can choose again.
        TrainingApi.getInstAnce().shenqingJoinJG(BASE_SESSION, JGId, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

}
