/*
 * Shows a titled screen with three swipeable tabs of NewsListFragment lists (published, rejected,
 * drafts) under a tab strip, plus a back button and a button that opens AddNewsActivity. onCreate
 * injects the views, styles the header and fills the tab labels, then builds the pager and tabs
 * through initFragment. initFragment must run after the labels exist, because the offscreen limit
 * and the tab loop read list_tab's size. The static Constant.NEW_DT_STATUS is shared state:
 * onResume reads it to jump to a tab, and onDestroy resets it to 0. list_fragment and list_tab are
 * index-aligned, so position i shows fragment i under label i.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_new)
public class MyNewsActivity extends BaseActivity {
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    private List<String> list_tab = new ArrayList<>();
    /**
     * Pages in pager order. The adapter overwrites entries with the instances it actually
     * attaches, so this list follows the live fragments.
     */
    private List<Fragment> list_fragment = new ArrayList<>();
    private int currentItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @ViewInject fields and wires the @Event handler. Every view field is null
        // until this runs, so it must come before the header setup below.
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        tv_center_title.setText("我的知识");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the root by the height BaseDate reports, so content starts below the status bar
        // that the immersive setup lets the layout extend under.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        list_tab.add("已发布");
        list_tab.add("未通过");
        list_tab.add("草稿");
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status 1 selects index 2 (drafts) and status 2 selects index 0 (published). Any other
        // value, including the 0 written in onDestroy, leaves the current page unchanged.
        if (Constant.NEW_DT_STATUS == 1) {
            base_viewpager.setCurrentItem(2);
        } else if (Constant.NEW_DT_STATUS == 2) {
            base_viewpager.setCurrentItem(0);
        }
    }

    @Event({R.id.ib_left, R.id.tv_add_zuoping})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            // Opens the editor with extra "type" set to 1.
            case R.id.tv_add_zuoping:
                startActivity(new Intent(this, AddNewsActivity.class)
                        .putExtra("type", 1));

                break;
        }
    }

    /**
     * 设置ViewPager
     */
    public void initFragment() {
        list_fragment.clear();
        // Each page gets a status string and 1. The order must match list_tab; for example, index
        // 1 pairs "0" with the 未通过 label.
        list_fragment.add(NewsListFragment.getInstance("2", 1));
        list_fragment.add(NewsListFragment.getInstance("0", 1));
        list_fragment.add(NewsListFragment.getInstance("4", 1));
        initViewpager();
        initTabLayout();
    }


    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        for (int i = 0; i < list_tab.size(); i++) {
            base_tablayout.addTab(base_tablayout.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewpager() {
        FollowAdapter followAdapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(followAdapter);
        // A limit equal to the tab count (3) keeps every page alive, so switching tabs does not
        // recreate the list fragments.
        base_viewpager.setOffscreenPageLimit(list_tab.size());
        base_viewpager.setCurrentItem(currentItem);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // Calls onResume directly on the newly selected page, so it also runs on each tab
                // switch, not only when the activity resumes.
                list_fragment.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared status so a later instance of this screen does not jump tabs based on
        // an old value.
        Constant.NEW_DT_STATUS = 0;
    }

    private class FollowAdapter extends FragmentPagerAdapter {
        public FollowAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            list_fragment.set(position, fragment);
            return fragment;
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
