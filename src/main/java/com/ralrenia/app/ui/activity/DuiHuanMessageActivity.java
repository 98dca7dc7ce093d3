/*
 * Pages through the user's exchange records in a RecyclerView wrapped in a SmartRefreshLayout.
 * list_message is the one list shared with DuiHuanListAdapter: a request appends to it,
 * pull-to-refresh clears it and resets page to 1, and load-more increments page before it asks for
 * the next batch. Each response then chooses between the list and the empty placeholder. On error
 * the page counter is moved back so that the same page is asked for again on the next load-more.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.DuiHuanListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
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
import com.telvalio.base.been.DuiHuanListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_duihuan_message)
public class DuiHuanMessageActivity extends BaseActivity {
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.rv_chat_message)
    private RecyclerView rv_chat_message;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    //列表为空时
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.tv_tishi)
    private TextView tv_tishi;
    @ViewInject(R.id.rl_no_data)
    private RelativeLayout rl_no_data;
    @ViewInject(R.id.ll_data)
    private LinearLayout ll_data;
    /**
     * Owned by this activity and handed to the adapter, which shows whatever this list holds, so
     * every change must be followed by notifyDataSetChanged.
     */
    private List<DuiHuanListBean.DataList> list_message = new ArrayList<>();
    private DuiHuanListAdapter sysMessageAdapter;

    /**
     * Page to request next, 1-based; it only moves up through load-more and is rolled back on
     * error.
     */
    private int page = 1;
    private int page_size = 20;

    //刷新头部*****************************************************************************
    static {//设置全局默认配置（优先级最低，会被其他设置覆盖）
        //设置默认的头部样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }

        });
        //设置默认的Footer样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        tv_center_title.setText("兑换记录");
        // The first page is requested before the adapter exists; initRecycleView creates
        // sysMessageAdapter, which InitMessageView and the refresh listener both notify.
        initMessage();
        initRecycleView();
        initRefrash();
        ib_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before reloading, so the first page replaces the old rows
                // instead of being added after them.
                if (!ListUtils.isEmpty(list_message)) {
                    list_message.clear();
                    sysMessageAdapter.notifyDataSetChanged();
                }
                page = 1;
                initMessage();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and onError lowers it again if the
                // request fails.
                page++;
                initMessage();
            }
        });
    }

    //获取消息******************************************************************************************************
    private void initMessage() {
        TrainingApi.getInstAnce().getDuiHuanList(BASE_SESSION, page, page_size, new RequestCallBack<DuiHuanListBean>(this) {
            @Override
            public void onSuccess(DuiHuanListBean result) {
                super.onSuccess(result);
                // Both finish calls are made whichever gesture started the request; each one ends
                // its own animation after a 1000 ms delay.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                if (result.getData() != null) {
                    DuiHuanListBean.DataEnteny data = result.getData();
                    InitMessageView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Rolling back means a failed page 3 sets page to 2, so the next load-more asks
                // for page 3 again; page 1 is never rolled back below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    /**
     * Appends the new page and then picks what to show: the list if any rows have been gathered so
     * far, otherwise the empty placeholder. A later empty page therefore keeps the rows already
     * shown.
     */
    private void InitMessageView(DuiHuanListBean.DataEnteny data) {
        //列表数据
        List<DuiHuanListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_message.addAll(dataList);
        }
        if (!ListUtils.isEmpty(list_message)) {
            //有数据
            ll_data.setVisibility(View.VISIBLE);
            rl_no_data.setVisibility(View.GONE);
            ll_data.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            //没有搜索到数据
            ll_data.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
            // The placeholder is as tall as the refresh layout minus PixelUtils.dip2px(this, 40);
            // the height is read at the time of the response.
            rl_no_data.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(this, 40)));
        }
        sysMessageAdapter.notifyDataSetChanged();
    }

    private void initRecycleView() {
        //下面是获取到你想要展示的list集合
        sysMessageAdapter = new DuiHuanListAdapter(this, list_message);
        rv_chat_message.setLayoutManager(new LinearLayoutManager(this));
        rv_chat_message.setAdapter(sysMessageAdapter);
    }

}
