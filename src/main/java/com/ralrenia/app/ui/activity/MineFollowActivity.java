/*
 * Shows two FollowFragment pages in a ViewPager under a fixed-width tab strip, the first built
 * with type 1 and the second with type 2. Both get the user id and subject type read from the
 * launching intent. onCreate reads the extras and fills the tab titles before initFragment runs,
 * and initFragment builds the fragments, then the adapter, then the tabs. The adapter and tab
 * titles read list_fragment and list_tab by the same index, so both lists must keep the same
 * length and order. reOtherFragment lets a page ask the other page to reload.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.FollowFragment;
import com.ralrenia.app.utils.PixelUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_mine_follow)

public class MineFollowActivity extends BaseActivity {

    @ViewInject(R.id.ll_root)
    private RelativeLayout ll_root;

    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;

    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;

    private FollowFragment guanzhu;
    private FollowFragment fensi;

    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();

    private int currentItem = 0;
    private int subject_type = 0;
    private String user_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Moves content down by the status bar height from BaseDate, so it starts below the bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        // Gives the tab strip a fixed width of 200dp, converted to pixels for this screen, and
        // lets it wrap its content height.
        int dp_200 = PixelUtils.dip2px(this, 200);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp_200, ViewGroup.LayoutParams.WRAP_CONTENT);
        base_tablayout.setLayoutParams(layoutParams);

        // currentItem keeps 0, the first page, when the extra is absent; user_id likewise stays
        // empty without its extra.
        if(getIntent().hasExtra("currentItem")) {
            currentItem = getIntent().getIntExtra("currentItem", 0);
        }

        if(getIntent().hasExtra("user_id")) {
            user_id = getIntent().getStringExtra("user_id");
        }
        // subject_type falls back to 0 when the extra is missing.
        subject_type = getIntent().getIntExtra("subject_type", 0);

        list_tab.add("关注");
        list_tab.add("粉丝");

        initFragment();
    }

    @Event({R.id.ib_left})
    private void getEvent(View view) {
        if(view.getId() == R.id.ib_left) {
            finish();
        }
    }

    private void initFragment() {
        list_fragment.clear();

        guanzhu = FollowFragment.getInstance(1, user_id, subject_type);
        fensi = FollowFragment.getInstance(2, user_id, subject_type);

        list_fragment.add(guanzhu);
        list_fragment.add(fensi);

        initViewpager();
        initTabLayout();
    }

    private void initTabLayout() {
        for(int i = 0; i < list_tab.size(); i++){
            base_tablayout.addTab(base_tablayout.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);//设置tab和viewPager联动，并布局
    }

    private void initViewpager() {
        FollowAdapter followAdapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(followAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive while either one is shown.
        base_viewpager.setOffscreenPageLimit(1);
        // Set after setAdapter so the starting page from the intent applies; for example,
        // currentItem 1 opens on the second tab.
        base_viewpager.setCurrentItem(currentItem);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                Fragment fragment = list_fragment.get(i);
                // Calls onResume by hand on the newly shown page so it can refresh, since
                // FragmentPagerAdapter keeps both fragments resumed.
                fragment.onResume();
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //刷新其他页面
    public void reOtherFragment(int data_id) {
        // data_id 1 reloads the second page; any other value reloads the first. Valid only after
        // initFragment has set both fields.
        if(data_id == 1) {
            fensi.getNewData();
        } else {
            guanzhu.getNewData();
        }
    }

    //ViewPager的适配器
    private class FollowAdapter extends FragmentPagerAdapter {

        public FollowAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return list_fragment.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_tab.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }
    }
}
