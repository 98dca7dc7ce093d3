/*
 * Shows a screen for applying for a number, and its one option opens YiShuJiaInfoActivity. It
 * reads the draft flag and audit status from its own intent in onCreate and passes both on
 * unchanged when that option is tapped.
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

@ContentView(R.layout.activity_yqh_sel)
public class YunQiaoHaoSelActivity extends BaseActivity {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;//返回
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;//标题
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;//根布局

    private int hasDraft;
    private String auditStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("申请云桥号");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        // auditStatus is null if the caller sent no such extra, and hasDraft falls back to 0; both
        // are forwarded as they are.
        auditStatus = getIntent().getStringExtra("auditStatus");
        hasDraft = getIntent().getIntExtra("hasDraft", 0);

    }

    //####################################################################### 触发事件
    @Event({R.id.ib_left, R.id.tv_yishujia})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_yishujia:
                // The extras are passed under the same keys they were read with, so
                // YiShuJiaInfoActivity receives exactly what this screen was given.
                startActivity(new Intent(this, YiShuJiaInfoActivity.class)
                        .putExtra("hasDraft", hasDraft)
                        .putExtra("auditStatus", auditStatus));
                break;
        }
    }
}
