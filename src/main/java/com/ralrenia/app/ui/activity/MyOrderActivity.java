/*
 * Shows three tabs of MyOrderFragment order lists (all, awaiting payment, completed) in a
 * ViewPager linked to a tab strip, with a back button in the header. onCreate only injects views,
 * styles the header and fills the labels. The pages, adapter and tabs are built in onResume
 * through initFragment, so they are rebuilt every time the screen returns to the foreground.
 * currentItem survives those rebuilds: the page listener records the selected index, and
 * initViewpager applies it to the new adapter.
 */
package com.ralrenia.app.ui.activity;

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
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_order)
public class MyOrderActivity extends BaseActivity {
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
    private List<Fragment> list_fragment = new ArrayList<>();
    /**
     * Index of the last selected page, starting at 0. It is kept across onResume rebuilds so the
     * user comes back to the same tab.
     */
    private int currentItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the back handler. It must precede any use of those
        // fields.
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        tv_center_title.setText("我的订单");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pushes the content below the status bar by the height BaseDate reports.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        // Labels must be in place before the first onResume, since initFragment's tab loop and
        // offscreen limit read this list's size.
        list_tab.add("全部订单");
        list_tab.add("待支付");
        list_tab.add("已完成");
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
        // Each resume builds new fragment instances and a new adapter, replacing the ones from the
        // previous visit.
        initFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 设置ViewPager
     */
    public void initFragment() {
        list_fragment.clear();
        // The empty string goes to the first tab, and "2" and "10" go to the next two,
        // index-aligned with list_tab.
        list_fragment.add(MyOrderFragment.getInstance(""));
        list_fragment.add(MyOrderFragment.getInstance("2"));
        list_fragment.add(MyOrderFragment.getInstance("10"));
        initViewpager();
        initTabLayout();
    }


    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        // Adds one tab per label, then links the strip to the pager so selection follows swipes
        // and labels come from getPageTitle.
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
        // Three pages with a limit of three keeps every tab loaded.
        base_viewpager.setOffscreenPageLimit(list_tab.size());
        // Reapplies the tab recorded before the rebuild; on the first resume this is 0.
        base_viewpager.setCurrentItem(currentItem);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only records the index; the value is read back on the next rebuild in onResume.
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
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
