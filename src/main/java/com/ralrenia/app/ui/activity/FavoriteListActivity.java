/*
 * Shows the user's favourites as eight tabbed pages, one list fragment per content kind, each
 * created with the argument 4. onCreate sets a default title and lets a "title" intent extra
 * override it. It then fills list_tab with eight titles and calls initFragment, which adds eight
 * fragments in the same order before wiring up the pager and tab strip. The adapter maps position
 * i to list_fragment i and list_tab i, so the two lists must keep the same length and order.
 * Whenever a page is selected, its fragment's onResume is called directly so the page can refresh.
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
import com.ralrenia.app.ui.fragment.DongTaiFragment;
import com.ralrenia.app.ui.fragment.NewsListFragment;
import com.ralrenia.app.ui.fragment.SheQuFragment;
import com.ralrenia.app.ui.fragment.StudyFragment;
import com.ralrenia.app.ui.fragment.StudyPackageListFragment;
import com.ralrenia.app.ui.fragment.ZhanLanFragment;
import com.ralrenia.app.ui.fragment.ZhuanFangFragment;
import com.ralrenia.app.ui.fragment.ZuoPingJiFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_favorite)
public class FavoriteListActivity extends BaseActivity {

    @ViewInject(R.id.rl_root)
    private LinearLayout rl_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;
    /**
     * Titles for the pager tabs; entry i labels list_fragment entry i.
     */
    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite, false);
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tv_center_title.setText("我的收藏");
        // Lets callers reuse this screen with their own heading. Without the extra, the default
        // title set above stays.
        if (getIntent().hasExtra("title")) {
            tv_center_title.setText(getIntent().getStringExtra("title"));
        }
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        rl_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // The tab order here must match the fragment order in initFragment. For example, index 4
        // is paired with the ZhanLanFragment, which is added fifth.
        list_tab.add("课堂");
        list_tab.add("课程套餐");
        list_tab.add("知识");
        list_tab.add("社区");
        list_tab.add("展览");
        list_tab.add("专访");
        list_tab.add("作品集");
        list_tab.add("动态");
        initFragment();
    }

    private void initFragment() {
        // Clearing avoids doubled pages if this runs again. list_tab is not cleared here, so it
        // must already hold exactly eight titles.
        list_fragment.clear();
        list_fragment.add(StudyFragment.getInstance("", 4));
        list_fragment.add(StudyPackageListFragment.getInstance("", 4));
        list_fragment.add(NewsListFragment.getInstance("", 4));
        list_fragment.add(SheQuFragment.getInstance("", 4));
        list_fragment.add(ZhanLanFragment.getInstance("", 4));
        list_fragment.add(ZhuanFangFragment.getInstance(4));
        list_fragment.add(ZuoPingJiFragment.getInstance("", 4, 0));
        list_fragment.add(DongTaiFragment.getInstance(4, 0));
        // The pager gets its adapter before the tab strip is linked to it, so the tabs can take
        // their titles from getPageTitle.
        initViewpager();
        initTabLayout();
    }

    @Event({R.id.ib_left})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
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
        FollowAdapter mAdapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(mAdapter);
        // Starts on the first tab.
        base_viewpager.setCurrentItem(0);
        // setOnPageChangeListener keeps a single listener, replacing any earlier one rather than
        // adding to a list.
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls the page fragment's onResume by hand, so it reloads every time its tab is
                // chosen, on top of its normal lifecycle callback. For example, selecting index 7
                // runs the DongTaiFragment's onResume.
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
