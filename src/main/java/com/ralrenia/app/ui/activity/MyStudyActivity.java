/*
 * Shows four course tabs (video, live, packages and training) in a ViewPager linked to a tab
 * strip, with a back button that closes the screen. The third tab uses MyStudyPackageFragment and
 * the other three use MyStudyFragment with different type strings. All four are created once in
 * onCreate through initFragment, after list_tab is filled. list_tab and list_fragment are
 * index-aligned: the adapter reads page i from list_fragment and its label from list_tab.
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
import com.ralrenia.app.ui.fragment.MyStudyFragment;
import com.ralrenia.app.ui.fragment.MyStudyPackageFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_study)
public class MyStudyActivity extends BaseActivity {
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
     * Selected page index. initViewpager applies it before attaching the listener, so the pager
     * opens on page 0.
     */
    private int currentItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the back handler. Nothing below may touch a view field before
        // this.
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        tv_center_title.setText("我的课堂");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        // Must be filled before initFragment, since the offscreen limit and the tab loop read its
        // size.
        list_tab.add("视频课程");
        list_tab.add("直播课程");
        list_tab.add("课程套餐");
        list_tab.add("培训");
        initFragment();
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
        // Pages 0, 1 and 3 pass "3", "1" and "2" to MyStudyFragment; page 2 is the package list
        // with "1".
        list_fragment.add(MyStudyFragment.getInstance("3"));
        list_fragment.add(MyStudyFragment.getInstance("1"));
        list_fragment.add(MyStudyPackageFragment.getInstance("1"));
        list_fragment.add(MyStudyFragment.getInstance("2"));
        initViewpager();
        initTabLayout();
    }


    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        for (int i = 0; i < list_tab.size(); i++) {
            // One blank tab per label. The link to the pager below then lets selection follow
            // swipes and take labels from getPageTitle.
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
        // A limit of 4 equals the page count, keeping all four tabs loaded after first display.
        base_viewpager.setOffscreenPageLimit(list_tab.size());
        base_viewpager.setCurrentItem(currentItem);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only records the index; nothing rebuilds the pager after onCreate in this class.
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
            // Counts list_fragment, so list_tab must be at least as long or getPageTitle would
            // index past the labels.
            return list_fragment.size();
        }
    }

}
