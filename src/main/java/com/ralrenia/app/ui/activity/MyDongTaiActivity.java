/*
 * Shows the user's posts in three tabs, each a DongTaiFragment built with first argument 1 and
 * second argument 2, 0 or 4, matching the titles in list_tab by position. The static flag
 * Constant.NEW_DT_STATUS is shared with other screens. On each resume, a value of 1 jumps to the
 * third tab and 2 jumps to the first, and onDestroy resets the flag to 0. onCreate fills the
 * titles before initFragment, which builds the pager before binding the tabs to it. The add button
 * opens AddDongTaiActivity with type 1.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.ralrenia.app.ui.fragment.DongTaiFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_dongtai)
public class MyDongTaiActivity extends BaseActivity {

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;

    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;

    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();

    private int currentItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        tv_center_title.setText("我的动态");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        list_tab.add("已发布");
        list_tab.add("未通过");
        list_tab.add("草稿");

        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is not cleared here, so every resume selects the same tab again until onDestroy
        // resets it; other values leave the current tab.
        if(Constant.NEW_DT_STATUS == 1) {
            base_viewpager.setCurrentItem(2);
        } else if(Constant.NEW_DT_STATUS == 2) {
            base_viewpager.setCurrentItem(0);
        }
    }

    @Event({R.id.ib_left, R.id.tv_add_zuoping})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_add_zuoping:
                startActivity(new Intent(MyDongTaiActivity.this, AddDongTaiActivity.class).putExtra("type", 1));
                break;
        }
    }

    public void initFragment() {
        list_fragment.clear();

        // Order must match list_tab: index 0 is the first title, 1 the second and 2 the third,
        // because the adapter reads both lists by the same index.
        list_fragment.add(DongTaiFragment.getInstance(1, 2));
        list_fragment.add(DongTaiFragment.getInstance(1, 0));
        list_fragment.add(DongTaiFragment.getInstance(1, 4));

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
        // A limit equal to the tab count, 3, keeps every page's fragment alive while any page is
        // shown.
        base_viewpager.setOffscreenPageLimit(list_tab.size());
        // currentItem is 0 here, so the pager opens on the first tab.
        base_viewpager.setCurrentItem(currentItem);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                // Records the selected page, then calls the fragment's onResume directly so the
                // page can refresh when shown.
                currentItem = i;
                Fragment fragment = list_fragment.get(i);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset so a later visit does not inherit the tab jump asked for by this one.
        Constant.NEW_DT_STATUS = 0;
    }
}
