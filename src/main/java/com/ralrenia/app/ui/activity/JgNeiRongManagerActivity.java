/*
 * Shows four content lists for an organisation in a tabbed ViewPager, each page a different
 * fragment class. onCreate builds the tabs and fragments once. It then replaces any list_fragment
 * entry with a restored fragment of the same class, so the list points at the instances the
 * FragmentManager actually holds. Nothing is rebuilt in onResume. onPageSelected calls onResume
 * directly on the list entry for the chosen page.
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
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.JGDongTaiFragment;
import com.ralrenia.app.ui.fragment.NewsListFragment;
import com.ralrenia.app.ui.fragment.SheQuFragment;
import com.ralrenia.app.ui.fragment.ZhanLanFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 机构-机构内容管理
 */
@ContentView(R.layout.activity_jg_neirong_manager)
public class JgNeiRongManagerActivity extends BaseActivity {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;

    private assortAdapter adapter;
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("内容管理");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Resets the shared static Constant.NEW_DT_STATUS to 0 each time this screen is created.
        Constant.NEW_DT_STATUS = 0;
        // Titles must stay in the same order as the fragments added in initFragment, since
        // getPageTitle and getItem both index by position.
        list_tab.add("知识");
        list_tab.add("动态");
        list_tab.add("展览");
        list_tab.add("社区");

        // Builds the adapter and tabs before the restore swap below; this works because the
        // adapter reads list_fragment on each getItem call rather than copying it.
        initFragment();
        // After a configuration change or process restore, the FragmentManager already holds the
        // earlier fragments, and FragmentPagerAdapter reuses them by tag instead of calling
        // getItem, so the new instances would never be shown. Matching by exact class is
        // unambiguous because the four classes are distinct; for example, a restored
        // JGDongTaiFragment replaces slot 1.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            for (int j = 0; j < list_fragment.size(); j++) {
                if (list_fragment.get(j).getClass() == restored.getClass()) {
                    list_fragment.set(j, restored);
                }
            }
        }
    }

    private void initFragment() {
        list_fragment.add(NewsListFragment.getInstance("", 8));
        list_fragment.add(JGDongTaiFragment.getInstance("", 8));
        // ZhanLanFragment takes a third argument, 1, which the other three fragments do not have.
        list_fragment.add(ZhanLanFragment.getInstance("2", 7,1));
        list_fragment.add(SheQuFragment.getInstance("", 9));
        initViewpager();
        initTabLayout();
    }

    @Event({R.id.ib_left})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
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
        base_viewpager.setCurrentItem(0);// 设置默认选中的页卡
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Relies on the swap in onCreate so that the entry at i is the attached fragment;
                // onResume is called directly, outside the normal lifecycle.
                list_fragment.get(i).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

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

    private class assortAdapter extends FragmentPagerAdapter {
        public assortAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Only called for positions that have no fragment under the adapter's tag yet.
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
