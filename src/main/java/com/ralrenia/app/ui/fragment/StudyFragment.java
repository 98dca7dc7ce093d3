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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.StudyListAdapter;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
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

/**
 * Shows a paged, pull-to-refresh list of courses whose source is chosen by fragmentType: 3
 * searches by keyword, 4 and 5 fetch two other lists, and 105 and every other value fetch lists
 * for userId. onCreateView binds the views, builds the adapter over list_comment, issues the first
 * request and installs the refresh and load-more listeners. Every request goes through
 * initCommentListNet, and each success feeds initCommentView, which appends to list_comment,
 * updates the total and end-of-list line, and switches between the list and the empty state. page
 * is shared by all these paths; it is advanced before a load-more and rolled back on failure.
 */
public class StudyFragment extends BaseFragment {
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
    /**
     * The adapter wraps list_comment itself, so changes to that list appear only after
     * notifyDataSetChanged.
     */
    private StudyListAdapter commentAdapter;
    private int fragmentType;
    private List<StudyListBean.DataList> list_comment = new ArrayList<StudyListBean.DataList>();

    /**
     * Read from the arguments in onCreateView and sent with the type 105 and default requests.
     */
    private String userId = "";
    /**
     * Search keyword for type 3, set through setKey. An empty key shows the empty state without
     * making a request.
     */
    private String key = "";

    /**
     * One-based number of the page being requested or last loaded.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Total page count from the last response, computed in initCommentView. The initial 2 is
     * replaced on the first success.
     */
    private int page_net = 2;

    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Registered from a static initializer, so it runs once when the class loads. It
            // applies to every SmartRefreshLayout that sets no header of its own, not just this
            // fragment's.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，默认不是 ClassicsFooter
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * userId and fragmentType travel in the arguments so that onCreateView can read them back. A
     * fragment built any other way has no arguments, and onCreateView throws.
     */
    public static StudyFragment getInstance(String userId, int fragmentType) {
        StudyFragment fragment = new StudyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("fragmentType", fragmentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_item_study, null);
        ButterKnife.bind(this, view);
        userId = getArguments().getString("userId");
        fragmentType = getArguments().getInt("fragmentType");
        // The adapter must exist before the first request, because initCommentView and the refresh
        // listener call notifyDataSetChanged on it.
        initCommentRecycleView();
        initCommentListNet();
        initRefrash();
        // Clearing isFirst lets later setKey calls issue requests. Before this, setKey only stores
        // the key for the request made above.
        isFirst = false;
        return view;
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and redrawn before the request, so the old rows vanish at
                // once. page returns to 1, so initCommentView treats the result as a fresh first
                // page.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request. onListLoadFailed steps it back if the
                // request fails.
                page++;
                initCommentListNet();
            }
        });
    }

    private void initCommentRecycleView() {
        commentAdapter = new StudyListAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    /**
     * Stores a new search key and restarts from page 1. While isFirst is true it stops after
     * clearing, and the request in onCreateView picks up the stored key. Afterwards it redraws the
     * emptied list and fetches page 1 at once.
     */
    public void setKey(String key_word) {
        this.key = key_word;
        list_comment.clear();
        page = 1;
        if (isFirst) {
            return;
        }
        commentAdapter.notifyDataSetChanged();
        initCommentListNet();
    }

    /**
     * 按 fragmentType 加载对应的课程列表
     */
    private void initCommentListNet() {
        // With an empty key no request is made. The empty state is shown at the refresh layout's
        // height minus 40dp, and both indicators are stopped so they don't keep spinning.
        if (fragmentType == 3) { //搜索列表
            if (StringUtils.isEmpty(key)) {
                rl_base_comment_null.setVisibility(View.VISIBLE);
                rl_order.setVisibility(View.GONE);
                ll_bottom_line.setVisibility(View.GONE);
                rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, "course", page, page_size, new RequestCallBack<StudyListBean>(getActivity()) {
                @Override
                public void onSuccess(StudyListBean result) {
                    super.onSuccess(result);
                    // Both indicators are ended after a 500 ms delay. Both calls are needed
                    // because the same callback serves the initial load, pull-to-refresh and
                    // load-more.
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
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 4) {
            TrainingApi.getInstAnce().getCCStudyList(BASE_SESSION, page, page_size, new RequestCallBack<StudyListBean>(getActivity()) {
                @Override
                public void onSuccess(StudyListBean result) {
                    super.onSuccess(result);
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
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 5) {
            TrainingApi.getInstAnce().getZJStudyList(BASE_SESSION, page, page_size, new RequestCallBack<StudyListBean>(getActivity()) {
                @Override
                public void onSuccess(StudyListBean result) {
                    super.onSuccess(result);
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
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 105) {
            TrainingApi.getInstAnce().getJGPeiXunList(BASE_SESSION, page, page_size, userId, new RequestCallBack<StudyListBean>(getActivity()) {
                @Override
                public void onSuccess(StudyListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }

                    StudyListBean.DataEntity data = result.getData();
                    if (data != null) {
                        initCommentView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else { //收藏
            // Reached by any fragmentType other than 3, 4, 5 and 105, including the 0 that getInt
            // returns when the argument is missing.
            TrainingApi.getInstAnce().getStudyLikeList(BASE_SESSION, page, page_size, userId, new RequestCallBack<StudyListBean>(getActivity()) {
                @Override
                public void onSuccess(StudyListBean result) {
                    super.onSuccess(result);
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
                    onListLoadFailed();
                }
            });
        }


    }

    /**
     * Stops both indicators in the failed state and undoes the page++ of a failed load-more, so
     * the next attempt asks for the same page. For example, if page 3 fails, page goes back to 2
     * and the next load-more requests 3 again. Page 1 is never decremented.
     */
    private void onListLoadFailed() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        }
        if (page > 1) {
            page--;
        }
    }

    private void initCommentView(StudyListBean.DataEntity data) {
        tv_like_num.setText("" + data.getTotal());
        // Ceiling division of the total by page_size. A total of 23 gives (23 + 9) / 10 = 3 pages,
        // 20 gives 2, and 0 gives 0.
        page_net = (data.getTotal() + page_size - 1) / page_size;
        // The end-of-list line shows when exactly one page exists or once page has passed the last
        // page. With 3 pages it stays hidden for pages 1 to 3 and shows when the response to page
        // 4 arrives.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // A first-page response replaces the list instead of appending, so it cannot duplicate
        // rows already shown even if nothing cleared the list before the request.
        if (page == 1) {
            list_comment.clear();
        }
        List<StudyListBean.DataList> data1 = data.getDataList();
        if (!ListUtils.isEmpty(data1)) {
            list_comment.addAll(data1);
        }
        // Tests the accumulated list, not just this response, so an empty later page keeps the
        // rows already loaded. Only an empty result overall calls clearData.
        if (!ListUtils.isEmpty(list_comment)) {
            if (fragmentType == 4 || fragmentType == 5) {
                // For types 4 and 5, a spacer view becomes visible when exactly one item is
                // loaded, and another when exactly two are.
                if (list_comment.size() == 1) {
                    view_zhanwei.setVisibility(View.VISIBLE);
                }
                if (list_comment.size() == 2) {
                    view_zhanwei1.setVisibility(View.VISIBLE);
                }
            }
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            clearData();
        }
        if (isFirst) {
            sv_root.smoothScrollTo(0, 0);
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the empty-state view in place of the list and hides the end-of-list line. The empty
     * view is sized to the refresh layout's current height minus 40dp.
     */
    @Override
    public void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));
        sv_root.smoothScrollTo(0, 1);
    }
}
