/*
 * Shows a tabbed pager of four live-session list pages, each built from LiveListFragment with its
 * own filter code, plus a release button that only some users see. Creating the view binds the
 * fields, fills the tab titles, builds the matching fragments, attaches them to the pager through
 * ChatAdapter, and only then links the tab layout to the pager. The selected page is kept in
 * mPosition. Each time the fragment resumes, a remote call checks whether the current user is a
 * teacher, and the button is shown only when the reply says isTeacher is 1. Tapping the button
 * opens the waiting-live list when the login check passes; otherwise it shows a login prompt.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.WaitLiveListActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.CheckIsJiangShiBean;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment {
    @BindView(R.id.base_tablayout)
    XTabLayout base_tablayout;
    @BindView(R.id.base_viewpager)
    ViewPager base_viewpager;
    @BindView(R.id.iv_chat_ex_release)
    ImageView iv_chat_ex_release;

    @BindView(R.id.tab_view)
    View tab_view;

    /**
     * Updated by the page listener and used as the starting page when the pager is set up again,
     * so a recreated view returns to the last selected tab.
     */
    private int mPosition = 0;      //当前选中的
    private ArrayList<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root element's layout_* attributes are not
        // applied here.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_live, null);
        // Binding has to come before InitView, because every setup step reads the bound views.
        ButterKnife.bind(this, view);
        InitView();
        return view;

    }

    /**
     * 初始化布局
     */
    private void InitView() {
        tab_view.setVisibility(View.VISIBLE);
        // The list is cleared first so that running onCreateView again does not append a second
        // set of four titles.
        list_tab.clear();
        list_tab.add("全部");
        list_tab.add("直播报名");
        list_tab.add("直播中");
        list_tab.add("直播回放");
        initFragment();
    }

    /**
     * 初始化所有fragment
     */
    private void initFragment() {
        list_fragment.clear();
        // The loop index picks the filter code passed to each page: 0 gives "" (the "全部" tab), and
        // 1, 2 and 3 give "1", "2" and "3". The result is one fragment for each title, in the same
        // order.
        for (int i = 0; i < list_tab.size(); i++) {
            if (i == 0) {
                list_fragment.add(LiveListFragment.getInstance(""));
            } else if (i == 1) {
                list_fragment.add(LiveListFragment.getInstance("1"));
            } else if (i == 2) {
                list_fragment.add(LiveListFragment.getInstance("2"));
            } else if (i == 3) {
                list_fragment.add(LiveListFragment.getInstance("3"));
            }
        }
        // The pager gets its adapter before the tabs are linked, so that setupWithViewPager can
        // read the page count and titles from it.
        initViewpager();
        initTabLayout();
    }

    /**
     * 初始化 tabLayout
     */
    private void initTabLayout() {
        // Blank tabs are added only while the layout has none, which stops tabs from piling up on
        // repeated setup.
        if (base_tablayout.getTabCount() == 0) {
            for (int i = 0; i < list_tab.size(); i++) {
                base_tablayout.addTab(base_tablayout.newTab());
            }
        }
        base_tablayout.setupWithViewPager(base_viewpager);//将TabLayout和ViewPager关联起来。
    }

    /**
     * 初始化 viewpager
     */
    private void initViewpager() {
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        ChatAdapter adapter = new ChatAdapter(getChildFragmentManager());
        base_viewpager.setAdapter(adapter);//给ViewPager设置适配器
        // Keeps one page on each side of the current one alive, so for example moving from tab 0
        // to tab 1 keeps tab 2 ready.
        base_viewpager.setOffscreenPageLimit(1);
        base_viewpager.setCurrentItem(mPosition);//设置当前显示标签
        base_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
            @Override
            public void onPageSelected(int position) {
                mPosition = position;

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so the button follows the current account, for example
        // after the user logs in somewhere else.
        isJiangShi();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void isJiangShi() {
        // The button is hidden before the request, so it stays hidden if the call fails or returns
        // no data.
        iv_chat_ex_release.setVisibility(View.GONE);
        TrainingApi.getInstAnce().getJGPeiXunList(BASE_SESSION, new RequestCallBack<CheckIsJiangShiBean>(getActivity()) {
            @Override
            public void onSuccess(CheckIsJiangShiBean result) {
                super.onSuccess(result);
                // When the data is null, the button stays in the hidden state set above.
                if (result.getData() != null) {
                    int isTeacher = result.getData().getIsTeacher();
                    iv_chat_ex_release.setVisibility(isTeacher == 1 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }


    /**
     * 包含fragment的viewpager 适配器Chat
     */
    private class ChatAdapter extends FragmentPagerAdapter {
        public ChatAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * This returns the instance built in initFragment; the adapter asks for it only when the
         * child manager has no fragment for that position yet.
         */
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
            // The page count comes from list_fragment, while the titles are read from list_tab by
            // the same index, so the two lists must stay the same length.
            return list_fragment.size();
        }

    }

    @OnClick({R.id.iv_chat_ex_release})
    void exRelease(View view) {
        // Only a true result from isLoginNoIntent opens WaitLiveListActivity; any other result
        // shows the "请先登录" message in a snackbar.
        if (isLoginNoIntent(getActivity())) {
            startActivity(new Intent(getActivity(), WaitLiveListActivity.class));
        }else {
            showSnackBar("请先登录");
        }
    }

}
