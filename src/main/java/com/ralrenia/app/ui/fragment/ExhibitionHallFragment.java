/*
 * Shows a paged two-column grid of online exhibition entries, loaded from the general list or,
 * when fragmentType is 3, from a keyword search. onCreateView reads the arguments, sends the first
 * request, wires the adapter and the refresh layout, then clears isFirst. Pull-to-refresh resets
 * page to 1 and load-more increments it, and both re-run initNetInfo. Each successful response
 * goes through initRecycleViewNet, which works out the page count, toggles the footer and empty
 * placeholder, and fills list_item, the list the adapter reads. A failed load steps page back, and
 * tapping an item opens PersonZhanTingActivity.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ZaiXianZhTAdapter;
import com.ralrenia.app.ui.activity.PersonZhanTingActivity;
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
import com.telvalio.base.been.ZaiXianListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_item_ex)
public class ExhibitionHallFragment extends BaseFragment implements ZaiXianZhTAdapter.OnClickItem {
    @ViewInject(R.id.rv_exitem_body2)
    private RecyclerView rv_exitem_body;  //在线展厅的列表
    /**
     * Handed to the adapter by reference, so it is only ever cleared or appended in place, never
     * reassigned.
     */
    private List<ZaiXianListBean.DataList> list_item = new ArrayList<>();
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;  //没有更多数据的时候显示
    private ZaiXianZhTAdapter exhibitionHallAdapter;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Total page count, recomputed from the server total on every successful response.
     */
    private int page_net = 2;
    private int page_size = 30;
    private int fragmentType;//3为搜索来的fragment
    /**
     * Receives the string passed as name to getInstance.
     */
    private String data_id = "";
    /**
     * Search keyword, set through setKey and checked only in search mode.
     */
    private String key = "";
    @ViewInject(R.id.rl_base_comment_null)
    private RelativeLayout rl_base_comment_null;
    @ViewInject(R.id.rl_body)
    private RelativeLayout rl_body;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    static {
        // Registers process-wide default header and footer factories for SmartRefreshLayout when
        // this class is first loaded, so refresh layouts created afterwards without their own
        // header or footer get the classic ones, with a footer drawable size of 20.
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
     * onCreateView reads both arguments through getArguments() without a null check, so instances
     * need to be built here.
     */
    public static ExhibitionHallFragment getInstance(String name, int type) {
        ExhibitionHallFragment fra = new ExhibitionHallFragment();
        Bundle bd = new Bundle();
        bd.putString("data_id", name);
        bd.putInt("fragmentType", type);
        fra.setArguments(bd);
        return fra;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named by @ContentView and fills every @ViewInject field; all
        // later view access depends on this running first.
        View inflate = x.view().inject(this, inflater, container);
        fragmentType = getArguments().getInt("fragmentType");
        data_id = getArguments().getString("data_id");
        // The request is asynchronous; its result is only handled in the callback, after the
        // adapter below exists.
        initNetInfo();
        initRecycleView();
        initRefrash();
        isFirst = false;
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initRefrash() {
        // Emptying the list and notifying before the request blanks the grid at once instead of
        // showing stale rows until the reply.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                list_item.clear();
                exhibitionHallAdapter.notifyDataSetChanged();
                initNetInfo();
            }
        });
        // page is advanced before the request; onListLoadFailed takes it back if the request
        // fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initNetInfo();
            }
        });
    }


    public void setKey(String key_input) {
        key = key_input;
        page = 1;
        list_item.clear();
        if (exhibitionHallAdapter != null) {
            exhibitionHallAdapter.notifyDataSetChanged();
        }

        //首次进入不请求网路
        if (isFirst) {
            return;
        }
        initNetInfo();
    }

    /**
     * In search mode with an empty key no request is sent: the body is shown, both spinners are
     * stopped and the method returns.
     */
    private void initNetInfo() {
        if (fragmentType == 3) {  //如果是搜索来的在线展厅
            if (StringUtils.isEmpty(key)) {
                rl_body.setVisibility(View.VISIBLE);
                rl_base_comment_null.setVisibility(View.GONE);
                rl_body.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            // Asks the search endpoint for the "online_exhibition" category, paged like the plain
            // list.
            TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, "online_exhibition", page, page_size,
                    new RequestCallBack<ZaiXianListBean>(getActivity()) {
                        @Override
                        public void onSuccess(ZaiXianListBean result) {
                            super.onSuccess(result);
                            // Spinners close after 500 ms here, against 1000 ms in the plain-list
                            // branch.
                            refreshLayout.finishLoadMore(500);
                            refreshLayout.finishRefresh(500);
                            ZaiXianListBean.Data data = result.getData();
                            // When data is null the spinners still stop but the list is left
                            // unchanged.
                            if (data != null) {
                                initRecycleViewNet(data);
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            super.onError(ex, isOnCallback);
                            onListLoadFailed();
                        }
                    });
        } else {
            // Non-search mode fetches the general online exhibition list with the same paging.
            TrainingApi.getInstAnce().getZaiXianList(BASE_SESSION, page, page_size,
                    new RequestCallBack<ZaiXianListBean>() {
                        @Override
                        public void onSuccess(ZaiXianListBean result) {
                            super.onSuccess(result);
                            refreshLayout.finishLoadMore(1000);
                            refreshLayout.finishRefresh(1000);
                            if (result.getData() != null) {
                                initRecycleViewNet(result.getData());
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
     * Marks both spinners as failed and steps page back, never below 1. Example: load-more for
     * page 3 fails, page returns to 2, and the next load-more asks for page 3 again.
     */
    private void onListLoadFailed() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        if (page > 1) {
            page--;
        }
    }


    private void initRecycleViewNet(ZaiXianListBean.Data data) {
        int total = data.getTotal();
        //总页数，向上取整
        page_net = (total + page_size - 1) / page_size;
        // With a single page the "no more data" footer is always shown.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            // The footer appears only after asking for a page past the last one. Example: 3 pages
            // and page 4. On page 3 itself it stays hidden; with total 0, page 1 > 0 shows it.
            if (page > page_net) {  //加载到最底部的时候 显示提示
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // A page-1 response always replaces the list rather than appending to it.
        if (page == 1) {
            list_item.clear();
        }
        List<ZaiXianListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_item.addAll(dataList);
        }
        // With nothing to show, the placeholder is sized to the refresh layout height minus 40 dp
        // converted to pixels.
        if (ListUtils.isEmpty(list_item)) {
            rl_body.setVisibility(View.GONE);
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    refreshLayout.getHeight()-PixelUtils.dip2px(getActivity(),40)));
        } else {
            rl_body.setVisibility(View.VISIBLE);
            rl_base_comment_null.setVisibility(View.GONE);
            rl_body.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        exhibitionHallAdapter.notifyDataSetChanged();
    }

    private void initRecycleView() {
        rv_exitem_body.setVisibility(View.VISIBLE);
        // Two-column grid layout manager built by HanMoUtils.
        rv_exitem_body.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 2));
        exhibitionHallAdapter = new ZaiXianZhTAdapter(getActivity(), list_item);
        rv_exitem_body.setAdapter(exhibitionHallAdapter);
        // Item taps come back to clickZaiXianItem on this fragment.
        exhibitionHallAdapter.setOnZaiXianItemClickListener(this);
    }

    @Override
    public void clickZaiXianItem(String id, String name) {
        // A name of "1" opens the hall with is_myself true; any other value passes false, and both
        // pass the id as zhanting_id.
        if (name.equals("1")) {
            startActivity(new Intent(getActivity(), PersonZhanTingActivity.class)
                    .putExtra("is_myself", true)
                    .putExtra("zhanting_id", id));
        } else {
            startActivity(new Intent(getActivity(), PersonZhanTingActivity.class)
                    .putExtra("is_myself", false)
                    .putExtra("zhanting_id", id));
        }
    }

}
