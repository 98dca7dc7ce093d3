/*
 * Hosts a feedback screen with two tabs: a FeedBackFragment for submitting feedback and a
 * WebFragment showing a web page. onCreate injects the views, styles the status bar and applies
 * AndroidBug5497Workaround. It then calls initFragment, which fills list_tab and list_fragment in
 * matching order before building the pager and tab strip. The soft keyboard is hidden whenever the
 * pager scrolls, when the activity pauses and when it is destroyed, so input started on the submit
 * page does not stay open over the other page or after leaving.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.FeedBackFragment;
import com.ralrenia.app.ui.fragment.WebFragment;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_feed_back)
public class FeedBackActivity extends BaseActivity {

    @ViewInject(R.id.ll_root)
    private RelativeLayout ll_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;
    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        AndroidBug5497Workaround.assistActivity(this);
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        initFragment();
    }

    private void initFragment() {
        // Neither list is cleared first, so this must run once per instance. A second call would
        // leave four titles and four fragments.
        list_tab.add("提交反馈");
        list_tab.add("常见反馈");
        list_fragment.add(new FeedBackFragment());
        list_fragment.add(WebFragment.getInstance("https://m.sample.example/feedback"));
        initViewpager();
        initTabLayout();
    }

    @Event({R.id.ib_left})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                goBack(this, ib_left);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before the superclass teardown runs.
        KeyBoardUtils.hide(this, ib_left);
        super.onDestroy();
    }

    private void initTabLayout() {
        for (int i = 0; i < list_tab.size(); i++) {
            base_tablayout.addTab(base_tablayout.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    private void initViewpager() {
        FollowAdapter mAdapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(mAdapter);
        // Keeps one page on each side alive. With only two pages, both fragments are kept, so the
        // submit page's state survives switching to the web tab.
        base_viewpager.setOffscreenPageLimit(1);
        base_viewpager.setCurrentItem(0);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires repeatedly while a drag is in progress, so the keyboard is dismissed as
                // soon as the user starts swiping.
                KeyBoardUtils.hide(FeedBackActivity.this, base_tablayout);
            }

            @Override
            public void onPageSelected(int position) {
                // Calls onResume on the newly selected fragment, so it runs again each time its
                // tab is chosen.
                list_fragment.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Also hides the keyboard on every scroll-state change, which covers tab taps that
                // scroll the pager without a drag.
                KeyBoardUtils.hide(FeedBackActivity.this, base_tablayout);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Hides the keyboard before the activity goes into the background.
        KeyBoardUtils.hide(this, ib_left);
        super.onPause();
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
        public CharSequence getPageTitle(int position) {
            return list_tab.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }
    }

}
