/*
 * Shows a paged list of news items for Constant.GAME_ID with pull-to-refresh and load-more.
 * Refresh resets page to 1 and empties the list, while load-more increments page. Both then call
 * initNetInfo, which requests 20 items for the current page and passes the reply to
 * InitNewListInfo. That method appends the items and toggles the empty view and the end-of-list
 * line. A failed load-more rolls page back so the next attempt requests the same page again, and
 * tapping an item opens its detail screen unless its type is 4.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.GameNewsListAdapter;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.view.SubListView;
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
import com.telvalio.base.been.GameNewsListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_news_list)
public class GameNewsListActivity extends BaseActivity {


    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(R.id.rv_template)
    private SubListView rv_template;
    @ViewInject(R.id.rl_template_notext)
    private RelativeLayout rl_template_notext;
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;
    /**
     * Page number of the current request, starting at 1.
     */
    private int page = 1;
    /**
     * The reply's total, treated as a page count when compared with page; it holds 2 until the
     * first reply arrives.
     */
    private int page_net = 2;
    private List<GameNewsListBean.DataList> list_news = new ArrayList<>();

    private GameNewsListAdapter gameNewsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initNetInfo();
        initRecycleView();
        initRefrash();
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request stops refreshed items from being appended after the
                // old ones, and notifying right away removes the stale rows from view.
                page = 1;
                list_news.clear();
                gameNewsListAdapter.notifyDataSetChanged();
                initNetInfo();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                initNetInfo();
            }
        });
    }
    private void initNetInfo() {
        // Requests pages of 20 items. Refresh and load-more share this callback, so a success
        // finishes both animations after a 1000 ms delay.
        TrainingApi.getInstAnce().getGameZiXunList(Constant.GAME_ID, page, 20, new RequestCallBack<GameNewsListBean>() {
            @Override
            public void onSuccess(GameNewsListBean result) {
                super.onSuccess(result);
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                GameNewsListBean.DataEntity data = result.getData();
                // A reply without data leaves the list and views unchanged.
                if (data != null) {
                    InitNewListInfo(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rolls back the increment made in onLoadMore so the failed page is requested
                // again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
    /**
     * The end-of-list line shows when total is 1 or page has reached total, and is hidden
     * otherwise; with total 3 it is hidden on pages 1 and 2 and shown on page 3. Items are
     * appended, so refresh depends on the list being cleared first. If the list is still empty
     * afterwards, the empty view replaces the list and the line is hidden in every case.
     */
    private void InitNewListInfo(GameNewsListBean.DataEntity data) {
        page_net = data.getTotal();
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page >= page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        List<GameNewsListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_news.addAll(dataList);
        }
        if (ListUtils.isEmpty(list_news)) {
            rl_template_notext.setVisibility(View.VISIBLE);
            rv_template.setVisibility(View.GONE);
            ll_bottom_line.setVisibility(View.GONE);
        } else {
            rl_template_notext.setVisibility(View.GONE);
            rv_template.setVisibility(View.VISIBLE);
        }
        gameNewsListAdapter.notifyDataSetChanged();
    }

    private void initRecycleView() {
        gameNewsListAdapter = new GameNewsListAdapter(this, list_news);
        rv_template.setAdapter(gameNewsListAdapter);

        rv_template.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the item from list_news, the same list the adapter was built on.
                GameNewsListBean.DataList dataList = list_news.get(position);
                if (dataList.getType() != 4) {
                    startActivity(new Intent(GameNewsListActivity.this, NewsGameDetialsActivity.class)
                    .putExtra("NEWSINFO_ID",dataList.getId()));
                }
            }

        });

    }

    @Event({R.id.ib_left})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;

        }

    }
    static {
        // Runs once when the class loads and sets the default header and footer for every
        // SmartRefreshLayout created later in the process, not just the one on this screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        // The footer's icon size is set to 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
}
