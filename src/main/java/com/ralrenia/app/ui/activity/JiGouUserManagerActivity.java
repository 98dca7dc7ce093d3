/*
 * Shows the member-management page of an organization as four tabs in a ViewPager. Each tab holds
 * a JgManagerSearchUserFragment created with the category codes "0" to "3" and the value 1. The
 * tab titles and the fragments are kept in two parallel lists, where index i of list_tab names the
 * page at index i of list_fragment. onResume rebuilds the fragments, the adapter and the tabs each
 * time and returns to the page last selected, which myPostion remembers. The header buttons open
 * the invite page or the member search page.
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
import com.ralrenia.app.ui.fragment.JgManagerSearchUserFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jigou_user_manager)
public class JiGouUserManagerActivity extends BaseActivity {


    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;


    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;

    @ViewInject(R.id.iv_base_right_addzl)
    private ImageView iv_base_right_addzl;

    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    //标记viewpager
    private int myPostion = 0;

    /**
     * Filled once in onCreate with four titles, in the same order as the fragments in
     * initFragment: invited, artist, ordinary, unregistered. getPageTitle reads this list by
     * position, so the two lists must stay the same length.
     */
    private List<String> list_tab = new ArrayList<>();
    /**
     * Cleared and refilled in initFragment on every onResume, so it always holds exactly four
     * fragments once the page is visible.
     */
    private List<Fragment> list_fragment = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();


        tv_center_title.setText("成员管理");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        iv_base_right_addzl.setVisibility(View.VISIBLE);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);


        list_tab.add("已邀请");
        list_tab.add("艺术家");
        list_tab.add("普通");
        list_tab.add("未注册");



    }



    /**
     * xUtils routes clicks on all three ids to this method; et_search_key works as a button that
     * opens the search page rather than taking input here.
     */
    @Event({
            R.id.ib_left,
            R.id.rl_base_right,
            R.id.et_search_key,

    })
    private void getEvent(View v) {

        switch (v.getId()){

            case R.id.ib_left:
                finish();

                break;

            case R.id.rl_base_right:
                //邀请新成员
                startActivity(new Intent(JiGouUserManagerActivity.this,JiGouYaoQingUserActivity.class));

                break;

            // The search page gets an empty jigouId and flag 1.
            case R.id.et_search_key:

                //搜索

                startActivity(new Intent(JiGouUserManagerActivity.this, SeachJiGouUserActivity.class)
                        .putExtra("jigouId","")
                        .putExtra("flag",1));



                break;
        }
    }

    /**
     * Runs from onResume, so it runs on first display and again each time the page comes back.
     * Clearing first keeps the list at four fragments rather than adding another four each time.
     */
    private void initFragment() {

        list_fragment.clear();

        list_fragment.add(JgManagerSearchUserFragment.getInstance("0",1));
        list_fragment.add(JgManagerSearchUserFragment.getInstance("1",1));
        list_fragment.add(JgManagerSearchUserFragment.getInstance("2",1));
        list_fragment.add(JgManagerSearchUserFragment.getInstance("3",1));


        // The adapter must be set on the ViewPager before initTabLayout links the tab layout to
        // it.
        initViewpager();

        initTabLayout();

    }

    /**
     * 初始化Tablayout
     */
    private void initTabLayout() {

        // Adds one tab per title, four in total, before the tab layout is linked to the ViewPager.
        for (int i = 0; i < list_tab.size(); i++) {
            base_tablayout.addTab(base_tablayout.newTab());
        }

        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);

    }

    private void initViewpager() {

        FollowAdapter adapter = new FollowAdapter(getSupportFragmentManager());

        // A new FollowAdapter is attached on each resume and reads the current contents of
        // list_fragment and list_tab.
        base_viewpager.setAdapter(adapter);

        // Keeps one page on each side of the current one alive.
        base_viewpager.setOffscreenPageLimit(1);

        //viewpaer的滑动停留项
        base_viewpager.setCurrentItem(myPostion);

        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Remembered only so that the next initViewpager can reselect this page.
                myPostion = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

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


    /**
     * A FragmentPagerAdapter that serves pages from list_fragment and titles from list_tab by the
     * same index; getCount follows the fragment list.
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
