/*
 * Shows three tabs of ZhengShuShenHeFragment pages in one ViewPager with a matching tab bar, and
 * closes on the back button. getAritistsCategory clears and refills the title and fragment lists,
 * which stay index-aligned, and then builds the pager and the tab bar in that order. Unlike the
 * other tab screens, it keeps only the neighbouring pages' views alive, and it calls a fragment's
 * onResume on every page selection.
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
import com.ralrenia.app.ui.fragment.ZhengShuShenHeFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_zhengshu)
public class MyZhenShuActivity extends BaseActivity {

    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;

    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    /**
     * Entry i here is the title for the fragment at index i in list_fragment; both lists are read
     * by position.
     */
    private List<String> list_tab=new ArrayList<>();

    private List<Fragment> list_fragment=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();

        tv_center_title.setText("我的证书");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);

        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);

        // The only caller of getAritistsCategory, so the tabs are built once, during creation.
        getAritistsCategory();
    }

    private void getAritistsCategory() {
        // Both lists are cleared first, so a repeated call rebuilds the three tabs instead of
        // appending three more.
        list_tab.clear();
        list_fragment.clear();
        list_tab.add("审核中");
        list_tab.add("已领取");
        list_tab.add("未通过");
        // Codes are paired with titles by index: the first tab gets "1", the second "2" and the
        // third "3".
        list_fragment.add(ZhengShuShenHeFragment.getInstance("1"));
        list_fragment.add(ZhengShuShenHeFragment.getInstance("2"));
        list_fragment.add(ZhengShuShenHeFragment.getInstance("3"));
        initFragment();
    }

    private void initFragment() {
        // The pager must have its adapter before initTabLayout links the tab bar to it.
        initViewpager();
        initTabLayout();
    }


    @Event(value = {R.id.ib_left})
    private void getEvent(View view){
        switch (view.getId()){
            case R.id.ib_left:
                finish();
                break;
        }
    }

    private void initTabLayout() {
        for (int i = 0; i < list_tab.size();i++){
            base_tablayout.addTab(base_tablayout.newTab());
        }
        // After this the tab bar follows the pager and takes its titles from
        // FollowAdapter.getPageTitle.
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    private void initViewpager() {
        FollowAdapter adapter=new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(adapter);
        // With a limit of 1, only pages next to the current one keep their views; moving from the
        // first tab to the third lets the first page's view be released, and it is rebuilt when
        // the user returns.
        base_viewpager.setOffscreenPageLimit(1);
        base_viewpager.setCurrentItem(0);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls the selected fragment's onResume directly, so its resume code also runs on
                // tab switches.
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

    /**
     * Serves list_fragment and list_tab by position; getCount uses list_fragment, so list_tab must
     * hold at least as many titles.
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
            return list_fragment.size();
        }
    }

}
