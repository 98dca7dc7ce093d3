/*
 * Shows a paged exhibition list with pull-to-refresh and load-more. A click on an item opens its
 * detail screen. onCreateView inflates the layout, binds the views, sends the first request and
 * builds the adapter over list_item. Each response appends its page to that same list and updates
 * the end-of-list marker. A failed request rolls the page counter back.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.HomeExhibitionsAdapter;
import com.ralrenia.app.ui.activity.ExDetialsActivity;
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
import com.telvalio.base.been.HomeExhibitionListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_item_ex)
public class ExhibitionFragment extends BaseFragment implements HomeExhibitionsAdapter.OnClickItem {

    @ViewInject(R.id.rv_exitem_body)
    private RecyclerView rv_exitem_body;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;
    /**
     * Created in initRecycleView over list_item. Response handling notifies it, so it must exist
     * before a response is processed.
     */
    private HomeExhibitionsAdapter exhibitionAdapter;
    private List<HomeExhibitionListBean.DataList> list_item = new ArrayList<>();
    private int page = 1;
    private int page_size = 10;
    /**
     * Computed page count, replaced by the total from each response.
     */
    private int page_net = 2;

    // 设置全局默认的 Header 和 Footer
    static {
        // Registered once, when the class loads. It sets the same global SmartRefreshLayout header
        // and footer defaults as DongTaiFragment.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the root element of the XML are not
        // applied against a container.
        View itemView = inflater.inflate(R.layout.fragment_item_ex, null);

        ButterKnife.bind(this, itemView);
        // The fields are assigned from the inflated view here, so the methods below can use them
        // right away.
        rv_exitem_body = itemView.findViewById(R.id.rv_exitem_body);
        refreshLayout = itemView.findViewById(R.id.refreshLayout);
        ll_bottom_line = itemView.findViewById(R.id.ll_bottom_line);

        // The request is sent before the adapter exists. Its callback calls exhibitionAdapter,
        // which relies on initRecycleView having run first on this same call.
        initNetInfo();
        initRecycleView();
        initRefrash();
        return itemView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request makes a refresh replace the list rather than extend
                // it.
                page = 1;
                list_item.clear();
                exhibitionAdapter.notifyDataSetChanged();
                initNetInfo();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. onError steps it back if the request fails.
                page++;
                initNetInfo();
            }
        });
    }

    private void initNetInfo() {

        // This request sends only the page and page size, with no session.
        TrainingApi.getInstAnce().getExhibitionList(page, page_size, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
            @Override
            public void onSuccess(HomeExhibitionListBean result) {
                super.onSuccess(result);
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                // A null data still finishes the indicators but leaves the list unchanged.
                if (result.getData() != null) {
                    HomeExhibitionListBean.Data data = result.getData();
                    initRecycleViewNet(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Undoes the load-more increment so a retry asks for the same page, and page never
                // drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void initRecycleViewNet(HomeExhibitionListBean.Data data) {
        int allnum = data.getTotal();

        // Integer ceiling of total / page_size. Example: 41 items with page_size 10 give (41 + 9)
        // / 10 = 5 pages.
        page_net = (allnum + page_size - 1) / (page_size);

        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the marker's space in the layout, so the list height does not
                // jump when it appears.
                ll_bottom_line.setVisibility(View.INVISIBLE);
            }
        }

        List<HomeExhibitionListBean.DataList> dataList = data.getDataList();

        // Pages are always appended. There is no first-page clear here, so replacing the list
        // depends on the refresh listener clearing it first.
        if (!ListUtils.isEmpty(dataList)) {
            list_item.addAll(dataList);
        }

        exhibitionAdapter.notifyDataSetChanged();


    }

    private void initRecycleView() {
        rv_exitem_body.setVisibility(View.VISIBLE);

        rv_exitem_body.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));

        // The adapter holds list_item itself, so appending to it and notifying is enough to update
        // the screen.
        exhibitionAdapter = new HomeExhibitionsAdapter(getActivity(), list_item);
        rv_exitem_body.setAdapter(exhibitionAdapter);
        // Item clicks come back to onClickExHibitionItem on this fragment.
        exhibitionAdapter.setOnClickExItemListener(this);

    }


    @Override
    public void onClickExHibitionItem(int id) {
        // The exhibition id is passed under ExDetialsActivity.EX_ID for the detail screen to read.
        startActivity(new Intent(getActivity(), ExDetialsActivity.class).putExtra(ExDetialsActivity.EX_ID, id));
    }
}
