/*
 * Shows five tabs of ZhanLanFragment pages in one ViewPager, with a right-hand header button that
 * opens ZhanLanSelActivity. initFragment fills two index-aligned lists, titles and fragments, then
 * sets up the pager before the tab bar so the tabs can read their titles from FollowAdapter. Every
 * page is kept alive, and each page selection calls that fragment's onResume directly.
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
import com.ralrenia.app.ui.fragment.ZhanLanFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_zhanlan)
public class MyZhanLanActivity extends BaseActivity {

    private String userId="";

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;

    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.iv_base_right_addzl)
    private ImageView iv_base_right_addzl;

    /**
     * list_tab and list_fragment are read by position: entry i of each belongs to the same tab, so
     * they must be filled in the same order and to the same length.
     */
    private List<String> list_tab=new ArrayList<>();
    private List<Fragment> list_fragment=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();

        tv_center_title.setText("我的展览");

        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);
        // The add image is only shown here; the click is handled on its container rl_base_right in
        // getEvent.
        iv_base_right_addzl.setVisibility(View.VISIBLE);

        // getStringExtra returns null when no userId extra was passed, replacing the empty
        // default.
        userId=getIntent().getStringExtra("userId");

        initFragment();
    }

    private void initFragment() {
        list_tab.add("全部");
        list_tab.add("已发布");
        list_tab.add("审核中");
        list_tab.add("未通过");
        list_tab.add("草稿");

        // Each fragment is paired with the tab title at the same index: the first tab gets code
        // "", the second "2", the third "1", the fourth "3" and the fifth "4", all with the same
        // two trailing arguments 1 and 1.
        list_fragment.add(ZhanLanFragment.getInstance("",1,1));
        list_fragment.add(ZhanLanFragment.getInstance("2",1,1));
        list_fragment.add(ZhanLanFragment.getInstance("1",1,1));
        list_fragment.add(ZhanLanFragment.getInstance("3",1,1));
        list_fragment.add(ZhanLanFragment.getInstance("4",1,1));

        // The adapter has to be set on the pager before setupWithViewPager links the tab bar to
        // it.
        initViewpager();
        initTabLayout();
    }

    private void initTabLayout() {
        for (int i = 0; i < list_tab.size();i++){
            base_tablayout.addTab(base_tablayout.newTab());
        }
        // Links the tab bar to the pager, so selecting a tab switches the page and the other way
        // round; titles come from FollowAdapter.getPageTitle.
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    private void initViewpager() {
        MyZhanLanActivity.FollowAdapter adapter=new MyZhanLanActivity.FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(adapter);
        // The limit equals the tab count, 5, so every page is within the limit of any current page
        // and none is dropped.
        base_viewpager.setOffscreenPageLimit(list_tab.size());//全部被缓存
        base_viewpager.setCurrentItem(0);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls onResume on the selected fragment directly, so whatever its onResume does
                // runs on every tab switch and not only when the activity resumes.
                list_fragment.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Event(value = {R.id.ib_left, R.id.rl_base_right})
    private void getEvent(View view){
        switch (view.getId()){
            case R.id.ib_left:
                finish();
                break;
            case R.id.rl_base_right:
                startActivity(new Intent(MyZhanLanActivity.this,ZhanLanSelActivity.class));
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
     * Reads list_fragment and list_tab live, so it always reflects their current contents.
     */
    private class FollowAdapter extends FragmentPagerAdapter {

        public FollowAdapter(FragmentManager fragmentManager) {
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
            // The count comes from list_fragment while getPageTitle indexes list_tab, so list_tab
            // must be at least as long.
            return list_fragment.size();
        }
    }
}
