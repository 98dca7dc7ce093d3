/*
 * Shows a paged list of PiGaiZYListBean.DataList items fetched from TrainingApi, with
 * pull-to-refresh and load-more through a SmartRefreshLayout. onCreate binds the views, builds the
 * adapter over list_comment, requests page 1 and then installs the refresh listeners. Each
 * successful response goes through initCommentView, which derives the page count, merges the rows
 * into the shared list, switches between the list and the empty placeholder and notifies the
 * adapter. The page counter is shared state: refresh sets it to 1, load-more raises it before the
 * request, and a failed request steps it back.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.PiGaiZYListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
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
import com.telvalio.base.been.PiGaiZYListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout comes from this xUtils annotation, and the ViewInject fields below are filled by
 * x.view().inject in onCreate, so none of them can be used before that call.
 */
@ContentView(R.layout.activity_pigai_zuoye)
public class PiGaiZuoYeListActivity extends BaseActivity {
    
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.sv_root)
    private ScrollView sv_root;
    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;
    @ViewInject(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @ViewInject(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    private PiGaiZYListAdapter commentAdapter;
    /**
     * Page to request, starting at 1; load-more raises it before the request and onError lowers it
     * again, so a failed page is asked for again on the next load.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Page count from the last successful response; the starting 2 is overwritten by the first
     * result.
     */
    private int page_net = 2;
    private boolean isFirst = true;
    /**
     * Same list instance handed to the adapter; it is changed in place with clear and addAll, each
     * time followed by notifyDataSetChanged.
     */
    private List<PiGaiZYListBean.DataList> list_comment = new ArrayList<>();

    @ViewInject(R.id.rl_order)
    private RelativeLayout rl_order;
    @ViewInject(R.id.rl_base_comment_null)
    private RelativeLayout rl_base_comment_null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        tv_center_title.setText("批改作业");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);

        // Pads the root by the status bar height so the content starts below the bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);
        // The adapter has to exist before the first request, because the response path calls
        // commentAdapter.notifyDataSetChanged.
        initCommentRecycleView();
        initCommentListNet();
        initRefrash();
        isFirst = false;
    }

    private void initRefrash(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the rows at once while page 1 reloads; initCommentView clears the list
                // again for any page 1 response.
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
        commentAdapter = new PiGaiZYListAdapter(this, list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(this));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    private void initCommentListNet() {
        // page and page_size are read when the call is made, so the current value of page decides
        // which page comes back.
        TrainingApi.getInstAnce().getPiGaiZuoYeList(BASE_SESSION, page, page_size, new RequestCallBack<PiGaiZYListBean>(this) {
            @Override
            public void onSuccess(PiGaiZYListBean result) {
                super.onSuccess(result);
                // Both indicators are closed after 500 ms because the same callback serves refresh
                // and load-more.
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishRefresh(500);
                PiGaiZYListBean.DataEnteny data = result.getData();
                if (data != null) {
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Undoes the load-more increment; page never goes below 1 here.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
            }
        });
    }

    private void initCommentView(PiGaiZYListBean.DataEnteny data) {
        int total = data.getTotal();
        // number of pages, rounded up
        page_net = (total + page_size - 1) / page_size;
        // With a single page, or once page is past the page count, the bottom line is shown;
        // otherwise it is hidden. Example: total 61 with page_size 30 gives (61 + 29) / 30 = 3
        // pages, so pages 1 to 3 hide it.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // A page 1 response replaces the rows instead of adding to them.
        if (page == 1) {
            list_comment.clear();
        }
        List<PiGaiZYListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }
        // With rows present the placeholder is hidden and rl_order fills its parent; an empty list
        // after merging goes to clearData.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            clearData();
        }
        if (isFirst) {
            sv_root.smoothScrollTo(0, 0);
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the empty placeholder, hides the list and the bottom line, and sizes the placeholder
     * to the refresh layout's current height minus 40 dp converted to pixels.
     */
    private void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(PiGaiZuoYeListActivity.this, 40)));
        sv_root.smoothScrollTo(0, 1);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * xUtils routes clicks on both ids here; the right button opens SeachActivity with selPosition
     * 6.
     */
    @Event({R.id.ib_left, R.id.rl_base_right})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                this.finish();
                break;
            case R.id.rl_base_right:
                startActivity(new Intent(this, SeachActivity.class).putExtra("selPosition", 6));
                break;
        }
    }

    static {
        // Runs once when the class loads, before any layout is inflated, and sets defaults on
        // SmartRefreshLayout itself, so layouts created afterwards get a ClassicsHeader and a
        // ClassicsFooter with drawable size 20 unless they set their own.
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
}
