/*
 * Shows the points-shop goods as a paged two-column list, fetched through
 * TrainingApi.jifenShopList with the session, page and page size. onCreate sets up the title bar
 * and a right-hand button that opens JiFenShopDuiHuanJiLuActivity. It then sends the first request
 * and wires pull-to-refresh and load-more. Each response goes to initCommentView, which appends
 * the page to list_comment, sets the end-of-list line, shows or hides the data area and notifies
 * the adapter. Refresh clears the list and resets page to 1, load-more raises page, and a failed
 * request lowers it again.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.JiFenShopListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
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
import com.telvalio.base.been.JiFenShopListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jifen_shop)
public class JiFenShopListActivity extends BaseActivity {

    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;
    @ViewInject(R.id.sv_root)
    private ScrollView sv_root;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.rl_data)
    private RelativeLayout rl_data;
    @ViewInject(R.id.rl_base_right)
    private RelativeLayout rl_base_right;
    @ViewInject(R.id.tv_base_right_text_white)
    private TextView tv_base_right_text_white;
    /**
     * Assigned in initCommentRecycleView. initCommentView relies on it being set before a response
     * is handled.
     */
    private JiFenShopListAdapter commentAdapter;
    private int page = 1;
    private int page_size = 10;
    /**
     * Recomputed from each response's total. The starting value 2 is used only until the first
     * reply arrives.
     */
    private int page_net = 2;
    /**
     * Rows from every page loaded so far. The adapter is built over it and notified after each
     * change.
     */
    private List<JiFenShopListBean.DataList> list_comment = new ArrayList<>();


    static {
        // Static, so this runs at class load and sets the default header and footer for every
        // SmartRefreshLayout in the process.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                return classicsHeader;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter classicsFooter = new ClassicsFooter(context).setDrawableSize(20);
                return classicsFooter;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        tv_center_title.setText("积分商城");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        // The right-hand label reads 兑换记录 (exchange records). Both it and its container
        // rl_base_right are made visible here.
        tv_base_right_text_white.setText("兑换记录");
        tv_base_right_text_white.setVisibility(View.VISIBLE);
        tv_base_right_text_white.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        rl_base_right.setVisibility(View.VISIBLE);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Sent before initCommentRecycleView. The success path calls commentAdapter, which must be
        // assigned by then.
        getReplyList();
        initCommentRecycleView();
        initRefrash();
    }

    /**
     * 适配积分商品recyclerview的数据显示
     */
    private void initCommentRecycleView() {
        commentAdapter = new JiFenShopListAdapter(this, list_comment);
        // A grid of 2 columns built by HanMoUtils.getCantScrollGridManager.
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollGridManager(this,2));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }


    /**
     * 网络获取积分商品列表
     */
    private void getReplyList() {
        TrainingApi.getInstAnce().jifenShopList(BASE_SESSION,page, page_size, new RequestCallBack<JiFenShopListBean>(this) {
            @Override
            public void onSuccess(JiFenShopListBean studyComment) {
                super.onSuccess(studyComment);
                // Ends both the load-more and refresh animations after 1000 ms, since either
                // gesture may have triggered this request.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                JiFenShopListBean.DataEntity statusListBean = studyComment.getData();
                if (statusListBean != null) {
                    initCommentView(statusListBean);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Rolls back the load-more increment so the failed page is asked for again. For
                // example, a failure on page 2 returns page to 1, and page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * 初始化数据显示
     * @param listBean
     */
    private void initCommentView(JiFenShopListBean.DataEntity listBean) {
        int total_nums = listBean.getTotal();
        // Ceiling of total / page size. Total 21 with size 10 gives (21 + 9) / 10 = 3.
        page_net = (total_nums + page_size - 1) / page_size;
        //总页数等于1
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            //当前页大于总页数
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        List<JiFenShopListBean.DataList> temp_list = listBean.getDataList();
        if (!ListUtils.isEmpty(temp_list)) {
            list_comment.addAll(temp_list);
        }
        // Unlike the exchange-record screen, there is no separate empty view here. The data area
        // is just hidden when no rows are loaded.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_data.setVisibility(View.VISIBLE);
        } else {
            rl_data.setVisibility(View.GONE);
        }
        // Only the first page resets the ScrollView to near the top (y = 1). Appended pages leave
        // the scroll position alone.
        if (page == 1) {
            sv_root.scrollTo(0, 1);
            sv_root.smoothScrollTo(0, 1);
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * 拉刷新加载更多数据
     */
    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before the request returns, so a
                // failed refresh leaves the list empty.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                getReplyList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getReplyList();
            }
        });
    }

    /**
     * UI控件点击监听事件
     */
    @Event({R.id.ib_left, R.id.rl_base_right})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.rl_base_right:
                // The record screen opens only when isLogin returns true for this activity.
                if (isLogin(this)) {
                    startActivity(new Intent(this, JiFenShopDuiHuanJiLuActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
