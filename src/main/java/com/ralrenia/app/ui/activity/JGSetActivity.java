/*
 * Settings menu for an organization with two entries: organization info and permission management.
 * The verification status arrives as the "verifyStatus" extra, and only the info entry depends on
 * it. The permission entry always opens.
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

@ContentView(R.layout.activity_jg_set)
public class JGSetActivity extends BaseActivity {


    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    /**
     * Stays 0 when the extra is missing, and with 0 the info entry is allowed.
     */
    private int verifyStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("机构设置");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        verifyStatus = getIntent().getIntExtra("verifyStatus", 0);
    }

    @Event({R.id.ib_left, R.id.tv_set_info, R.id.tv_set_qx})
    private void getEvent(View vi) {
        switch (vi.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_set_info:
                // Status 1 blocks the info editor: it shows a snackbar and returns before any
                // navigation. Every other value, for example 0 or 2, falls through to
                // startActivity.
                if (verifyStatus == 1) {
                    showSnackBar("机构审核中");
                    return;
                }
                startActivity(new Intent(this, JGSetInfoActivity.class));
                break;
            case R.id.tv_set_qx:
                startActivity(new Intent(this, JGSetQuanXianActivity.class));
                break;
        }
    }
}
