/*
 * Shows a paged list of lives for the userId passed in arguments, loading pages of 30 through
 * getLiveList into list_comment and StudyListAdapter. Pull-to-refresh and onResume restart at page
 * 1, load-more advances the page, and a failed load rolls it back. initCommentView shows the
 * total, picks between the list, the empty view and the end-of-list line, and appends or replaces
 * rows depending on the page. setUserVisibleHint re-runs onResume when the fragment becomes
 * visible, gated by the isFirst flag it shares with onCreateView and setKey.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.StudyListAdapter;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PixelUtils;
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
import com.telvalio.base.been.StudyListBean;

import java.util.ArrayList;
import java.util.List;

public class LiveListFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.sv_root)
    ScrollView sv_root;
    @BindView(R.id.view_zhanwei)
    View view_zhanwei;
    @BindView(R.id.view_zhanwei1)
    View view_zhanwei1;

    private StudyListAdapter commentAdapter;
    /**
     * Backing list shared with StudyListAdapter; it is cleared before every page-1 load and
     * appended to on later pages.
     */
    private List<StudyListBean.DataList> list_comment = new ArrayList<>();
    /**
     * Sent with every list request; read from the arguments again on each resume.
     */
    private String userId = "";
    private String key = "";
    private int page = 1;//当前页码
    private int page_size = 30;//每页条数
    /**
     * Overwritten by initCommentView from the server total on each successful load.
     */
    private int page_net = 2;//服务器规定总页码

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Keeps userId in the arguments so that it survives fragment recreation; onCreateView and
     * onResume read it back.
     */
    public static LiveListFragment getInstance(String s) {
        LiveListFragment liveListFragment = new LiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", s);
        liveListFragment.setArguments(bundle);
        return liveListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_list, null);
        ButterKnife.bind(this, view);
        LogUtil.e("onViewCreated-----live");
        //传递过来的值
        userId = getArguments().getString("userId");
        initCommentRecycleView();
        initRefrash();
        // Clearing isFirst lets setUserVisibleHint trigger onResume and lets setKey send requests.
        isFirst = false;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("livePlayActivity---onResume---" + userId + "----");
        userId = getArguments().getString("userId");
        list_comment.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        initCommentListNet();
        isFirst = false;
    }

    /**
     * 初始化刷新组件listener
     */
    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; onError undoes it so the next load-more retries the
                // same page.
                page++;
                initCommentListNet();
            }
        });
    }

    /**
     * 初始化评论区域的recycleview
     */
    private void initCommentRecycleView() {
        commentAdapter = new StudyListAdapter(getActivity(), list_comment);

        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
        // With zero durations and change animations off, notifyDataSetChanged redraws rows without
        // animating them.
        rv_newdetial_comment.getItemAnimator().setAddDuration(0);
        rv_newdetial_comment.getItemAnimator().setChangeDuration(0);
        rv_newdetial_comment.getItemAnimator().setMoveDuration(0);
        rv_newdetial_comment.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rv_newdetial_comment.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 设置搜索关键字
     */
    public void setKey(String k) {
        // Resets the list and page but sends no request while isFirst is true.
        key = k;
        list_comment.clear();
        page = 1;
        if (isFirst) {
            return;
        }
        initCommentListNet();
    }

    /**
     * 网络请求直播列表
     */
    private void initCommentListNet() {
        TrainingApi.getInstAnce().getLiveList(BASE_SESSION, userId, page, page_size, new RequestCallBack<StudyListBean>(getActivity()) {
            @Override
            public void onSuccess(StudyListBean result) {
                super.onSuccess(result);
                // Both indicators are finished on success, with a 500 ms delay, since the callback
                // does not know whether a refresh or a load-more triggered it.
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishRefresh(500);
                StudyListBean.DataEntity data = result.getData();
                if (data != null) {
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Passing false marks the refresh or load as failed in the layout.
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void initCommentView(StudyListBean.DataEntity data) {
        tv_like_num.setText(data.getTotal() + "");

        // Ceiling division. Example: total 65 with 30 per page gives (65 + 29) / 30 = 3 pages;
        // total 0 gives 0.
        page_net = (data.getTotal() + page_size - 1) / page_size;
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            // The end line shows only when page exceeds the page count. Example: with 3 pages it
            // is hidden on page 3 and shown on page 4.
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }

        // Page 1 replaces the rows instead of appending, which covers a refresh whose clear raced
        // with a previous response.
        if (page == 1) {
            list_comment.clear();
        }
        List<StudyListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }
        // No rows at all switches to the empty view, which also hides the end line.
        if (ListUtils.isEmpty(list_comment)) {
            clearData();
        } else {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (isFirst) {
            sv_root.smoothScrollTo(0, 0);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));
        sv_root.smoothScrollTo(0, 1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("livePlayActivity---setUserVisibleHint---" + userId + "----" + isVisibleToUser);
        // Visibility changes reload the list through onResume only while isFirst is false.
        if (isVisibleToUser) {
            if (!isFirst) {
                onResume();
            }
        }
    }
}
