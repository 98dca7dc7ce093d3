/*
 * Shows the exhibition screen: a banner fragment at the top and, below it, a tabbed ViewPager that
 * currently holds one ZhanLanFragment page. onCreate injects the views, styles the status bar and
 * sets up the title bar. It then fills list_tab before initFragment builds the fragment list and
 * wires up the pager and tab strip, because the adapter reads both lists by position. A
 * page-change listener records the selected index in selPostion, and the search button turns that
 * index into the selPosition extra for SeachActivity.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.BannerFragment;
import com.ralrenia.app.ui.fragment.ZhanLanFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_exhibition)
public class ExhibitionActivity extends BaseActivity {

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.iv_base_right_seach)
    private ImageView iv_base_right_seach;
    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    /**
     * Tab titles, matched by index to list_fragment. getPageTitle reads this list at the same
     * position the adapter uses for fragments, so it must hold at least as many entries as
     * list_fragment.
     */
    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();
    /**
     * Index of the currently selected page, updated by the pager listener. It starts at 0, which
     * matches the first page shown.
     */
    private int selPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tv_center_title.setText("展览");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pushes the content down by the status-bar height so the title bar is not drawn under the
        // status bar styled above.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        iv_base_right_seach.setVisibility(View.VISIBLE);
        initBanner();
        // Must run before initFragment, because initTabLayout and getPageTitle both read list_tab.
        list_tab.add("展览");
        initFragment();
    }

    private void initBanner() {
        // Puts a BannerFragment into the rl_ex_banner container. replace swaps out any fragment
        // already there. commitAllowingStateLoss commits even after the activity state has been
        // saved, so the change may be lost on restore.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.rl_ex_banner, BannerFragment.getInstance(2201)).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Event({R.id.ib_left, R.id.rl_base_right})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.rl_base_right:
                // With only one page, selPostion stays 0 and the extra sent is 3. If a second page
                // were selected as index 1, the extra would be 5.
                startActivity(new Intent(this, SeachActivity.class).putExtra("selPosition", selPostion == 0 ? 3 : 5));
                break;
        }
    }

    private void initFragment() {
        // Clearing first means a repeated call cannot leave duplicate pages.
        list_fragment.clear();
        list_fragment.add(ZhanLanFragment.getInstance("", 0, 30));
        initViewpager();
        initTabLayout();
    }

    private void initTabLayout() {
        for (int i = 0; i < list_tab.size(); i++) {
            base_tablayout.addTab(base_tablayout.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    private void initViewpager() {
        ExhibitionAdapter mAdapter = new ExhibitionAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(mAdapter);
        // Keeps one page on each side of the current one alive instead of destroying it when it
        // goes off screen.
        base_viewpager.setOffscreenPageLimit(1);
        base_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private class ExhibitionAdapter extends FragmentPagerAdapter {

        public ExhibitionAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance from list_fragment rather than creating a new fragment
            // for each call.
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
