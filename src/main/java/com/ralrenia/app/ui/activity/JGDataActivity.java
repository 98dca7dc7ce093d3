/*
 * Shows institution data: onResume and each pull-to-refresh call initUserInfo, which fetches
 * counts through TrainingApi and writes them into eight text views. After a status "200" response
 * it rebuilds the pager adapter and both tab bars over three JGDataFragment pages, which are
 * created once and kept in list_fragment. list_tab, list_fragment and currentItem are shared by
 * the adapter, the tab setup, the page listener and the load-more handler, which forwards to the
 * visible page. After the first layout, ll_hua's height becomes the scroll threshold at which the
 * pinned tab row ll_tab appears.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.ui.fragment.JGDataFragment;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.ralrenia.app.view.ScrollViewExtend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.JGDataBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jg_data)
public class JGDataActivity extends BaseActivity {
    /**
     * Pager whose height is recomputed per page through resetHeight, both when it is rebuilt and
     * on every page selection.
     */
    @ViewInject(R.id.base_viewpager)
    private AutoHeightViewPager base_viewpager;
    /**
     * Both tab bars are bound to the same pager in initTabLayout, so tapping either one switches
     * pages and both follow swipes.
     */
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    @ViewInject(R.id.base_tablayout_too)
    private XTabLayout base_tablayout_too;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.root_base_ll)
    private LinearLayout root_base_ll;


    @ViewInject(R.id.tv_guanzhu)
    private TextView tv_guanzhu;
    @ViewInject(R.id.tv_fensi)
    private TextView tv_fensi;
    @ViewInject(R.id.tv_yuedu)
    private TextView tv_yuedu;
    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;
    @ViewInject(R.id.tv_share)
    private TextView tv_share;
    @ViewInject(R.id.tv_pinglun)
    private TextView tv_pinglun;
    @ViewInject(R.id.tv_dianzan)
    private TextView tv_dianzan;
    @ViewInject(R.id.tv_shoucang)
    private TextView tv_shoucang;
    /**
     * Reports its scroll offset to the listener installed by setScrollChange.
     */
    @ViewInject(R.id.sve_root)
    private ScrollViewExtend sve_root;
    /**
     * Shown or hidden only by the scroll listener, depending on how far sve_root has scrolled past
     * ll_hua.
     */
    @ViewInject(R.id.ll_tab)
    private LinearLayout ll_tab;
    /**
     * Hidden for good by a click on iv_close in getEvent.
     */
    @ViewInject(R.id.ll_paoma)
    private LinearLayout ll_paoma;
    /**
     * Its measured height is the scroll distance at which ll_tab becomes visible.
     */
    @ViewInject(R.id.ll_hua)
    private LinearLayout ll_hua;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any injected field is touched; the following lines would otherwise
        // dereference null views.
        x.view().inject(this);
        ImmersionBar.with(this)
                .init();
        stopMusic();
        tv_center_title.setText("数据分析");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Moves the header content below the status bar by the height that BaseDate reports.
        root_base_ll.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Posted so it runs after layout; calling getHeight directly in onCreate would return 0.
        root_base_ll.post(new Runnable() {
            @Override
            public void run() {
                int heigh = root_base_ll.getHeight();
                // Publishes the header height through a shared static field for code outside this
                // screen.
                Constant.GAME_BAR_HEIGH = heigh;
                getViewY();
            }
        });
        // Only registers listeners; the first data load happens in onResume, which follows
        // onCreate.
        initRefrash();
    }

    private List<String> list_tab = new ArrayList<>();
    private List<BaseFragment> list_fragment = new ArrayList<>();
    //当前viewpager页码
    private int currentItem = 0;
    /**
     * Stays 0 until ll_hua's first layout pass, which also installs the scroll listener that reads
     * it.
     */
    private int viewTabY = 0;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Runs once when the class loads, before onCreate inflates refreshLayout, so that
            // layout gets these header and footer types.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reruns the full load, and the refresh spinner is stopped only in
                // onSuccess.
                initUserInfo();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Before the first successful response the list is empty, so with currentItem 0
                // the check 0 < 0 fails and the footer is closed at once. After loading, with
                // currentItem 2 and size 3, the third fragment receives the call and must finish
                // the load itself.
                if (currentItem < list_fragment.size()) {
                    list_fragment.get(currentItem).activityOnLoadMore(refreshLayout);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void getViewY() {
        final ViewTreeObserver observer = ll_hua.getViewTreeObserver();
        // Fires on every layout pass, so viewTabY tracks ll_hua's current height and the scroll
        // listener is reinstalled each time.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewTabY = ll_hua.getHeight();
                setScrollChange();
            }
        });
    }


    /**
     * 获取机构数据信息
     */
    private void initUserInfo() {
        // BASE_SESSION and BASE_ORGANID come from BaseActivity; the callback is built with this
        // activity.
        TrainingApi.getInstAnce().getJGData(BASE_SESSION, BASE_ORGANID, new RequestCallBack<JGDataBean>(this) {
            @Override
            public void onSuccess(JGDataBean result) {
                super.onSuccess(result);
                // Called before the status check, so the spinner stops even when the response is
                // not "200".
                refreshLayout.finishRefresh();
                //返回成功
                if (result.getStatusCode().equals("200")) {
                    JGDataBean.DataEnteny data = result.getData();
                    // Each count is formatted by StringNumToWan.getNum before display.
                    tv_guanzhu.setText(StringNumToWan.getNum(data.getAttentionCount()));
                    tv_fensi.setText(StringNumToWan.getNum(data.getFansCount()));
                    tv_yuedu.setText(StringNumToWan.getNum(data.getViewCount()));
                    tv_fabu.setText(StringNumToWan.getNum(data.getReleaseCount()));
                    tv_share.setText(StringNumToWan.getNum(data.getShareCount()));
                    tv_pinglun.setText(StringNumToWan.getNum(data.getCommentCount()));
                    tv_dianzan.setText(StringNumToWan.getNum(data.getPraiseCount()));
                    tv_shoucang.setText(StringNumToWan.getNum(data.getFavoriteCount()));

                    // initUserInfo runs on every onResume and every pull-to-refresh. Clearing
                    // first stops titles from piling up across calls. The fragments are made once
                    // and kept, since the pager reattaches the instances it already holds.
                    list_tab.clear();

                    list_tab.add("知识数据");
                    list_tab.add("动态数据");
                    list_tab.add("展览数据");

                    // Filled only on the first successful response; later responses reuse the same
                    // three fragment instances.
                    if (list_fragment.isEmpty()) {
                        list_fragment.add(JGDataFragment.getInstance(0, "news", base_viewpager));
                        list_fragment.add(JGDataFragment.getInstance(1, "dynamic", base_viewpager));
                        list_fragment.add(JGDataFragment.getInstance(2, "exhibition", base_viewpager));
                    }


                    initFragment();
                }
            }

        });
    }

    private void setScrollChange() {
        sve_root.setScrollViewListener(new ScrollViewExtend.OnScrollListener() {

            @Override
            public void onScroll(int y) {
                // With viewTabY 300, a scroll of 250 gives 50, so ll_tab is hidden; at 300 or more
                // the result is 0 or less and ll_tab shows.
                if ((viewTabY - y) <= 0) {
                    ll_tab.setVisibility(View.VISIBLE);
                } else {
                    ll_tab.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * xUtils routes clicks on both views to this method, which tells them apart by id.
     */
    @Event(value = {R.id.ib_left, R.id.iv_close})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.iv_close:
                ll_paoma.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 初始化子类fragment
     */
    private void initFragment() {
        initViewpager();
        initTabLayout();
    }

    /**
     * 重建两个tablayout的标签并关联viewpager
     */
    private void initTabLayout() {
        // Both bars are cleared only when their tab count differs from the number of titles.
        if (list_tab.size() != base_tablayout.getTabCount()) {
            base_tablayout.removeAllTabs();
            base_tablayout_too.removeAllTabs();
        }
        for (int i = 0; i < list_tab.size(); i++) {
            base_tablayout.addTab(base_tablayout.newTab());
            base_tablayout_too.addTab(base_tablayout_too.newTab());
        }
        // Binding to the pager makes the titles come from the adapter's getPageTitle, that is from
        // list_tab.
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        base_tablayout_too.setupWithViewPager(base_viewpager);
        base_tablayout_too.setTabGravity(XTabLayout.GRAVITY_FILL);
    }


    /**
     * viewpager适配器
     */
    private class FollowAdapter extends FragmentPagerAdapter {
        public FollowAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Position i maps straight to list_fragment index i, and getPageTitle reads list_tab
            // at the same index, so both lists must stay the same length.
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

    /**
     * 初始化viewpager
     */
    private void initViewpager() {
        // Resets to the first page if the saved index is past the end of list_tab; with three
        // titles and currentItem 2, 2 < 2 fails and page 2 is kept.
        if (((list_tab.size() - 1) < currentItem)) {
            currentItem = 0;
        }
        // A new adapter is made on each successful response. It reattaches the fragments already in
        // list_fragment.
        FollowAdapter searchAdapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(searchAdapter);
        // The height is reset for the target page before it is selected, so the first frame
        // already matches that page.
        base_viewpager.resetHeight(currentItem);
        // A limit equal to the page count keeps all three fragments alive while switching.
        base_viewpager.setOffscreenPageLimit(list_tab.size());
        base_viewpager.setCurrentItem(currentItem);
        // This setter holds a single listener, so each rebuild replaces the previous one instead
        // of stacking another.
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                LogUtil.e("position--" + i);
            }

            @Override
            public void onPageSelected(int i) {
                // Resizes to the selected page and records it, so load-more and the next rebuild
                // use this page.
                base_viewpager.resetHeight(i);
                base_viewpager.setCurrentItem(i);
                currentItem = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshLayout.setFocusable(true);
        refreshLayout.setFocusableInTouchMode(true);
        refreshLayout.requestFocus();
        // Reloads every time the screen returns to the foreground, which rebuilds the pager and
        // tab bars.
        initUserInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
