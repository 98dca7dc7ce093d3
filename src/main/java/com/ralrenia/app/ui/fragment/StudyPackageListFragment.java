/*
 * Shows a paged, two-column list of study packages fetched from TrainingApi, with pull-to-refresh
 * and load-more driven by a SmartRefreshLayout. onCreateView reads the arguments and sends the
 * first request. The refresh and load-more listeners and setKey reset or advance the shared page
 * counter and call initCommentListNet again. fragmentType picks the endpoint: 3 searches by key, 4
 * and 5 fetch two fixed package lists, and any other value sends no request. Each successful
 * response goes to initCommentView, which appends to list_comment, sets the end-of-list line and
 * switches between the list and the empty view; failures go through onListLoadFailed.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.StudyPackageListAdapter;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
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

public class StudyPackageListFragment extends BaseFragment {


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



    /**
     * Backing list handed to the adapter by reference; every fetch appends here, and refresh,
     * setKey and page 1 responses empty it.
     */
    private List<StudyListBean.DataList> list_comment = new ArrayList<>();
    private String userId="";
    /**
     * 1-based page to request next; load-more increments it before the request and
     * onListLoadFailed rolls it back.
     */
    private int page = 1;
    private int page_size = 8;
    /**
     * Total page count that initCommentView computes from the server total; it stays 2 until the
     * first response arrives.
     */
    private int page_net = 2;
    private StudyPackageListAdapter commentAdapter;
    private int fragmentType;
    /**
     * Search term, used only when fragmentType is 3; an empty key shows the empty view without
     * sending a request.
     */
    private String key = "";


    /**
     * Stores userId and fragmentType under the keys onCreateView reads back, so the values survive
     * when the framework re-creates the fragment.
     */
    public static StudyPackageListFragment getInstance(String userId, int type) {
        StudyPackageListFragment newDetialCommentFragment = new StudyPackageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("fragmentType", type);
        newDetialCommentFragment.setArguments(bundle);
        return newDetialCommentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_package_list, null);
        ButterKnife.bind(this, view);
        userId = getArguments().getString("userId");
        fragmentType = getArguments().getInt("fragmentType");
        // Resets paging so a re-created view starts again from page 1 instead of appending to rows
        // left from a previous view.
        list_comment.clear();
        page = 1;
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();
        // Marks setup as done; from now on setKey also notifies the adapter and refetches, which
        // needs the adapter created above.
        isFirst = false;
        return view;
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears and notifies before the request so the old rows disappear at once; the
                // page 1 response then fills the list anew.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before fetching; if the request fails, onListLoadFailed steps back so
                // the next pull asks for the same page.
                page++;
                initCommentListNet();
            }
        });
    }


    /**
     * Stops both indicators in a failed state and undoes the load-more increment; the page > 1
     * guard keeps page at least 1, so a failed page 3 load leaves page at 2.
     */
    private void onListLoadFailed() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        if (page > 1) {
            page--;
        }
    }

    private void initCommentRecycleView() {
        commentAdapter = new StudyPackageListAdapter(getActivity(), list_comment);
        // Two-column grid layout manager from HanMoUtils.
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 2));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    /**
     * Starts a new search by storing the key and resetting paging. While isFirst is true it stops
     * there, because the adapter may not exist yet, and onCreateView later sends the request with
     * the stored key.
     */
    public void setKey(String key) {
        this.key = key;
        list_comment.clear();
        page = 1;
        if (isFirst) {
            return;
        }
        commentAdapter.notifyDataSetChanged();
        initCommentListNet();
    }

    /**
     * 课本包
     */
    private void initCommentListNet() {
        LogUtil.e("initCommentListNet--"+fragmentType);
        if (fragmentType == 3) {
            //搜索
            if (StringUtils.isEmpty(key) ){
                // Empty key: shows the empty view sized to the refresh layout height minus 40dp
                // and hides the list and end line. It also ends any running refresh or load-more
                // so the indicator does not keep spinning.
                rl_base_comment_null.setVisibility(View.VISIBLE);
                rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));
                rv_newdetial_comment.setVisibility(View.GONE);
                ll_bottom_line.setVisibility(View.GONE);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            // The "course_package" argument limits the search to packages; on success the callback
            // finishes the indicators after a 500 ms delay.
            TrainingApi.getInstAnce().getSearchList(BASE_SESSION,key,"course_package",page,page_size, new RequestCallBack<StudyListBean>(getActivity()) {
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
        } else if (fragmentType == 4) {
            //cc
            TrainingApi.getInstAnce().getCCCoursePackageList(BASE_SESSION,page,page_size, new RequestCallBack<StudyListBean>(getActivity()) {
                @Override
                public void onSuccess(StudyListBean result) {
                    super.onSuccess(result);
                    // Types 4 and 5 keep the indicators up for 1000 ms before finishing them.
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    StudyListBean.DataEntity data = result.getData();
                    if (data !=null){
                        initCommentView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        }else if (fragmentType==5) {
            //zj
            TrainingApi.getInstAnce().getZJCoursePackageList(BASE_SESSION,page,page_size, new RequestCallBack<StudyListBean>(getActivity()) {
                @Override
                public void onSuccess(StudyListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    StudyListBean.DataEntity data = result.getData();
                    if (data !=null){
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


    private void initCommentView(StudyListBean.DataEntity data) {
        // page_net is the ceiling of total / page_size: total 17 with page_size 8 gives (17 + 7) /
        // 8 = 3 pages, and total 0 gives 0.
        int total = data.getTotal();
        page_net = (total + page_size - 1) / page_size;
        // The end line shows when there is a single page or the requested page is past the last
        // one; with 3 pages it stays hidden for pages 1 to 3 and shows for page 4. With total 0,
        // page 1 > 0 shows it, but clearData below hides it again.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // A page 1 response replaces the list rather than appending, even if rows were left in it.
        if(page == 1){
            list_comment.clear();
        }
        List<StudyListBean.DataList> dataList = data.getDataList();
        if (ListUtils.isEmpty(dataList)) {
        } else {
            list_comment.addAll(dataList);
        }
        // The empty view depends on the accumulated list, not on this page, so an empty later page
        // keeps the earlier rows visible.
        if (ListUtils.isEmpty(list_comment)) {
            clearData();
        } else {
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
            rl_order.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        }
        commentAdapter.notifyDataSetChanged();
    }


    @Override
    public void clearData() {
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Runs once when the class loads. The creators are global, so every SmartRefreshLayout
            // without its own header gets a ClassicsHeader, and StudyPingLunFragment registers an
            // identical pair.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);
                return header;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Footer creator; it sets the drawable size of the ClassicsFooter to 20.
                ClassicsFooter footer = new ClassicsFooter(context).setDrawableSize(20);
                return footer;
            }
        });
    }



}
