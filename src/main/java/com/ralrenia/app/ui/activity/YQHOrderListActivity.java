/*
 * Shows order details in two tabs, recorded courses and live courses, each backed by a
 * YQHOrderListFragment created with type 1 or 2. An optional "timeTitle" extra narrows both
 * fragments to one year and month and sets a matching title. Without it, both fragments get 0 for
 * year and month and the title is a general order list. Fragments and tab labels are held in two
 * parallel lists that FollowAdapter reads by index, and the ViewPager is wired before the
 * XTabLayout is bound to it.
 */
package com.ralrenia.app.ui.activity;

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
import com.ralrenia.app.ui.fragment.YQHOrderListFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_yqh_order)
public class YQHOrderListActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.iv_base_right_seach)
    private ImageView iv_base_right_seach;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;
    /**
     * Tab labels, matched by index with list_fragment. Both lists must keep the same length and
     * order, because getCount uses list_fragment and getPageTitle uses list_tab.
     */
    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(YQHOrderListActivity.this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        list_tab.add("录播课程");
        list_tab.add("直播课程");
        // timeTitle must hold at least two dash-separated numbers. For example, "2023-07" gives a
        // title for year 2023, month 07, and passes 2023 and 7 to both fragments. A value without
        // a dash or with non-numeric parts throws here.
        if (getIntent().hasExtra("timeTitle")) {
            String timeString = getIntent().getStringExtra("timeTitle");
            String[] timeStrings = timeString.split("-");
            tv_center_title.setText(timeStrings[0] + "年" + timeStrings[1] + "月份订单明细");
            list_fragment.add(YQHOrderListFragment.getInstance(1, Integer.parseInt(timeStrings[0]), Integer.parseInt(timeStrings[1])));
            list_fragment.add(YQHOrderListFragment.getInstance( 2, Integer.parseInt(timeStrings[0]), Integer.parseInt(timeStrings[1])));
        } else {
            tv_center_title.setText("订单列表");
            list_fragment.add(YQHOrderListFragment.getInstance( 1, 0, 0));
            list_fragment.add(YQHOrderListFragment.getInstance( 2, 0, 0));
        }

        initFragment();
    }

    /**
     * The pager gets its adapter first because setupWithViewPager takes the tab titles from that
     * adapter.
     */
    private void initFragment() {
        initViewpager();
        initTabLayout();
    }

    @Event(value = {R.id.ib_left})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:     //返回
                finish();
                break;
        }
    }

    private void initTabLayout() {
        for (int i = 0; i < list_tab.size(); i++) {
            base_tablayout.addTab(base_tablayout.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    private void initViewpager() {
        FollowAdapter adapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps both fragments alive once they are created.
        base_viewpager.setOffscreenPageLimit(1);
        base_viewpager.setCurrentItem(0);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // onResume is called directly on the fragment whose tab was selected, so it can
                // refresh when shown.
                list_fragment.get(position).onResume();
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


    /**
     * getItem serves the prebuilt fragments from list_fragment rather than creating new ones, so
     * each tab keeps the instance built in onCreate.
     */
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
