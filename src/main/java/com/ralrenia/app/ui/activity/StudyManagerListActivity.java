/*
 * Shows the course management list as a single page: a ViewPager holding one
 * StudyManagerListFragment, built from the launching intent's "type" extra (0 when absent), with
 * the tab strip and its divider hidden. onCreate fills the tab-title and fragment lists before
 * initFragment attaches the adapter and tab layout, because the adapter reads those lists.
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
import com.ralrenia.app.ui.fragment.StudyManagerListFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_yqh_order)
public class StudyManagerListActivity extends BaseActivity{

    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;
    @ViewInject(R.id.tab_view)
    private View tab_view;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    /**
     * Read by the same index as list_fragment: getCount uses the fragment list's size, and page
     * titles come from here, so each fragment needs a title at the same position.
     */
    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).
                statusBarDarkFont(true, 0.2f).
                init();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status bar height keeps the content below the transparent bar
        // set up by ImmersionBar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);
        // With only one page the tabs add nothing, so the strip and its divider are hidden.
        base_tablayout.setVisibility(View.GONE);
        tab_view.setVisibility(View.GONE);
        tv_center_title.setText("课程管理");
        list_tab.add("课程管理");
        list_fragment.add(StudyManagerListFragment.getInstance(getIntent().getIntExtra("type", 0)));
        initFragment();
    }

    /**
     * 初始化Fragment(tablayout和viewpager)
     */
    private void initFragment(){
        // The adapter is set before the tab layout is linked to the pager, which reads its pages
        // from that adapter.
        initViewpager();

        initTabLayout();
    }

    /**
     * 点击事件
     */
    @Event(value = {R.id.ib_left})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                // 关闭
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
        base_viewpager.setOffscreenPageLimit(1);
        base_viewpager.setCurrentItem(0);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls the selected fragment's onResume directly so it can refresh when paged to;
                // with one page this only fires if the selection changes.
                list_fragment.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves pages straight from list_fragment and titles from list_tab, so both lists must be
     * filled before the adapter is set.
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
