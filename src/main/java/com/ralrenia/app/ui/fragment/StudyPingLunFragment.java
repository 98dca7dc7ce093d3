/*
 * Shows the paged comment list for the item whose id is passed in as data_id, with
 * pull-to-refresh, load-more and a like toggle on each comment. onCreateView reads data_id and
 * sends the first request. The refresh and load-more listeners and refershData reset or advance
 * the page and call initCommentListNet again. Each successful response goes to initCommentView,
 * which appends to list_comment, sets the end-of-list line and switches between the list and the
 * empty view. Like clicks arrive in onCommentClick through the adapter listener that
 * initCommentRecycleView registers.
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
import com.ralrenia.app.adapter.HMCommentAdapter;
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
import com.telvalio.base.been.GameCommentListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习中心里面的评论
 */
public class StudyPingLunFragment extends BaseFragment implements HMCommentAdapter.OnCommentClickListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;


    /**
     * Shared with HMCommentAdapter by reference; responses only append to it, so callers must
     * clear it before requesting page 1.
     */
    private List<GameCommentListBean.DataList> list_comment = new ArrayList<>();
    private int data_id = 0;
    private int page = 1;
    private int page_size = 10;
    /**
     * Total pages from the last response; it stays 2 until a response arrives.
     */
    private int page_net = 2;
    private HMCommentAdapter commentAdapter;

    public static StudyPingLunFragment getInstance(int data_id) {
        StudyPingLunFragment newDetialCommentFragment = new StudyPingLunFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_id", data_id);
        newDetialCommentFragment.setArguments(bundle);
        return newDetialCommentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_pinglun, null);
        ButterKnife.bind(this, view);
        data_id = getArguments().getInt("data_id");
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();
        return view;
    }

    @Override
    public void refershData() {
        list_comment.clear();
        page = 1;
        initCommentListNet();
    }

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
                page++;
                initCommentListNet();
            }
        });
    }


    private void initCommentRecycleView() {
        commentAdapter = new HMCommentAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setOnCommentClickListener(this);
    }

    private void initCommentListNet() {
        // Fetches the comments for data_id; 1101 and the paging values are passed straight to
        // getGameCommentList.
        TrainingApi.getInstAnce().getGameCommentList(BASE_SESSION, data_id, 1101, page, page_size, new RequestCallBack<GameCommentListBean>(getActivity()) {
            @Override
            public void onSuccess(GameCommentListBean result) {
                super.onSuccess(result);
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                GameCommentListBean.DataEntity data = result.getData();
                if (data != null) {
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure, stops both indicators in a failed state and undoes the load-more
                // increment, keeping page at least 1.
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    @Override
    public void onCommentClick(int position) {
        if (!isLoginNoIntent(getActivity())) {
            showSnackBar("请先登录");
            return;
        }
        int praises = list_comment.get(position).getPraises();

        if (list_comment.get(position).getIsPraise() == 1) {
            list_comment.get(position).setPraises(praises - 1);
            list_comment.get(position).setIsPraise(0);
            //取消点赞
            thumbUpNew(10, list_comment.get(position).getId() + "", false);
        } else {
            list_comment.get(position).setPraises(praises + 1);
            list_comment.get(position).setIsPraise(1);
            //点赞
            thumbUpNew(10, list_comment.get(position).getId() + "", true);
        }
        commentAdapter.notifyDataSetChanged();
    }

    private void initCommentView(GameCommentListBean.DataEntity data) {
        int total = data.getTotal();
        // Ceiling of total / page_size: total 25 with page_size 10 gives (25 + 9) / 10 = 3 pages.
        page_net = (total + page_size - 1) / page_size;
        // The end line shows for a single page or when page is past the page count.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        List<GameCommentListBean.DataList> dataList = data.getDataList();
        if (ListUtils.isEmpty(dataList)) {
        } else {
            list_comment.addAll(dataList);
        }
        // Emptiness depends on the accumulated list; the empty state hides both the list and the
        // end line, and the adapter is notified only when rows exist.
        if (ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rv_newdetial_comment.setVisibility(View.GONE);
            ll_bottom_line.setVisibility(View.GONE);
        } else {
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
            commentAdapter.notifyDataSetChanged();

        }
    }


    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Same global header and footer creators as in StudyPackageListFragment; the static
            // block runs once when this class loads.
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
                ClassicsFooter footer = new ClassicsFooter(context).setDrawableSize(20);
                return footer;
            }
        });
    }



}
