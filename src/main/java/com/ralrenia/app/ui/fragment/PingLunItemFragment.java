/*
 * Shows a paged list of the user's comments, filtered by the verify value given to getInstance,
 * inside a SmartRefreshLayout. onCreateView sends the first page request, builds the adapter over
 * list_entity and wires pull-to-refresh and load-more. Every request goes through
 * initRecycleviewNet, whose success callback recomputes the page count and appends rows in
 * initRecycleViewInfo. page, page_net and list_entity are shared by the listeners and that
 * callback: refresh resets page to 1 and empties the list, while load-more only advances page.
 * Tapping a row asks the server for the commented source and opens it unless the source is marked
 * deleted.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.MyPingLunAdapter;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.JumpToNewActivity;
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
import com.telvalio.base.been.MyCommentBean;
import com.telvalio.base.been.SourceBean;

import java.util.ArrayList;
import java.util.List;

public class PingLunItemFragment extends BaseFragment implements MyPingLunAdapter.PingLunOnClistListener {

    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_exitem_body;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新控件
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_no_data_news;

    /**
     * Read from the fragment arguments in onCreateView and sent with every list request; it is
     * also passed to the adapter.
     */
    private int verify = 0;

    private List<MyCommentBean.DataList> list_entity = new ArrayList<>();
    private MyPingLunAdapter myPingLunAdapter;
    /**
     * 1-based page to request next; load-more raises it and onError lowers it again when that
     * request fails.
     */
    private int page = 1;
    private int page_size = 20;
    /**
     * Page count derived from the last response's total. It starts at 2, so on the first success
     * the list is treated as multi-page and the bottom line is hidden.
     */
    private int page_net = 2;
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;

    /**
     * Keeps verify in the arguments Bundle, which Android restores when it recreates the fragment.
     * onCreateView reads it without a null check, so the fragment must be created through this
     * method.
     */
    public static PingLunItemFragment getInstance(int verify) {
        PingLunItemFragment sf = new PingLunItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("verify", verify);
        sf.setArguments(bundle);
        return sf;
    }

    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // The static block runs once, when the class loads, and sets process-wide defaults, so
            // any SmartRefreshLayout without its own header or footer gets these classic ones.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_pinglun, null);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        verify = bundle.getInt("verify");
        // The request goes out before the adapter exists. initRecycleViewInfo uses
        // myPingLunAdapter, so the response must be handled after initRecycleView has created it.
        initRecycleviewNet();
        initRecycleView();
        initRefrash();
        return view;
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新
                //加载 刷新
                list_entity.clear();
                myPingLunAdapter.notifyDataSetChanged();
                page = 1;
                initRecycleviewNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                page++;
                // page is advanced before the request; onError steps it back, so a failed
                // load-more asks for the same page next time.
                initRecycleviewNet();
            }
        });
    }

    private void initRecycleviewNet() {
        TrainingApi.getInstAnce().getMyCommentList(BASE_SESSION, verify, page, page_size, new RequestCallBack<MyCommentBean>(getActivity()) {
            @Override
            public void onSuccess(MyCommentBean result) {
                super.onSuccess(result);
                // Both finishes are called because refresh and load-more share this callback.
                // Each closes after a 1000 ms delay, also for a reply without data.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                // A null data skips every view update, so the list, the empty view and the page
                // count stay as they were.
                if (result.getData() != null) {
                    MyCommentBean.Data data = result.getData();
                    // page_net still holds the count from the previous response here (2 before the
                    // first), because initRecycleViewInfo recomputes it afterward. The bottom line
                    // shows for a single page or once page has passed the count, e.g. page_net 3
                    // and page 4.
                    if (page_net == 1) {//只有一页
                        ll_bottom_line.setVisibility(View.VISIBLE);
                    } else {
                        if (page > page_net) {
                            ll_bottom_line.setVisibility(View.VISIBLE);
                        } else {
                            ll_bottom_line.setVisibility(View.GONE);
                        }
                    }
                    initRecycleViewInfo(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Only a load-more can have pushed page above 1, so the first page is never
                // lowered below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void initRecycleViewInfo(MyCommentBean.Data data) {
        int tot = data.getTotal();
        // Ceiling division: a total of 45 with page_size 20 gives (45 + 19) / 20 = 3 pages, and a
        // total of 0 gives 0.
        page_net = (tot + page_size - 1) / page_size;
        List<MyCommentBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_entity.addAll(dataList);
            rl_no_data_news.setVisibility(View.GONE);
        } else {
            if (list_entity == null || list_entity.size() == 0) {
                rl_no_data_news.setVisibility(View.VISIBLE);
            }
        }
        myPingLunAdapter.notifyDataSetChanged();
    }

    private void initRecycleView() {
        myPingLunAdapter = new MyPingLunAdapter(getActivity(), list_entity, verify);
        myPingLunAdapter.setOnPingLunOnClistListener(this);
        // canScrollVertically returns false, so the RecyclerView does not scroll by itself and
        // vertical scrolling is left to the surrounding layout.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_exitem_body.setLayoutManager(manager);
        rv_exitem_body.setAdapter(myPingLunAdapter);
    }


    //评论接口
    @Override
    public void onPingLunOnClistListener(int id, int dataId, int dataType) {
        // Looks up the source of the tapped comment; id, dataId and dataType come from the
        // adapter's tap callback.
        TrainingApi.getInstAnce().getSoource(BASE_SESSION, id, 10, dataId, dataType, new RequestCallBack<SourceBean>(getActivity()) {

            @Override
            public void onSuccess(SourceBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    SourceBean.Data data = result.getData();
                    int status = data.getStatus();
                    // Status -1 shows a snackbar and returns without navigating. Any other status
                    // opens the source screen with dataType, the returned mode and dataId.
                    if (status == -1) {
                        showSnackBar("原内容已被删除");
                        return;
                    }
                    int mode = data.getMode();
                    JumpToNewActivity.setCommentData(getActivity(), dataType, mode, dataId);
                }
            }
        });
    }
}
