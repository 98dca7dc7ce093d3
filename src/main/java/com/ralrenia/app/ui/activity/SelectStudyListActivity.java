/*
 * Shows a paged list of homework-marking items for one course, loaded from TrainingApi, with
 * pull-to-refresh and load-more. onCreate reads courseId, binds the adapter to list_comment,
 * requests the first page, then installs the refresh and load-more listeners. Every request sends
 * the shared page and page_size. On success, initCommentView recomputes the page count, sets the
 * end-of-list line, replaces or appends rows and switches between the list and the empty state. A
 * failed load-more steps page back so the same page is requested again.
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
import com.ralrenia.app.adapter.SelectStudyListAdapter;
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
import com.telvalio.base.been.PiGaiZYSmallListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_select_study)
public class SelectStudyListActivity extends BaseActivity {

    @ViewInject(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Lives in a static block, so it runs once when the class loads and sets the default
            // header for every SmartRefreshLayout created afterwards in the process, not only this
            // screen's.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);

                return header;//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Sets the process-wide default footer in the same way, with a 20-size drawable.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }

        });
    }

    /**
     * 1-based page to request. Load-more increments it, refresh resets it to 1, and a failed
     * request decrements it.
     */
    private int page = 1;
    /**
     * Sent to the server as the page size and also used to work out the page count from the total.
     */
    private int page_size = 30;
    /**
     * Replaced on every successful response with the page count worked out from the server total.
     */
    private int page_net = 2;

    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;
    private SelectStudyListAdapter commentAdapter;
    /**
     * The adapter holds this same list object, so it is changed in place and each change is
     * followed by notifyDataSetChanged rather than a new list.
     */
    private List<PiGaiZYSmallListBean.DataList> list_comment = new ArrayList<>();
    private int courseId = 0;

    @ViewInject(R.id.rl_base_comment_null)
    private RelativeLayout rl_base_comment_null;

    @ViewInject(R.id.rl_order)
    private RelativeLayout rl_order;

    @ViewInject(R.id.sv_root)
    private ScrollView sv_root;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @ViewInject fields and @Event handlers before any of them are used below.
        x.view().inject(this);


        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("批改作业");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status-bar height keeps the title bar below the status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        // Defaults to 0 when the extra is missing, and is sent to the server unchanged.
        courseId = getIntent().getIntExtra("courseId", 0);
        // The adapter must exist before the request, because the success path calls
        // notifyDataSetChanged on it.
        initCommentRecycleView();
        initCommentListNet();
        initRefrash();
        // initCommentView scrolls to the top only while this flag is still true.
        isFirst = false;

    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears and redraws first, so old rows disappear before page 1 is fetched again.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances optimistically; onError undoes the step if the request fails.
                page = page + 1;
                initCommentListNet();
            }
        });
    }


    /**
     * 初始化评论列表
     */
    private void initCommentRecycleView() {
        commentAdapter = new SelectStudyListAdapter(this, list_comment);

        // The RecyclerView sits inside sv_root, the ScrollView that initCommentView and clearData
        // scroll.
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(this));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;


    private void initCommentListNet() {
        // The activity is passed to RequestCallBack as its context.
        TrainingApi.getInstAnce().getPiGaiZuoYeSmallList(BASE_SESSION, courseId, page, page_size, new RequestCallBack<PiGaiZYSmallListBean>(this) {
            @Override
            public void onSuccess(PiGaiZYSmallListBean result) {
                super.onSuccess(result);
                // Both indicators are stopped after 500 ms whichever gesture started the request,
                // because this one callback serves refresh and load-more alike.
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishRefresh(500);

                PiGaiZYSmallListBean.DataEnteny data = result.getData();
                // With null data the indicators stop, but the list and page are left as they were.
                if (data != null) {
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishRefresh(500);
                // Rolls back the load-more step so the next pull asks for the same page again;
                // page never drops below 1.
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    @ViewInject(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;


    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;


    private boolean isFirst = true;

    /**
     * 初始话评论控件
     */
    private void initCommentView(PiGaiZYSmallListBean.DataEnteny data) {
        int total = data.getTotal();
        // Ceiling division. Total 61 gives (61 + 29) / 30 = 3 pages, and total 0 gives 0 pages.
        page_net = (total + page_size - 1) / page_size;
        // The end line shows for a single page or once page has passed the last page. With 3
        // pages, page 3 hides it and page 4 shows it. With total 0, page 1 > 0 shows it, but
        // clearData then hides it.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // Page 1 replaces the rows instead of appending, which covers both the first load and a
        // refresh.
        if (page == 1) {
            list_comment.clear();
        }
        List<PiGaiZYSmallListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }


        // When there are rows, the list area fills the parent; when there are none, the empty
        // placeholder is shown instead.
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
        // Runs once after all list changes, whichever branch was taken.
        commentAdapter.notifyDataSetChanged();
    }


    private void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        // The placeholder takes the refresh layout's current height minus 40 dp.
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(this, 40)));
        sv_root.smoothScrollTo(0, 1);
    }

    /**
     * rl_base_right opens SeachActivity with selPosition 6, and the back button closes this
     * screen.
     */
    @Event(value = {R.id.ib_left, R.id.rl_base_right})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                finish();
                break;

            case R.id.rl_base_right:
                startActivity(new Intent(this, SeachActivity.class).putExtra("selPosition", 6));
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
