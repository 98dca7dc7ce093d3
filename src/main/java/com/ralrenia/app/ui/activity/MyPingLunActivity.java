/*
 * Lists the user's comments in three tabs (approved, pending, rejected), each a
 * PingLunItemFragment in a ViewPager linked to a tab strip, under a toolbar titled by initHead.
 * Each tab is described by a RequestPingLun that carries its label and a verify value.
 * initFragment turns each one into a fragment with that value, and getPageTitle reads labels from
 * the same objects, so both lists stay index-aligned. ButterKnife binds the views before any setup
 * that touches them.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.R;
import com.ralrenia.app.entity.RequestPingLun;
import com.ralrenia.app.ui.base.ToolBarActivity;
import com.ralrenia.app.ui.fragment.PingLunItemFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPingLunActivity extends ToolBarActivity {
    @BindView(R.id.base_tablayout)
    XTabLayout base_tablayout;
    @BindView(R.id.base_viewpager)
    ViewPager base_viewpager;
    private List<RequestPingLun> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pinglun, false);
        // Must follow setContentView so the bound views already exist in the hierarchy.
        ButterKnife.bind(this);
        initHead();
        initTabNet();
    }

    private void initHead() {
        setTitle("我的评论");
    }

    /**
     * 获取TabList
     */
    private void initTabNet() {
        RequestPingLun requestPingLun_0 = new RequestPingLun();
        requestPingLun_0.setTitle("已通过");
        requestPingLun_0.setVerify(10);
        // Explicit indexes equal appending here, because list_tab is empty when onCreate makes its
        // single call. Tab 0 carries verify 10, tab 1 verify 0, and tab 2 verify 20.
        list_tab.add(0,requestPingLun_0);
        RequestPingLun requestPingLun_1 = new RequestPingLun();
        requestPingLun_1.setTitle("待审核");
        requestPingLun_1.setVerify(0);
        list_tab.add(1,requestPingLun_1);
        RequestPingLun requestPingLun_2 = new RequestPingLun();
        requestPingLun_2.setTitle("未通过");
        requestPingLun_2.setVerify(20);
        list_tab.add(2,requestPingLun_2);
        initFragment();
    }


    /**
     * 设置ViewPager
     */
    private void initFragment() {
        list_fragment.clear();
        for (int i = 0; i < list_tab.size(); i++) {
            // Position i gets list_tab[i]'s verify value; for example, position 2 gets 20.
            list_fragment.add(PingLunItemFragment.getInstance(list_tab.get(i).getVerify()));
        }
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
        VedioAdapter followAdapter = new VedioAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(followAdapter);
        // Three pages with a limit of three keeps all tabs loaded after first display.
        base_viewpager.setOffscreenPageLimit(list_tab.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private class VedioAdapter extends FragmentPagerAdapter {
        public VedioAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Labels come from the same RequestPingLun that supplied the page's verify value.
            return list_tab.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }
    }


}
