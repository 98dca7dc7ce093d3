/*
 * Hosts one SheQuFragment for a given userId inside fragment_container, below a header with a
 * title and back button. The fragment is placed in onCreate and placed again in onResume whenever
 * the shared BaseDate.isRefrash flag is set; this screen then clears the flag.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.SheQuFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_shequ)
public class MySheQuActivity extends BaseActivity {
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    /**
     * Overwritten in onCreate by the intent extra; getStringExtra returns null when that extra is
     * absent.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        tv_center_title.setText("我的社区");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Must be read before setFragment, which passes it to the fragment along with 1.
        userId = getIntent().getStringExtra("userId");
        setFragment();
    }

    private void setFragment() {
        // This uses replace, so each call swaps out any SheQuFragment already in
        // fragment_container for a fresh one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, SheQuFragment.getInstance(userId, 1)).commit();
    }

    @Event({R.id.ib_left})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after the swap, so one request triggers a single rebuild. Resumes
        // without the flag keep the current fragment.
        if (BaseDate.isRefrash) {
            setFragment();
            BaseDate.isRefrash = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
