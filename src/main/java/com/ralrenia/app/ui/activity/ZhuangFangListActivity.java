/*
 * Shows the "专访" list screen by hosting a single ZhuanFangFragment, created with type 0, in the
 * layout's fragment container. The back button closes the screen, and the right-hand header area
 * opens the search screen with selPosition 4.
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
import com.ralrenia.app.ui.base.ToolBarActivity;
import com.ralrenia.app.ui.fragment.ZhuanFangFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jigou_list)
public class ZhuangFangListActivity extends ToolBarActivity {


    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.iv_base_right_seach)
    private ImageView iv_base_right_seach;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ph_actionbar;

    /**
     * Passed to ZhuanFangFragment.getInstance and never changed, so the fragment always gets 0.
     */
    private int FRAGMENT_TYPE=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(ZhuangFangListActivity.this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ph_actionbar.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        tv_center_title.setText("专访");
        iv_base_right_seach.setVisibility(View.VISIBLE);
        // After recreation the fragment manager restores the earlier fragment itself. Adding again
        // only when there is no saved state keeps a duplicate from being stacked in the container.
        if (savedInstanceState == null) {
            setFragment();
        }
    }

    private void setFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, ZhuanFangFragment.getInstance(FRAGMENT_TYPE))
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Search is bound to the rl_base_right container, while iv_base_right_seach is only made
     * visible in onCreate.
     */
    @Event(value = {R.id.ib_left,R.id.rl_base_right}, type = View.OnClickListener.class)
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.rl_base_right:
                startActivity(new Intent(ZhuangFangListActivity.this,SeachActivity.class).putExtra("selPosition",4));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

}
