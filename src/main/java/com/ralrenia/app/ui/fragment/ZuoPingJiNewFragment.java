/*
 * Shows the same paged two-column list as ZuoPingJiFragment, but on a page of an
 * AutoHeightViewPager and driven by the host. Refresh and load-more arrive through
 * activityonRefresh and activityOnLoadMore, which also hand over the RefreshLayout whose
 * indicators the replies close. The first page is requested once in onViewCreated rather than on
 * every resume. Requests go to one of three list calls by fragmentType, and initCommentView
 * appends each reply to list_zuoping. A failed request marks the indicators as failed and steps
 * page back.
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
import com.ralrenia.app.ui.activity.ZhanLanGuanliActivity;
import com.ralrenia.app.ui.activity.ZhanTingZuoPingActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ZhanTingZhLanBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_zuoping_ji_new)
public class ZuoPingJiNewFragment extends BaseFragment implements ZuoPingJiAdapter.OnUserHomeZhanTingItemClickListener {
    /**
     * Not injected; it stays null until the host first calls activityonRefresh or
     * activityOnLoadMore, so every use checks for null.
     */
    private RefreshLayout refreshLayout;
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
     * Advanced by activityOnLoadMore before the request and stepped back by onListLoadFailed on
     * failure.
     */
    private int page = 1;//第几页
    private int page_net = 2;//请求接口的总页数 默认初始值：2
    /**
     * Used both as the request size and as the divisor for page_net.
     */
    private int page_size = 10;//每页显示几个
    private ZuoPingJiAdapter zuoPingJiAdapter;
    private int fragmentType;//fragmentType=1：作品集，fragmentType=4：創作中心，fragmentType=5：最近點擊（展廳）
    private String data_id = "";
    private List<ZhanTingZhLanBean.DataList> list_zuoping = new ArrayList<>();
    private String key = "";
    private int verify_status = 2;
    /**
     * Set by the second constructor; when the fragment is built through the no-arg constructor it
     * stays null, and onCreateView then skips registering its view.
     */
    private AutoHeightViewPager base_viewpager;
    /**
     * True only for fragmentType 1; picks the screen an item tap opens.
     */
    private boolean is_myself = true;

    /**
     * Needed by the framework to recreate the fragment; base_viewpager is null in that case.
     */
    public ZuoPingJiNewFragment() {
    }

    public ZuoPingJiNewFragment(AutoHeightViewPager base_viewpager) {
        this.base_viewpager = base_viewpager;
    }

    /**
     * position is stored in the arguments and read in onCreateView to tell the pager which page
     * this view belongs to.
     */
    public static ZuoPingJiNewFragment getInstance(int position, AutoHeightViewPager base_viewpager, String data_id, int fragmentType, int verify_status) {
        ZuoPingJiNewFragment zuoPingJiNewFragment = new ZuoPingJiNewFragment(base_viewpager);
        Bundle bundle = new Bundle();
        bundle.putString("data_id", data_id);
        bundle.putInt("fragmentType", fragmentType);
        bundle.putInt("verify_status", verify_status);
        bundle.putInt("position", position);
        zuoPingJiNewFragment.setArguments(bundle);
        return zuoPingJiNewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // Registers the inflated view with the pager under this fragment's position.
        if (base_viewpager != null) {
            base_viewpager.setObjectForPosition(view, getArguments().getInt("position"));
        }
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        data_id = getArguments().getString("data_id");
        fragmentType = getArguments().getInt("fragmentType");
        verify_status = getArguments().getInt("verify_status");
        // For type 1, tv_fabu is shown and opens MyZuoPingJiActivity; other types keep the
        // visibility the layout gives it.
        if (fragmentType == 1) {//作品集
            is_myself = true;
            tv_fabu.setVisibility(View.VISIBLE);
            tv_fabu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), MyZuoPingJiActivity.class));
                }
            });
        } else {
            is_myself = false;
        }
        // The first page is loaded once here, because onResume does not reload. The request goes
        // out before initZuoPingGrivdView, and its reply handler uses zuoPingJiAdapter, so the
        // adapter must be set by the time the reply is handled.
        page = 1;
        list_zuoping.clear();
        initZuoPingListNet();
        initZuoPingGrivdView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void activityOnLoadMore(RefreshLayout refreshLayout) {
        // Keeps the host's RefreshLayout so the reply handlers can close its footer; page moves
        // forward before the request.
        this.refreshLayout = refreshLayout;
        page++;
        initZuoPingListNet();
    }

    @Override
    public void activityonRefresh(RefreshLayout refreshLayout) {
        // Stores the host's layout, then restarts from page 1 with an empty grid.
        this.refreshLayout = refreshLayout;
        page = 1;
        list_zuoping.clear();
        zuoPingJiAdapter.notifyDataSetChanged();
        initZuoPingListNet();
    }

    private void initZuoPingGrivdView() {
        zuoPingJiAdapter = new ZuoPingJiAdapter(getActivity(), list_zuoping, fragmentType);
        sgv_zuoping.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 2,false));
        sgv_zuoping.setAdapter(zuoPingJiAdapter);
        zuoPingJiAdapter.setOnUserHomeZhanTingItemClickListener(this);
    }

    public void setKey(String keyWord) {
        this.key = keyWord;
    }

    private void initZuoPingListNet() {//fragmentType=1：作品集，4：創作中心，5：最近浏览（展廳）
        // Types 4 and 5 have their own calls; any other type, 1 included, uses getZhTZhLanList
        // with verify_status.
        if (fragmentType == 4) {//創作中心
            TrainingApi.getInstAnce().getCCZuoPingJiList(BASE_SESSION, page, page_size, new RequestCallBack<ZhanTingZhLanBean>(getActivity()) {
                @Override
                public void onSuccess(ZhanTingZhLanBean result) {
                    super.onSuccess(result);
                    // Null until the host has passed a layout in through activityonRefresh or
                    // activityOnLoadMore.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                    }
                    ZhanTingZhLanBean.Data data = result.getData();
                    // A reply without data leaves both the list and page as they were.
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
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                    }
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
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                    }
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
        }
    }

    /**
     * Closes both indicators with false to mark the failure, then steps page back unless it is 1;
     * for example, a failed page 3 leaves page 2, so the next load-more asks for page 3 again.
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

    /**
     * There is no type 1 reset here, so every type appends; only onViewCreated and
     * activityonRefresh empty the list.
     */
    private void initCommentView(ZhanTingZhLanBean.Data data) {
        int total = data.getTotal();
        // Ceiling division: total 21 with page_size 10 gives (21 + 9) / 10 = 3 pages.
        page_net = (total + page_size - 1) / page_size;
        // The bottom line is shown when everything fits one page or when page is already past
        // page_net; with 3 pages it stays hidden up to and including page 3.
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
        if (!ListUtils.isEmpty(dataList)) {
            list_zuoping.addAll(dataList);
        }

        // Visibility depends on the whole list, so an empty later page keeps the earlier items on
        // screen.
        if (!ListUtils.isEmpty(list_zuoping)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
        } else {
            clearData();
        }
        zuoPingJiAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        sv_huadong.smoothScrollTo(0, 1);
    }

    @Override
    public void onUserHomeZhanTingItemClickListener(ZhanTingZhLanBean.DataList dataBean, int pos) {
        if (is_myself) {
            startActivity(new Intent(getActivity(), ZhanLanGuanliActivity.class).putExtra("zuoping_id", dataBean.getId()));
        } else {
            startActivity(new Intent(getActivity(), ZhanTingZuoPingActivity.class).putExtra("zuoping_id", dataBean.getId())
                    .putExtra("name", dataBean.getName()).putExtra("fenmian", dataBean.getCover()).putExtra("is_myself", is_myself));
        }
    }

}
