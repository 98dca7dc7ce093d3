/*
 * Shows a paged review list for a data_id, with pull-to-refresh and load-more handled by the
 * fragment's own SmartRefreshLayout. onCreateView reads data_id and fragmentType from the
 * arguments, starts the first request, and then sets up the adapter over list_comment and the
 * refresh listeners. A refresh resets to page 1 and empties the list, while a load-more advances
 * the page; both send the same request again. On success the response goes to initCommentView; on
 * failure the gestures are marked failed and a load-more's page step is undone.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.JGShenHeAdapter;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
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
import com.telvalio.base.been.JGShenHeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核列表
 */

public class JGShenHeFragment extends BaseFragment {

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
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;

    private JGShenHeAdapter commentAdapter;
    /**
     * Shared with JGShenHeAdapter by reference; every change is followed by notifyDataSetChanged.
     */
    private List<JGShenHeListBean.DataList> list_comment = new ArrayList<>();
    private String data_id = "";
    /**
     * 1-based page for the next request; load-more raises it before asking and onError lowers it
     * again.
     */
    private int page = 1;
    private int page_size = 100;
    /**
     * Page count from the last response, recomputed on every successful load.
     */
    private int page_net = 2;
    private String key = "";
    private String key_type = "artist";
    private int fragmentType;

    static {
        // 设置全局默认刷新布局未设置的情况下使用
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // A new header object is built for each layout that asks for one; the setting is
            // global and takes effect once this class has been loaded.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });

        //设置全局默认上拉加载更多布局
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Both values travel in the arguments Bundle, which onCreateView reads back.
     */
    public static JGShenHeFragment getInstance(String data_id, int fragmentType) {
        JGShenHeFragment sf = new JGShenHeFragment();
        Bundle b = new Bundle();
        b.putString("data_id", data_id);
        b.putInt("fragmentType", fragmentType);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jg_shenhe, null);
        ButterKnife.bind(this, view);

        list_comment.clear();
        page = 1;

        data_id = getArguments().getString("data_id");
        fragmentType = getArguments().getInt("fragmentType");

        // The request is sent before commentAdapter and the listeners are set up; its callbacks
        // use commentAdapter and refreshLayout, so they rely on the response arriving after this
        // method returns.
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();
        isFirst = false;
        return view;
    }

    /**
     * 刷新控件初始化
     */
    private void initRefrash() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and redrawn at once, so stale items do not show while the
                // first page loads.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before asking; if the request fails, onError steps it back.
                page++;
                initCommentListNet();
            }
        });

    }

    /**
     * 初始化评论列表
     */
    private void initCommentRecycleView() {

        commentAdapter = new JGShenHeAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity(), false));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    /**
     * 请求评论列表
     */
    private void initCommentListNet() {
        TrainingApi.getInstAnce().getJGShenHeList(
                BASE_SESSION,
                BASE_ORGANID,
                data_id,
                page, page_size,
                new RequestCallBack<JGShenHeListBean>(getActivity()) {
                    @Override
                    public void onSuccess(JGShenHeListBean result) {
                        super.onSuccess(result);
                        // refreshLayout is a bound view, so these calls need no null check; both
                        // run because one callback serves both gestures, and each closes after
                        // 1000 ms.
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                        JGShenHeListBean.DataEnteny data = result.getData();
                        if (data != null) {
                            initCommentView(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Passing false reports the gesture to the layout as failed.
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * 适配ui
     */
    private void initCommentView(JGShenHeListBean.DataEnteny data) {
        // Ceiling division: a total of 101 with page_size 100 gives (101 + 99) / 100 = 2 pages,
        // and a total of 0 gives 0.
        page_net = (data.getTotal() + page_size - 1) / page_size;
        // The end line shows for a single page or once page has gone past the count, e.g. page 3
        // of 2; otherwise more pages remain and it stays hidden.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // Page 1 replaces rather than appends, so items from before a refresh are not kept.
        if (page == 1) {
            list_comment.clear();
        }
        List<JGShenHeListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }

        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
            rl_order.setVisibility(View.VISIBLE);
        } else {
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rv_newdetial_comment.setVisibility(View.GONE);
            rl_order.setVisibility(View.GONE);
            // An empty list hides the end line whatever the branch above decided.
            ll_bottom_line.setVisibility(View.GONE);
        }

        commentAdapter.notifyDataSetChanged();
    }

}
