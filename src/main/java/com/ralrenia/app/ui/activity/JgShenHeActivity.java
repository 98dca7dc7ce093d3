/*
 * Shows three pages of JGShenHeFragment, one per first argument "1", "2" and "3", under the tabs
 * 待审核, 已同意 and 已拒绝. onCreate sets the tab titles once. initFragment rebuilds the fragments,
 * adapter and tabs on every onResume, and myPosition returns the pager to the last selected page.
 * On selection, the adapter is asked for the attached fragment, which is then told to resume.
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
import com.ralrenia.app.ui.fragment.JGShenHeFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 机构-审核事项
 */
@ContentView(R.layout.activity_jg_shenhe)
public class JgShenHeActivity extends BaseActivity {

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
    /**
     * Last selected page, written in onPageSelected and read by setCurrentItem on the next
     * rebuild.
     */
    private int myPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("审核事项");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        list_tab.add("待审核");
        list_tab.add("已同意");
        list_tab.add("已拒绝");

    }

    private void initFragment() {
        // Clearing first keeps exactly three entries even though onResume calls this every time.
        list_fragment.clear();
        // All three pages share 8 as their second argument; only the first argument differs by
        // tab.
        list_fragment.add(JGShenHeFragment.getInstance("1", 8));
        list_fragment.add(JGShenHeFragment.getInstance("2", 8));
        list_fragment.add(JGShenHeFragment.getInstance("3", 8));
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
        base_viewpager.setCurrentItem(myPosition);// 设置默认选中的页卡
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                myPosition = i;
                // The pager may keep showing fragments it restored earlier, so ask it for the shown one.
                Fragment shown = (Fragment) adapter.instantiateItem(base_viewpager, i);
                // instantiateItem may begin a fragment transaction to add the page, and
                // finishUpdate commits it, so the fragment is attached before onResume is called
                // on it.
                adapter.finishUpdate(base_viewpager);
                shown.onResume();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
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
            // Only reached when no fragment with the adapter's tag for position i exists yet;
            // otherwise the existing instance is reused.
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
