/*
 * Shows a two-column grid of items fetched page by page from TrainingApi. The fragmentType
 * argument chooses one of four list requests, and every reply is rendered through initCommentView.
 * getInstance packs data_id, fragmentType and verify_status into arguments. onViewCreated reads
 * them back and builds the adapter over list_zuoping, and onResume reloads page 1 each time the
 * fragment comes to the foreground. Pull-to-refresh restarts at page 1, load-more advances page,
 * and a failed request steps page back so the same page is asked for again.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ZuoPingJiAdapter;
import com.ralrenia.app.ui.activity.MyZuoPingJiActivity;
import com.ralrenia.app.ui.activity.ZhanTingZuoPingActivity;
import com.ralrenia.app.ui.activity.ZuoPingJiNewActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ZhanTingZhLanBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Item taps come back through onUserHomeZhanTingItemClickListener below, because
 * initZuoPingGrivdView registers this fragment as the adapter's listener.
 */
@ContentView(R.layout.fragment_zuoping_ji)
public class ZuoPingJiFragment extends BaseFragment implements ZuoPingJiAdapter.OnUserHomeZhanTingItemClickListener {
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.rv_newdetial_comment)
    private androidx.recyclerview.widget.RecyclerView sgv_zuoping;
    @ViewInject(R.id.rl_base_comment_null)
    private RelativeLayout rl_base_comment_null;
    @ViewInject(R.id.sv_huadong)
    private ScrollView sv_huadong;
    @ViewInject(R.id.rl_order)
    private RelativeLayout rl_order;
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;
    @ViewInject(R.id.tv_num)
    private TextView tv_num;
    @ViewInject(R.id.tv_tishi)
    private TextView tv_tishi;
    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;
    /**
     * Advanced before a load-more request and stepped back by onListLoadFailed when that request
     * fails.
     */
    private int page = 1;//第几页
    /**
     * Overwritten from each reply's total in initCommentView before it is compared with page.
     */
    private int page_net = 2;//请求接口的总页数 默认初始值：2
    /**
     * Sent as the page size and also used as the divisor for page_net, so it must stay above zero.
     */
    private int page_size = 10;//每页显示几个
    private ZuoPingJiAdapter zuoPingJiAdapter;
    private int fragmentType;//fragmentType=1：作品集，fragmentType=3：搜索結果，fragmentType=4：創作中心，fragmentType=5：最近點擊（展廳）
    private String data_id = "";
    /**
     * Handed to the ZuoPingJiAdapter constructor; the fragment changes this list and then calls
     * notifyDataSetChanged on the adapter.
     */
    private List<ZhanTingZhLanBean.DataList> list_zuoping = new ArrayList<>();
    /**
     * Search term for fragmentType 3; while it is empty the empty view is shown and no request is
     * sent.
     */
    private String key = "";
    /**
     * Forwarded unchanged to getZhTZhLanList; the default 2 holds only until onViewCreated copies
     * the argument.
     */
    private int verify_status = 2;
    /**
     * Set in onViewCreated to true only for fragmentType 1; decides whether replies replace or
     * extend the list and which screen an item tap opens.
     */
    private boolean is_myself = true;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));

    }

    /**
     * onViewCreated reads all three values back with getArguments(), so the fragment must be
     * created here or be given the same keys.
     */
    public static ZuoPingJiFragment getInstance(String data_id, int fragmentType, int verify_status) {
        ZuoPingJiFragment zuoPingJiFragment = new ZuoPingJiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_id", data_id);
        bundle.putInt("fragmentType", fragmentType);
        bundle.putInt("verify_status", verify_status);
        zuoPingJiFragment.setArguments(bundle);
        return zuoPingJiFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named in @ContentView and fills the @ViewInject fields, so
        // those views can be used from onViewCreated on.
        return x.view().inject(this, inflater, container);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        data_id = getArguments().getString("data_id");
        fragmentType = getArguments().getInt("fragmentType");
        verify_status = getArguments().getInt("verify_status");
        // Type 1 turns off pull-to-refresh and load-more, so its list changes only through
        // onResume and setKey.
        if (fragmentType == 1) {//作品集
            is_myself = true;
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else {
            is_myself = false;
        }
        // The adapter must exist before onResume calls notifyDataSetChanged on it, and
        // onViewCreated runs first.
        initZuoPingGrivdView();
        initRefrash();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground starts over from page 1 with an empty list, so pages added
        // by earlier load-more calls are dropped and fetched again.
        page = 1;
        list_zuoping.clear();
        zuoPingJiAdapter.notifyDataSetChanged();
        initZuoPingListNet();
        // While isFirst is true, setKey only stores the key and leaves the request to this method;
        // clearing it lets later setKey calls send their own request.
        isFirst = false;
    }


    private void initRefrash() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh discards the list and restarts at page 1; notifying the adapter first
                // empties the grid right away.
                page = 1;
                list_zuoping.clear();
                zuoPingJiAdapter.notifyDataSetChanged();
                initZuoPingListNet();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this request fails, onListLoadFailed moves page back, so the next load-more
                // asks for the same page again.
                page++;
                initZuoPingListNet();
            }
        });
    }

    private void initZuoPingGrivdView() {
        zuoPingJiAdapter = new ZuoPingJiAdapter(getActivity(), list_zuoping, fragmentType);
        sgv_zuoping.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 2,false));
        sgv_zuoping.setAdapter(zuoPingJiAdapter);
        // Taps on grid items arrive in onUserHomeZhanTingItemClickListener.
        zuoPingJiAdapter.setOnUserHomeZhanTingItemClickListener(this);
    }

    /**
     * Resets to page 1 with the new term; while isFirst is true the request is left to onResume,
     * which then sends this key.
     */
    public void setKey(String keyWord) {
        this.key = keyWord;
        list_zuoping.clear();
        page = 1;
        if (isFirst) {
            return;
        }
        zuoPingJiAdapter.notifyDataSetChanged();
        initZuoPingListNet();
    }

    private void initZuoPingListNet() {//fragmentType=1：作品集，3：搜索結果，4：創作中心，5：最近浏览（展廳）
        // Type 3 searches by key, types 4 and 5 each have their own list call, and every other
        // type, 1 included, uses getZhTZhLanList with verify_status.
        if (fragmentType == 3) {
            if (StringUtils.isEmpty(key)) {
                rl_base_comment_null.setVisibility(View.VISIBLE);
                // The empty view takes the refresh layout's current height less 40dp. Both
                // indicators are closed here because no request goes out that could close them.
                rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));
                rl_order.setVisibility(View.GONE);
                ll_bottom_line.setVisibility(View.GONE);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, "show_reel", page, page_size, new RequestCallBack<ZhanTingZhLanBean>(getActivity()) {
                @Override
                public void onSuccess(ZhanTingZhLanBean result) {
                    super.onSuccess(result);
                    // Search replies close the indicators after 500 ms; the other list calls wait
                    // 1000 ms.
                    refreshLayout.finishLoadMore(500);
                    refreshLayout.finishRefresh(500);
                    ZhanTingZhLanBean.Data data = result.getData();
                    // A reply without data leaves the list and page unchanged.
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
        } else if (fragmentType == 4) {//創作中心
            TrainingApi.getInstAnce().getCCZuoPingJiList(BASE_SESSION, page, page_size, new RequestCallBack<ZhanTingZhLanBean>(getActivity()) {
                @Override
                public void onSuccess(ZhanTingZhLanBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    ZhanTingZhLanBean.Data data = result.getData();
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
        } else if (fragmentType == 5) {//最近浏览（展廳）
            TrainingApi.getInstAnce().getZJZuoPingJiList(BASE_SESSION, page, page_size, new RequestCallBack<ZhanTingZhLanBean>(getActivity()) {
                @Override
                public void onSuccess(ZhanTingZhLanBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    ZhanTingZhLanBean.Data data = result.getData();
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
        } else {//作品集
            TrainingApi.getInstAnce().getZhTZhLanList(BASE_SESSION, page, page_size, verify_status, new RequestCallBack<ZhanTingZhLanBean>(getActivity()) {
                @Override
                public void onSuccess(ZhanTingZhLanBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    ZhanTingZhLanBean.Data data = result.getData();
                    if (data != null) {
                        initCommentView(data);
                        // The host is gone when the user left before the reply came back.
                        if (getActivity() == null) {
                            return;
                        }
                        // Tells the host 1 when the reply's limit is larger than its amount,
                        // otherwise 2; for example, limit 10 and amount 10 give 2. The cast
                        // requires the host to be MyZuoPingJiActivity.
                        if (data.getLimit() > data.getAmount()) {
                            ((MyZuoPingJiActivity) getActivity()).setIsAdd(1);
                        } else {
                            ((MyZuoPingJiActivity) getActivity()).setIsAdd(2);
                        }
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
     * Called by all four onError handlers. Page 1 stays at 1, and any later page steps back one;
     * for example, a failed page 3 leaves page at 2, so the next load-more requests page 3 again.
     */
    private void onListLoadFailed() {
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void initCommentView(ZhanTingZhLanBean.Data data) {
        // For type 1 each reply replaces the whole list and page returns to 1, since load-more is
        // off for that type.
        if (is_myself) {
            list_zuoping.clear();
            page = 1;
        }

        int total = data.getTotal();
        // Ceiling division: total 25 with page_size 10 gives (25 + 9) / 10 = 3 pages, and total 0
        // gives 0.
        page_net = (total + page_size - 1) / page_size;
        // The bottom line shows when all items fit one page or when page is past the last page.
        // With 3 pages it shows for page 4 and later but not on page 3, and clearData hides it
        // again when the list is empty.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        List<ZhanTingZhLanBean.DataList> dataList = data.getDataList();
        // Items are appended; refresh, onResume and setKey clear list_zuoping first, so appending
        // here grows it only on load-more.
        if (!ListUtils.isEmpty(dataList)) {
            list_zuoping.addAll(dataList);
        }

        // Decided on the whole list rather than on this reply, so an empty later page keeps the
        // earlier items visible.
        if (!ListUtils.isEmpty(list_zuoping)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            clearData();
        }
        zuoPingJiAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        sv_huadong.smoothScrollTo(0, 1);
    }

    @Override
    public void onUserHomeZhanTingItemClickListener(ZhanTingZhLanBean.DataList dataBean, int pos) {
        // Type 1 opens ZuoPingJiNewActivity with the item's id under "zuoPingJiId". Other types
        // open ZhanTingZuoPingActivity with id, name, cover and is_myself, which is false on that
        // path.
        if (is_myself) {
            startActivity(new Intent(getActivity(), ZuoPingJiNewActivity.class).putExtra("zuoPingJiId", dataBean.getId()));
        } else {
            startActivity(new Intent(getActivity(), ZhanTingZuoPingActivity.class).putExtra("zuoping_id", dataBean.getId())
                    .putExtra("name", dataBean.getName()).putExtra("fenmian", dataBean.getCover()).putExtra("is_myself", is_myself));
        }
    }

}
