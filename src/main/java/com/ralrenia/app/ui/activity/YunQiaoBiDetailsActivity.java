/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more. Each request
 * fetches the page held in `page` through getCoinDetail, and its success callback passes the
 * response to initCommentView. That method appends the rows to list_comment, the list the adapter
 * shares, and switches between the list and the empty view. Refresh and load-more change `page`
 * before requesting, and a failed request steps it back so the next load-more asks for the same
 * page again.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.CoinDetailAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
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
import com.telvalio.base.been.CoinCenterDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_yunqiaobi_mingxi)
public class YunQiaoBiDetailsActivity extends BaseActivity implements CoinDetailAdapter.OnCommentClickListener {

    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;//刷新加载
    @ViewInject(R.id.ph_actionbar)
    private LinearLayout ph_actionbar;//状态栏
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;//标题
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;//返回
    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;//评论recycleview
    @ViewInject(R.id.rl_base_comment_null)
    private RelativeLayout rl_base_comment_null;//无评论
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;//底部分割线

    private CoinDetailAdapter commentAdapter;
    private List<CoinCenterDetailBean.DataList> list_comment = new ArrayList<>();

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Runs once when the class loads and sets the default header and footer builders for
            // every SmartRefreshLayout created afterwards, including those in other screens.
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    /**
     * Page numbers start at 1; page_net is overwritten from the server total on each success, so
     * its starting value only matters before the first response arrives.
     */
    private int page = 1;
    private int page_net = 2;
    private int page_size = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this).init();
        ph_actionbar.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        tv_center_title.setText("积分明细");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);

        // The request is asynchronous and its callback uses commentAdapter, so this depends on
        // initCommentRecycleView having run by the time the response is delivered.
        getCoinDetail();
        initCommentRecycleView();
        initRefrash();
    }

    private void initCommentRecycleView() {
        commentAdapter = new CoinDetailAdapter(YunQiaoBiDetailsActivity.this, list_comment);
        // The layout manager comes from a helper that is named as non-scrolling, and all rows are
        // added to this one list.
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(this));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setOnCommentClickListener(this);
    }

    @Override
    public void onCommentClick(int position) {
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                page = 1;
                // The list is cleared and the adapter told before the request goes out, so old
                // rows are not shown while the first page reloads.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                getCoinDetail();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                page = page + 1;
                // If this request fails, onError lowers page again, so the next pull asks for the
                // same page.
                getCoinDetail();
            }
        });
    }

    private void getCoinDetail() {
        TrainingApi.getInstAnce().getCoinCenterDetail(BASE_SESSION, page, page_size, new RequestCallBack<CoinCenterDetailBean>() {
            @Override
            public void onSuccess(CoinCenterDetailBean result) {
                super.onSuccess(result);
                // Both finish calls are made because the same callback serves refresh and
                // load-more; the 1000 ms argument delays the end of the animation.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                if (result.getData() != null) {
                    CoinCenterDetailBean.DataEntity dataEntity = result.getData();
                    initCommentView(dataEntity);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Passing false ends the header or footer in its failed state rather than its
                // success state.
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    private void initCommentView(CoinCenterDetailBean.DataEntity dataEntity) {
        int total = dataEntity.getTotal();
        // Ceiling division: a total of 45 with page_size 20 gives (45 + 19) / 20 = 3 pages, and a
        // total of 0 gives 0.
        page_net = (total + page_size - 1) / page_size;
        // The divider is shown when everything fits on one page or the requested page is past the
        // last one. With 3 pages, loading page 4 shows it and loading page 2 hides it; with a
        // total of 0 the empty branch below hides it again.
        if (page_net == 1) {
            //只有1页的情况
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page > page_net) {
            //有2页及以上
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_line.setVisibility(View.GONE);
        }

        List<CoinCenterDetailBean.DataList> data_item = dataEntity.getDataList();
        if (!ListUtils.isEmpty(data_item)) {
            // New rows are appended rather than replacing the list, which is what makes load-more
            // accumulate; refresh relies on having cleared the list first.
            list_comment.addAll(data_item);
        }

        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
            commentAdapter.notifyDataSetChanged();
        } else {
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rv_newdetial_comment.setVisibility(View.GONE);
            ll_bottom_line.setVisibility(View.GONE);
        }
    }

    //####################################################################### 触发事件
    @Event({R.id.ib_left, 2131296824})
    private void getEvent(View view) {
        // Only the back button has a case here; clicks from any other registered view do nothing.
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
        }
    }
}
