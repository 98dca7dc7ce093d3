/*
 * Footprint screen with eight tabs of viewed-content lists, each fragment built with 5 as an
 * argument. Tapping the right-hand "清空" button opens a confirm dialog that names the current tab.
 * On confirm, clearData maps the selected tab to a category id and asks TrainingApi to clear that
 * history under BASE_SESSION. On a "200" status the current page's fragment empties its list, and
 * the server message is shown either way. selPostion holds the selected tab and is shared by the
 * pager listener, the dialog text and clearData.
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
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.ui.fragment.DongTaiFragment;
import com.ralrenia.app.ui.fragment.NewsListFragment;
import com.ralrenia.app.ui.fragment.SheQuFragment;
import com.ralrenia.app.ui.fragment.StudyFragment;
import com.ralrenia.app.ui.fragment.StudyPackageListFragment;
import com.ralrenia.app.ui.fragment.ZhanLanFragment;
import com.ralrenia.app.ui.fragment.ZhuanFangFragment;
import com.ralrenia.app.ui.fragment.ZuoPingJiFragment;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_favorite)
public class MyHistoryActivity extends BaseActivity {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    /**
     * A LinearLayout bound to rl_root; it only receives the status bar top padding.
     */
    @ViewInject(R.id.rl_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;

    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;

    @ViewInject(R.id.tv_base_right_text_white)
    private TextView tv_base_right_text_white;

    private List<String> list_tab = new ArrayList<>();
    private List<BaseFragment> list_fragment = new ArrayList<>();

    private StudyFragment studyFragment;
    private StudyPackageListFragment studyPackageListFragment;
    private NewsListFragment newsListFragment;
    private SheQuFragment sheQuFragment;
    private ZhanLanFragment zhanLanFragment;
    private ZhuanFangFragment zhuanFangFragment;
    private ZuoPingJiFragment zuoPingJiFragment;
    private DongTaiFragment dongTaiFragment;
    private int selPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        tv_center_title.setText("我的足迹");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        tv_base_right_text_white.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Makes the right-hand label visible and sets its text; its click is handled through
        // rl_base_right.
        tv_base_right_text_white.setVisibility(View.VISIBLE);
        tv_base_right_text_white.setText("清空");
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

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
        //课堂
        studyFragment = StudyFragment.getInstance("", 5);
        //课程套餐
        studyPackageListFragment = StudyPackageListFragment.getInstance("", 5);
        //新闻
        newsListFragment = NewsListFragment.getInstance("", 5);
        //展览
        zhanLanFragment = ZhanLanFragment.getInstance("", 5);
        //专访
        zhuanFangFragment = ZhuanFangFragment.getInstance(5);
        //作品集
        zuoPingJiFragment = ZuoPingJiFragment.getInstance("", 5, 0);
        //社区
        sheQuFragment = SheQuFragment.getInstance("", 5);
        //动态
        dongTaiFragment = DongTaiFragment.getInstance(5, 0);

        // Page order comes from this list, not from creation order, and must match list_tab: 社区
        // sits at index 3 and 展览 at 4.
        list_fragment.clear();
        list_fragment.add(studyFragment);//课堂
        list_fragment.add(studyPackageListFragment);//课程套餐
        list_fragment.add(newsListFragment);//知识
        list_fragment.add(sheQuFragment);//社区
        list_fragment.add(zhanLanFragment);//展览
        list_fragment.add(zhuanFangFragment);//专访
        list_fragment.add(zuoPingJiFragment);//作品集
        list_fragment.add(dongTaiFragment);//动态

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
                showDelDialog();
                break;
        }
    }

    private void showDelDialog() {
        // The message includes the title at selPostion. On confirm the dialog is closed before the
        // request is sent.
        dialog(this, "您确定要清空" + list_tab.get(selPostion) + "足迹吗？", v -> {
            dialogCancel();
            clearData();
        });
    }

    private void clearData() {
        // Maps the tab to a category id, e.g. selPostion 3 (社区) sends 2001. Index 0 falls to the
        // final else and sends 1101, so the starting value of 1 is always overwritten.
        int cat_id = 1;
        if(selPostion == 1) {
            cat_id = 6101;
        } else if(selPostion == 2) {
            // This branch sets the same value as the initializer.
            cat_id = 1;
        } else if(selPostion == 3) {
            cat_id = 2001;
        } else if(selPostion == 4) {
            cat_id = 2201;
        } else if(selPostion == 5) {
            cat_id = 5001;
        } else if(selPostion == 6) {
            cat_id = 1061;
        } else if(selPostion == 7) {
            cat_id = 2701;
        } else {
            cat_id = 1101;
        }

        TrainingApi.getInstAnce().clearHistory(BASE_SESSION, cat_id, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                // The status code is compared as the string "200"; any other code leaves the list
                // as it is.
                if(result.getStatusCode().equals("200")) {
                    // Reads selPostion when the response arrives, so it clears whichever page is
                    // selected at that moment.
                    list_fragment.get(selPostion).clearData();
                }
                // Shows the server's message whether or not the clear succeeded.
                showSnackBar(result.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures only reach the base callback; no message is shown here.
                super.onError(ex, isOnCallback);
            }
        });
    }

    private void initTabLayout() {
        for(int i = 0; i < list_tab.size(); i++){
            base_tablayout.addTab(base_tablayout.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);//设置tab和viewPager联动，并布局
    }

    private void initViewpager() {
        FollowAdapter followAdapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(followAdapter);
        // selPostion is still 0 here, so the pager opens on the first tab. No offscreen limit is
        // set, so ViewPager's default of 1 applies.
        base_viewpager.setCurrentItem(selPostion);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                // Keeps selPostion in step with the visible tab, which decides the dialog title
                // and the category id.
                selPostion = i;
                // Calls onResume by hand on the selected page so it can refresh when shown.
                BaseFragment fragment = list_fragment.get(i);
                fragment.onResume();
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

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

    //ViewPager的适配器
    private class FollowAdapter extends FragmentPagerAdapter {

        public FollowAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // list_fragment holds BaseFragment, returned here as a Fragment for the pager.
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
