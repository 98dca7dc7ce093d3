/*
 * Shows knowledge articles split into categories, one tab and one pager page per category.
 * onCreate injects the views, styles the status bar and title bar, then asks the server for the
 * category list. When the request succeeds, the categories fill list_tab, a NewsListFragment is
 * built for each one in list_fragment, and the pager and tab bar are set up in that order.
 * NewsAdapter reads both lists by position, so they must stay the same length and order.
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
import com.ralrenia.app.ui.base.ToolBarActivity;
import com.ralrenia.app.ui.fragment.NewsListFragment;
import com.ralrenia.app.utils.ListUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.NewsCategoryBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//知识栏目的界面
@ContentView(R.layout.activity_news)
public class NewsActivity extends ToolBarActivity {

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.iv_base_right_seach)
    private ImageView iv_base_right_seach;

    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;

    /**
     * Categories in the order the server returned them; the adapter takes page titles from here by
     * position.
     */
    private List<NewsCategoryBean.DataList> list_tab = new ArrayList<>();
    /**
     * One fragment per category, at the same index as its category in list_tab.
     */
    private List<Fragment> list_fragment = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any @ViewInject field is used; until then those fields are null.
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tv_center_title.setText("知识");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        iv_base_right_seach.setVisibility(View.VISIBLE);
        // Top padding equals the status bar height, so the content starts below the status bar
        // that ImmersionBar styles.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        initNetInfo();
    }

    @Event(value = {R.id.ib_left, R.id.rl_base_right})//返回键和搜索键的点击事件
    private void getEvent(final View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.rl_base_right://搜索框的点击事件，把选中的位置值进行传值
                startActivity(new Intent(this, SeachActivity.class)
                        .putExtra("selPosition", 2));
                break;
        }
    }
    private void initNetInfo() {
        // Asks for categories with the argument "0". Only onSuccess is overridden, so if the
        // request fails nothing is built and the pager stays empty.
        TrainingApi.getInstAnce().setGetNewsCategory("0", new RequestCallBack<NewsCategoryBean>() {
            @Override
            public void onSuccess(NewsCategoryBean result) {
                super.onSuccess(result);
                List<NewsCategoryBean.DataList> dataList = result.getData().getDataList();
                InitView(dataList);
            }
        });
    }

    private void InitView(List<NewsCategoryBean.DataList> data) {
        // Clearing first makes a repeat call replace the old categories rather than add to them.
        // Null or empty data leaves zero categories and an empty pager.
        list_tab.clear();
        if (!ListUtils.isEmpty(data)) {
            list_tab.addAll(data);
        }
        initFragment();
    }

    //局部初始化tab和viewpager控件
    private void initFragment() {
        list_fragment.clear();
        for (int i = 0; i < list_tab.size(); i++) {
            // The id becomes a String by concatenation, so id 5 is passed as "5".
            list_fragment.add(NewsListFragment.getInstance(list_tab.get(i).getId() + ""));
        }
        // The adapter is set on the pager before the tabs are linked to it, because the tab titles
        // come from the adapter's getPageTitle.
        initViewpager();
        initTabLayout();
    }

    //局部初始化tab控件
    private void initTabLayout() {
        for (int i = 0; i < list_tab.size(); i++) {
            // Adds one blank tab for each category before the tab bar is linked to the pager.
            base_tablayout.addTab(base_tablayout.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager); //通过viewpapger关联tablayout
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    //局部初始化viewpapger控件
    private void initViewpager() {
        NewsAdapter learnAdapter = new NewsAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(learnAdapter);
        // The limit equals the page count, so every page stays loaded. With 4 categories the limit
        // is 4.
        base_viewpager.setOffscreenPageLimit(list_fragment.size()); //缓存全部页面
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    //填充viewpager的自定义适配器
    private class NewsAdapter extends FragmentPagerAdapter {

        public NewsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_tab.get(position).getName();
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }
    }
}
