/*
 * Shows one paged list of SheQuListsBean.DataList items in a RecyclerView inside a
 * SmartRefreshLayout, and the fragmentType argument read in onCreateView chooses which request
 * fills it. Every load goes through initCommentListNet. Its success callback hands the data to
 * initCommentView, which merges pages and switches between the list and the empty view; its error
 * callback goes to onListLoadFailed. Pull-to-refresh, load-more and setKey share the fields page,
 * key and list_comment, and each resets or advances page before calling initCommentListNet. The
 * adapter must exist before any response is handled, since initCommentView always notifies it.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.ralrenia.app.adapter.ChatNewMyAdapter;
import com.ralrenia.app.ui.activity.SheQuImageTextActivity;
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
import com.telvalio.base.been.SheQuListsBean;

import java.util.ArrayList;
import java.util.List;

public class SheQuFragment extends BaseFragment {
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.sv_root)
    ScrollView sv_root;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    /**
     * Items handed to ChatNewMyAdapter in initCommentRecycleView; pages are appended here and each
     * change is followed by notifyDataSetChanged. Page 1 loads, refresh and setKey clear it.
     */
    private List<SheQuListsBean.DataList> list_comment = new ArrayList<>();
    private ChatNewMyAdapter commentAdapter;
    private String userId = "";
    /**
     * 1-based number of the page being requested; load-more increments it and a failed load steps
     * it back.
     */
    private int page = 1;
    /**
     * Items per request, and the divisor in initCommentView's round-up page count.
     */
    private int page_size = 10;
    /**
     * Page count derived from the server total in initCommentView; the initial 2 is overwritten by
     * the first successful response before it is ever read.
     */
    private int page_net = 2;
    /**
     * Search text, used only when fragmentType is 3; an empty key skips the request and shows the
     * empty view.
     */
    private String key = "";
    private int fragmentType;
    /**
     * Set from fragmentType in onCreateView (true only for 9) and passed to the adapter, so it
     * must be assigned before initCommentRecycleView runs.
     */
    private boolean isJG = false;

    static {//设置全局的Header构建器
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
     * Stores userId and fragmentType in the arguments bundle that onCreateView reads back; without
     * these arguments getArguments() returns null and onCreateView cannot start.
     */
    public static SheQuFragment getInstance(String userId, int fragmentType) {
        SheQuFragment sheQuFragment = new SheQuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("fragmentType", fragmentType);
        sheQuFragment.setArguments(bundle);
        return sheQuFragment;
    }

    /**
     * Replaces the header row and bottom line with the empty view, sized to the refresh layout's
     * current height less 40dp, then scrolls sv_root to vertical offset 1. initCommentView calls
     * it when the merged list is empty.
     */
    @Override
    public void clearData() {
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));
        sv_root.smoothScrollTo(0, 1);
    }

    /**
     * Reads the arguments and sets up type-specific views, then starts the first load before
     * creating the adapter and refresh listeners. isFirst is cleared last so that later setKey
     * calls trigger their own loads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_shequ, null);
        ButterKnife.bind(this, view);
        userId = getArguments().getString("userId");
        fragmentType = getArguments().getInt("fragmentType");
        // Type 1 shows the publish text that opens SheQuImageTextActivity; its list still loads
        // through the final else branch of initCommentListNet.
        if (fragmentType == 1) {
            tv_tishi.setText("记录点滴  分享心得");
            tv_fabu.setVisibility(View.VISIBLE);
            tv_fabu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), SheQuImageTextActivity.class));
                }
            });
        }
        if (fragmentType == 9) {
            isJG = true;
        } else {
            isJG = false;
        }
        // Resets paging because a recreated view for the same instance would otherwise keep the
        // earlier list and page number.
        list_comment.clear();
        page = 1;
        // The request goes out before initCommentRecycleView creates commentAdapter, and
        // initCommentView needs that adapter when the response is handled.
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();
        isFirst = false;
        return view;
    }

    /**
     * Pull-to-refresh restarts from page 1; load-more asks for the next page, and onListLoadFailed
     * takes that step back if the request fails.
     */
    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the request removes stale items from screen while
                // the new first page loads.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page += 1;
                initCommentListNet();
            }
        });
    }

    /**
     * Binds the shared list to a ChatNewMyAdapter, with a layout manager taken from HanMoUtils;
     * the RecyclerView sits inside sv_root.
     */
    private void initCommentRecycleView() {
        commentAdapter = new ChatNewMyAdapter(getActivity(), list_comment, isJG);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    /**
     * Stores the search key and resets to page 1. While isFirst is still set, it only records the
     * key for the first load to use; otherwise it empties the list on screen and reloads.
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
     * Sends one page request chosen by fragmentType: 3 searches "moments" with key, 4, 5 and 9
     * call their own list endpoints, and every other type asks for the list for userId. Each
     * success ends the spinners after a delay and passes non-null data to initCommentView; each
     * error goes to onListLoadFailed.
     */
    private void initCommentListNet() {
        LogUtil.e("initCommentListNet--" + fragmentType);
        if (fragmentType == 3) {
            // Empty search: shows the empty view, hides the list and bottom line, and stops any
            // running refresh or load-more without sending a request.
            if (StringUtils.isEmpty(key)) {
                rl_base_comment_null.setVisibility(View.VISIBLE);
                rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));
                rv_newdetial_comment.setVisibility(View.GONE);
                ll_bottom_line.setVisibility(View.GONE);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, "moments", page, page_size, new RequestCallBack<SheQuListsBean>(getActivity()) {
                @Override
                public void onSuccess(SheQuListsBean result) {
                    super.onSuccess(result);
                    // Search stops the spinners after 500 ms and the other types after 1000 ms;
                    // null data leaves the list as it was.
                    refreshLayout.finishLoadMore(500);
                    refreshLayout.finishRefresh(500);
                    SheQuListsBean.DataEntity data = result.getData();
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
            TrainingApi.getInstAnce().getCCSheQuList(BASE_SESSION, page, page_size, new RequestCallBack<SheQuListsBean>(getActivity()) {
                @Override
                public void onSuccess(SheQuListsBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    SheQuListsBean.DataEntity data = result.getData();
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
            TrainingApi.getInstAnce().getZJSheQuList(BASE_SESSION, page, page_size, new RequestCallBack<SheQuListsBean>(getActivity()) {
                @Override
                public void onSuccess(SheQuListsBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    SheQuListsBean.DataEntity data = result.getData();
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
        } else if (fragmentType == 9) {
            // Type 9 is the only request that also passes BASE_ORGANID.
            TrainingApi.getInstAnce().getJGSheQuList(BASE_SESSION, BASE_ORGANID, page, page_size, new RequestCallBack<SheQuListsBean>(getActivity()) {
                @Override
                public void onSuccess(SheQuListsBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    SheQuListsBean.DataEntity data = result.getData();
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
        } else {
            TrainingApi.getInstAnce().getSheQuLikeList(BASE_SESSION, page, page_size, userId, new RequestCallBack<SheQuListsBean>(getActivity()) {
                @Override
                public void onSuccess(SheQuListsBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    SheQuListsBean.DataEntity data = result.getData();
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
     * Ends both spinners in the failed state and steps page back, so the next load-more asks for
     * the same page; page 1 is never lowered. Example: load-more moves page from 2 to 3, the
     * request fails, and page returns to 2.
     */
    private void onListLoadFailed() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        if (page > 1) {
            page -= 1;
        }
    }

    /**
     * Merges one response into list_comment and chooses between the list and the empty view; first
     * pages and later pages both come through here.
     */
    private void initCommentView(SheQuListsBean.DataEntity data) {
        // Divides the total by page_size and rounds up: a total of 25 gives (25 + 9) / 10 = 3. The
        // bottom line shows for a single page or once page is past page_net, so a request for page
        // 4 shows it. A total of 0 gives page_net 0, and the empty list then goes to clearData,
        // which hides the line again.
        page_net = (data.getTotal() + page_size - 1) / page_size;
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page > page_net) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_line.setVisibility(View.GONE);
        }
        // Page 1 replaces the list, so a first load or refresh never keeps older items, even ones
        // added before this response arrived.
        if (page == 1) {
            list_comment.clear();
        }
        List<SheQuListsBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }

        // Tests the merged list, not this response, so an empty later page keeps the items already
        // shown; tv_num shows the server total, not the loaded count.
        if (!ListUtils.isEmpty(list_comment)) {
            tv_num.setText(data.getTotal() + "");
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
            rl_order.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            clearData();
        }
        // Runs on both paths, after clearData too, so the adapter always reflects list_comment.
        commentAdapter.notifyDataSetChanged();
    }
}
