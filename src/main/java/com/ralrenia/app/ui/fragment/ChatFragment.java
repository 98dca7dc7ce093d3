/*
 * Hosts a three-page pager of ChatListFragment instances under a tab strip, one page per category
 * id ("", "2", "3"), plus buttons to publish a post, open search and jump to the third page.
 * initFragment builds the page list, then initViewpager attaches the adapter and a page listener,
 * and initTabLayout links the tabs, whose titles come from list_tab through the adapter. Selecting
 * a page writes that page's category into the shared Constant.SHEQU_PINGLUN, which
 * ChatListFragment.onResume compares with its own category. Whenever the first page is shown,
 * getIsNewSheQu asks the server whether followed content is new and toggles the tv_go hint.
 * Setting BaseDate.isRefrash before a resume rebuilds all pages and returns to the first.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ralrenia.app.ui.activity.SheQuImageTextActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.LogUtil;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.SheQuIsNewBean;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends BaseFragment {

    @BindView(R.id.iv_chat_ex_release)
    ImageView iv_chat_ex_release; // 发布
    @BindView(R.id.base_tablayout)
    XTabLayout base_tablayout;
    @BindView(R.id.base_viewpager)
    ViewPager base_viewpager;
    @BindView(R.id.tv_go)
    TextView tv_go; // 关注有新内容时的提示
    @BindView(R.id.ll_root)
    LinearLayout ll_root;


    /**
     * Index of the selected page; initViewpager opens the pager on it, and onResume resets it to 0
     * before a rebuild.
     */
    private int mPosition = 0;
    /**
     * Tab titles; their order fixes each page's category, and the adapter reads titles by index
     * from here.
     */
    private ArrayList<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_chat, null);
        ButterKnife.bind(this, root);
        // Top padding equal to the status bar height keeps the content below the status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);
        InitView();
        return root;
    }

    private void InitView() {
        // Clearing first lets a repeat call from onResume end with exactly three titles instead of
        // appending more.
        list_tab.clear();
        list_tab.add("全部");
        list_tab.add("热门");
        list_tab.add("关注");
        initFragment();
    }

    // 创建碎片布局
    private void initFragment() {
        list_fragment.clear();
        for (int i = 0; i < list_tab.size(); i++) {
            // Tab index maps to category id: 0 to "", 1 to "2", 2 to "3". These must equal the
            // values onPageSelected stores in Constant.SHEQU_PINGLUN, or the comment-count update
            // in ChatListFragment.onResume never matches a page.
            if (i == 0) {
                ChatListFragment tab1 = ChatListFragment.getInstance("");
                list_fragment.add(tab1);
            } else if ((i == 1)) {
                ChatListFragment tab2 = ChatListFragment.getInstance("2");
                list_fragment.add(tab2);
            } else if ((i == 2)) {
                ChatListFragment tab3 = ChatListFragment.getInstance("3");
                list_fragment.add(tab3);
            }
        }
        // The pager gets its adapter before the tab strip is linked, because setupWithViewPager
        // reads page titles from that adapter.
        initViewpager();
        initTabLayout();
    }

    private void initTabLayout() {
        // Blank tabs are added only when none exist, so a rebuild does not add a second set.
        if (base_tablayout.getTabCount() == 0) {
            for (int i = 0; i < list_tab.size(); i++) {
                base_tablayout.addTab(base_tablayout.newTab());
            }
        }
        base_tablayout.setupWithViewPager(base_viewpager);
    }

    // ViewPager适配器
    private void initViewpager() {
        ChatAdapter chatAdapter = new ChatAdapter(getChildFragmentManager());
        base_viewpager.setAdapter(chatAdapter);
        // A limit equal to the page count (3) keeps every page's fragment alive, so switching tabs
        // does not recreate a list or lose its paging state.
        base_viewpager.setOffscreenPageLimit(list_fragment.size());
        base_viewpager.setCurrentItem(mPosition);
        base_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch publishes the page's category id for ChatListFragment.onResume; only
                // the first page re-checks for new followed content, and the other pages hide the
                // hint.
                mPosition = position;
                if (position == 0) {
                    Constant.SHEQU_PINGLUN = "";
                    getIsNewSheQu();
                } else if (position == 1) {
                    Constant.SHEQU_PINGLUN = "2";
                    tv_go.setVisibility(View.GONE);
                } else {
                    Constant.SHEQU_PINGLUN = "3";
                    tv_go.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    // 圈子列表
    private class ChatAdapter extends FragmentPagerAdapter {

        public ChatAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls this only when the
            // fragment manager holds no fragment for that position.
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

    @OnClick(R.id.iv_chat_ex_release)
    void exRelease(View v) {
        // Publishing opens only when isLoginNoIntent reports a login; otherwise a snackbar asks
        // the user to log in.
        if (isLoginNoIntent(getActivity())) {
            startActivity(new Intent(getActivity(), SheQuImageTextActivity.class));
        } else {
            showSnackBar("请先登录");
        }
    }

    @OnClick(R.id.iv_base_right_seach)
    void seach(View v) {
        startActivity(new Intent(getActivity(), SeachActivity.class).putExtra("selPosition", 9));
    }

    @OnClick(R.id.tv_go)
    void goGuanZhu(View v) {
        // Moving to page 2 fires onPageSelected, which hides tv_go.
        base_viewpager.setCurrentItem(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("isRefrash = " + BaseDate.isRefrash);
        // The flag is cleared right after the rebuild so pages are recreated once per request,
        // starting on the first tab.
        if (BaseDate.isRefrash) {
            mPosition = 0;
            initFragment();
            BaseDate.isRefrash = false;
        }
        // Returning to the first page fires no page-change event, so the new-content check is
        // repeated here on every resume.
        if (base_viewpager != null) {
            if (base_viewpager.getCurrentItem() == 0) {
                getIsNewSheQu();
            }
        }
    }


    private void getIsNewSheQu() {
        TrainingApi.getInstAnce().getSheQuIsNew(BASE_SESSION, new RequestCallBack<SheQuIsNewBean>() {
            @Override
            public void onSuccess(SheQuIsNewBean result) {
                super.onSuccess(result);
                // Only a "200" status changes the hint; any other status leaves tv_go as it was,
                // while missing data or a hasNewInfo other than 1 hides it.
                if (result.getStatusCode().equals("200")) {
                    if (result.getData() != null) {
                        if (result.getData().getHasNewInfo() == 1) {
                            tv_go.setVisibility(View.VISIBLE);
                        }else {
                            tv_go.setVisibility(View.GONE);
                        }
                    }else {
                        tv_go.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request hides the hint.
                tv_go.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
