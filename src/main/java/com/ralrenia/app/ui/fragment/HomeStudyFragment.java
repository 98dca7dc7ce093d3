/*
 * Shows a three-page tabbed pager of course fragments under a root padded by the status bar
 * height, with a search button in the header. onCreateView binds the views and applies the
 * padding. InitView then fills the tab titles, and initFragment creates the three child fragments,
 * sets up the pager and finally links the tab layout to it. The selected page index mPosition is
 * updated by the page-change listener and read by the search click. setUserVisibleHint exchanges
 * that index with the shared Constant.coursePage so the chosen page carries over between visits.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.SeachActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeStudyFragment extends BaseFragment {

    @BindView(R.id.base_tablayout)
    XTabLayout base_tablayout;
    @BindView(R.id.base_viewpager)
    ViewPager base_viewpager;
    @BindView(R.id.tab_view)
    View tab_view;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private int mPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_study, null);
        ButterKnife.bind(this, view);
        // Top padding equal to the status bar height keeps the tabs from sitting under the status
        // bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        InitView();
        return view;
    }

    /**
     * Tab titles, kept index for index with list_fragment, because getPageTitle(i) reads this list
     * while getItem(i) reads the other.
     */
    private ArrayList<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();

    private void InitView() {
        tab_view.setVisibility(View.GONE);
        // Clearing first keeps exactly three titles when the view is created again for the same
        // fragment instance.
        list_tab.clear();
        list_tab.add("视频课程");
        list_tab.add("直播课程");
        list_tab.add("课程套餐");
        initFragment();
    }

    private void initFragment() {
        list_fragment.clear();
        list_fragment.add(new StudyHomeFragment());
        list_fragment.add(new LiveFragment());
        list_fragment.add(new CourseHomeFragment());
        // The pager is set up before the tabs because setupWithViewPager needs the adapter already
        // attached so it can read the page titles.
        initViewpager();
        initTabLayout();
    }

    private void initTabLayout() {
        // Tabs are added only when the layout has none, so a repeat call does not double them
        // before the pager link rebuilds them.
        if (base_tablayout.getTabCount() == 0) {
            for (int i = 0; i < list_tab.size(); i++) {
                base_tablayout.addTab(base_tablayout.newTab());
            }
        }
        base_tablayout.setupWithViewPager(base_viewpager);
    }


    private void initViewpager() {
        ChatAdapter adapter = new ChatAdapter(getChildFragmentManager());
        base_viewpager.setAdapter(adapter);
        // Keeps one page on each side of the current page alive while swiping.
        base_viewpager.setOffscreenPageLimit(1);
        base_viewpager.setCurrentItem(mPosition);
        base_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.e("onViewCreated-----pack--onPageSelected----" + mPosition);
                // The stored index drives seach and is written back to Constant.coursePage in
                // setUserVisibleHint.
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves pages directly from list_fragment. FragmentPagerAdapter keeps created pages in the
     * child fragment manager, so getItem is only asked for a page that is not already held there.
     */
    private class ChatAdapter extends FragmentPagerAdapter {

        public ChatAdapter(FragmentManager fm) {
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
    public void onResume() {
        super.onResume();
        LogUtil.e("livePlayActivity---setUserVisibleHint--live---onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.iv_base_right_seach)
    void seach(View view) {
        int seachType = 0;
        // Only the third page (index 2) sends search type 1; pages 0 and 1 send 0.
        if (mPosition == 2) {
            seachType = 1;
        }
        startActivity(new Intent(getActivity(), SeachActivity.class).putExtra("selPosition", seachType));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("onViewCreated-----pack------" + Constant.coursePage + "------" + mPosition);
        if (isVisibleToUser) {
            base_viewpager.setCurrentItem(Constant.coursePage);
        }
        Constant.coursePage = mPosition;
    }
}
