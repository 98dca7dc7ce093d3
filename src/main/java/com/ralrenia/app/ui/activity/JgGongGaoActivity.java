/*
 * Shows two pages of JGGongGaoFragment under the tabs 已发布 and 草稿. The right-hand title button
 * opens JGFaBuGongGaoActivity. onCreate sets up the title bar and the tab titles. The pager, its
 * fragments and the tabs are built only in onResume through initFragment, which fills
 * list_fragment for the inner adapter to read by position. myPosition remembers the last selected
 * page so the rebuilt pager returns to it. Selecting a page calls onResume on the fragment the
 * FragmentManager actually holds for that page.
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
import com.ralrenia.app.ui.fragment.JGGongGaoFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 机构公告
 */
@ContentView(R.layout.activity_jg_gonggao)
public class JgGongGaoActivity extends BaseActivity {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;
    @ViewInject(R.id.iv_base_right_addzl)
    private ImageView iv_base_right_addzl;


    /**
     * Recreated on every initFragment call; onPageSelected also uses it to get the item id that
     * forms the fragment tag.
     */
    private assortAdapter adapter;
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    /**
     * Tab titles, index-aligned with list_fragment: getPageTitle(i) returns list_tab.get(i), so
     * both lists must keep the same order.
     */
    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();
    /**
     * Index of the last selected page, updated in onPageSelected and passed to setCurrentItem when
     * onResume rebuilds the pager, so coming back from another screen keeps the same tab.
     */
    private int myPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @ViewInject fields and binds the @Event handler; every view access below
        // depends on this running first.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("机构公告");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Shows the right-hand icon; taps on its container rl_base_right are handled in getEvent.
        iv_base_right_addzl.setVisibility(View.VISIBLE);
        // Top padding equal to the status bar height keeps the content clear of the status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        list_tab.add("已发布");
        list_tab.add("草稿");
    }

    private void initFragment() {
        // Each page is a JGGongGaoFragment with its own arguments: "1" with 10 for the first tab
        // and "2" with 11 for the second; this order must match list_tab.
        list_fragment.add(JGGongGaoFragment.getInstance("1", 10));
        list_fragment.add(JGGongGaoFragment.getInstance("2", 11));
        initViewpager();
        initTabLayout();
    }

    @Event({R.id.ib_left, R.id.rl_base_right})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.rl_base_right:
                startActivity(new Intent(JgGongGaoActivity.this, JGFaBuGongGaoActivity.class));
                break;
            default:
                break;
        }
    }

    private void initTabLayout() {
        for (int i = 0; i < list_tab.size(); i++) {
            base_tablayout.addTab(base_tablayout.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);// 将TabLayout和ViewPager关联起来
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);// 设置tab模式，当前为系统默认模式
    }

    private void initViewpager() {
        adapter = new assortAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(adapter);
        base_viewpager.setOffscreenPageLimit(1);
        base_viewpager.setCurrentItem(myPosition);// 设置默认选中的页卡
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                myPosition = i;
                // FragmentPagerAdapter tags each fragment it adds as
                // "android:switcher:<viewId>:<itemId>", and the default getItemId returns the
                // position, so page 1 looks up "android:switcher:<pager id>:1". That finds the
                // instance really attached, which after a restore can differ from
                // list_fragment.get(i).
                Fragment shown = getSupportFragmentManager().findFragmentByTag(
                        "android:switcher:" + base_viewpager.getId() + ":" + adapter.getItemId(i));
                // Skips a fragment that is not added or has no view yet, so onResume is never
                // called on it before its views exist.
                if (shown != null && shown.isAdded() && shown.getView() != null) {
                    shown.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the list before initFragment refills it, so each resume leaves exactly two
        // fragments and the adapter count stays at two.
        list_fragment.clear();
        initFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private class assortAdapter extends FragmentPagerAdapter {
        public assortAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
