/*
 * Screen that hosts a single DongTaiFragment under a title bar that has a back button and a search
 * button. onCreate sets up the immersive status bar and the title, then adds the fragment to
 * R.id.fragment_container in one transaction. Clicks on the back button and the right-hand search
 * area reach getEvent through the xUtils @Event binding.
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
import com.ralrenia.app.ui.fragment.DongTaiFragment;
import com.ralrenia.app.utils.AndroidBug5497Workaround;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_dongtai_list)
public class DongTaiListActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.iv_base_right_seach)
    private ImageView iv_base_right_seach;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        tv_center_title.setText("动态");
        ib_left.setImageResource(R.drawable.back_icon);
        // Padding by the status bar height stops the layout from sitting under the transparent
        // status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // The search icon is hidden by default in the shared title layout, so it has to be made
        // visible here.
        iv_base_right_seach.setVisibility(View.VISIBLE);
        setFragment();
    }

    private void setFragment() {
        DongTaiFragment dongTaiFragment = DongTaiFragment.getInstance(15, 0);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, dongTaiFragment).commit();
    }

    @Event({R.id.ib_left, R.id.rl_base_right})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left://返回
                goBack(this, ib_left);
                break;
            case R.id.rl_base_right:
                // The selPosition extra is passed to the search screen as 8.
                startActivity(new Intent(this, SeachActivity.class).putExtra("selPosition", 8));
                break;
        }
    }
}
