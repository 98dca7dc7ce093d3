/*
 * Shows a pull-to-refresh, paged list of HomeJiGouListBean rows in one of three modes, chosen by
 * the fragmentType argument: 3 searches by a keyword, 0 loads a general paged list, and 1 loads
 * the list for a given user_id with refresh and load-more turned off. Refresh, load-more, onResume
 * and setKey each reset or move the shared page counter and then call initCommentListNet. The
 * callbacks of that request hand the response to initCommentView, which adds rows to list_comment,
 * notifies the adapter and switches between the empty view, the content view and the bottom line.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.HomeJiGouListAdapter;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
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
import com.telvalio.base.been.HomeJiGouListBean;

import java.util.ArrayList;
import java.util.List;

public class JiGouFragment extends BaseFragment {

    static {
        // Registers process-wide default header and footer factories on SmartRefreshLayout when
        // the class loads, so every SmartRefreshLayout created afterwards without its own header
        // or footer uses the classic styles, not just this fragment's.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {

                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

    }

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
    @BindView(R.id.sv_root)
    ScrollView sv_root;

    private HomeJiGouListAdapter commentAdapter;
    /**
     * List handed to commentAdapter; this fragment only mutates this one instance and calls
     * notifyDataSetChanged after each change so the rows update.
     */
    private List<HomeJiGouListBean.DataList> list_comment = new ArrayList<>();

    /**
     * 1-based page to request; load-more increments it before the request, and a failure rolls it
     * back.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Total page count derived from the server's total in initCommentView; the initial 2 is
     * replaced by the first response.
     */
    private int page_net = 2;
    /**
     * Search keyword, read only in mode 3; while it is empty no search request is made.
     */
    private String key = "";
    private int fragmentType;
    private String user_id = "";

    /**
     * Arguments go in a Bundle so the mode survives the system recreating the fragment; this
     * overload leaves user_id unset.
     */
    public static JiGouFragment getInstance(int fragmentType) {
        JiGouFragment fragment = new JiGouFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", fragmentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used for mode 1, the only mode that reads user_id in onCreateView.
     */
    public static JiGouFragment getInstance(int fragmentType, String user_id) {
        JiGouFragment fragment = new JiGouFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", fragmentType);
        bundle.putString("user_id", user_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_jigou, null);
        ButterKnife.bind(this, view);
        // getArguments() is assumed non-null, so the fragment must be created through one of the
        // getInstance methods.
        fragmentType = getArguments().getInt("fragmentType");
        if (fragmentType == 3) {
            tv_tishi.setText("暂无机构");
        }
        if (fragmentType == 1) {
            user_id = getArguments().getString("user_id");
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
        // The fragment instance can outlive its view, so old rows and the page counter are reset
        // before the new view is filled.
        list_comment.clear();
        page = 1;
        // The adapter must exist before the first request, because initCommentView and the refresh
        // handlers call commentAdapter.notifyDataSetChanged.
        initCommentRecycleView();
        initCommentListNet();
        initRefrash();
        // From here on setKey touches the adapter and starts requests itself; before this it only
        // stores the keyword, which the request above then uses.
        isFirst = false;
        return view;
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared at once so stale items disappear while the first page reloads.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before requesting; onListLoadFailed steps back on failure so the same
                // page is asked for again on the next load-more.
                page++;
                initCommentListNet();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A nonzero Constant.UPDATE_TYPE triggers a reload from page 1 and scrolls the root to the
        // top each time the fragment resumes.
        if (Constant.UPDATE_TYPE != 0) {
            list_comment.clear();
            commentAdapter.notifyDataSetChanged();
            page = 1;
            initCommentListNet();
            sv_root.smoothScrollTo(0, 0);
        }
    }

    private void initCommentRecycleView() {
        commentAdapter = new HomeJiGouListAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }


    /**
     * Always stores the keyword and resets to page 1; while isFirst is true it returns before
     * touching commentAdapter, which is only created in onCreateView.
     */
    public void setKey(String keyWord) {
        this.key = keyWord;
        list_comment.clear();
        page = 1;
        if (isFirst) {
            return;
        }
        commentAdapter.notifyDataSetChanged();
        initCommentListNet();

    }


    /**
     * Chooses the request by fragmentType; any value other than 3, 0 and 1 sends nothing.
     */
    private void initCommentListNet() {
            if (fragmentType == 3) {
                // With no keyword the empty view is shown and both indicators are stopped without
                // a request, so a pull gesture does not keep spinning.
                if (StringUtils.isEmpty(key)) {
                    rl_base_comment_null.setVisibility(View.VISIBLE);
                    rl_order.setVisibility(View.GONE);
                    ll_bottom_line.setVisibility(View.GONE);
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    return;
                }
                // Mode 3 queries the search endpoint with type "organ", one page of page_size rows
                // at a time.
                TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, "organ",page, page_size, new RequestCallBack<HomeJiGouListBean>(getActivity()) {
                    @Override
                    public void onSuccess(HomeJiGouListBean result) {
                        super.onSuccess(result);
                        // On success the loading indicators are stopped with a 500 ms delay.
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                        HomeJiGouListBean.DataEnteny data = result.getData();
                        if(data!=null){
                            initCommentView(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        onListLoadFailed();
                    }
                });
            }else if (fragmentType == 0) {//机构列表
                // Mode 0 loads the general list page by page and passes no session.
                TrainingApi.getInstAnce().getJiGouList(page, page_size, new RequestCallBack<HomeJiGouListBean>() {
                    @Override
                    public void onSuccess(HomeJiGouListBean result) {
                        super.onSuccess(result);
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                        HomeJiGouListBean.DataEnteny data = result.getData();
                        if(data!=null){
                            initCommentView(data);
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        onListLoadFailed();
                    }
                });
            } else if (fragmentType == 1) {//我的机构列表
                // Mode 1 sends no page or size; page stays 1 because load-more is off in this
                // mode, so each response replaces the list.
                TrainingApi.getInstAnce().getMyJiGouList(BASE_SESSION, user_id, new RequestCallBack<HomeJiGouListBean>() {
                    @Override
                    public void onSuccess(HomeJiGouListBean result) {
                        super.onSuccess(result);
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                        HomeJiGouListBean.DataEnteny data = result.getData();
                        if(data!=null){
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
     * Passing false marks the refresh and load-more as failed; page steps back only when above 1,
     * undoing a load-more increment without going below the first page.
     */
    private void onListLoadFailed() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        if (page > 1) {
            page--;
        }
    }

    private void initCommentView(HomeJiGouListBean.DataEnteny data) {
        int totals = data.getTotal();
        // Rounds up: a total of 25 with page_size 10 gives (25 + 9) / 10 = 3 pages, and a total of
        // 0 gives 0.
        page_net = (totals + page_size - 1) / page_size;
        // The bottom line shows for a single-page result or once page has passed page_net; with a
        // total of 0, page 1 > 0 shows it, but the empty list then reaches clearData, which hides
        // it again.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // Page 1 replaces the rows and later pages append to them.
        if (page == 1) {
            list_comment.clear();
        }
        List<HomeJiGouListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }
        // Visibility follows the accumulated list, so an empty later page keeps the rows already
        // shown.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
        } else {
            clearData();
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData(){
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        sv_root.smoothScrollTo(0, 1);
    }

}
