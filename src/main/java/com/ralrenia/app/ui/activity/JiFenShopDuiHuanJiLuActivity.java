/*
 * Shows exchange records as a paged list, fetched through TrainingApi.jifenShopJiLu with the
 * session, current page and page size. onCreate sends the first request, then builds the adapter
 * and wires pull-to-refresh and load-more. Each response goes to initCommentView, which appends
 * that page to list_comment, sets the end-of-list line and the empty view, and notifies the
 * adapter. The page counter is the shared state: refresh clears the list and resets it to 1,
 * load-more raises it, and a failed request lowers it again.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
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
import com.ralrenia.app.adapter.JiFenShopDuanHuanListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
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
import com.telvalio.base.been.ShopDuiHuanJiLuListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jifen_duihuan_jilu)
public class JiFenShopDuiHuanJiLuActivity extends BaseActivity {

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
    @ViewInject(R.id.rl_base_comment_null)
    private RelativeLayout rl_no_data;

    /**
     * Built in initCommentRecycleView. initCommentView calls it, so it must be set before any
     * response is handled.
     */
    private JiFenShopDuanHuanListAdapter commentAdapter;
    /**
     * Page to request next, starting at 1. It is changed by refresh, load-more and the error
     * rollback.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Total page count. It is overwritten by each successful response, so the starting value of 2
     * matters only before the first reply.
     */
    private int page_net = 2;
    /**
     * Rows from all pages loaded so far, in request order. The adapter is built over this list,
     * and each change to it is followed by notifyDataSetChanged.
     */
    private List<ShopDuiHuanJiLuListBean.DataList> list_comment = new ArrayList<>();


    static {
        // Runs once when the class loads and sets process-wide defaults on SmartRefreshLayout. It
        // therefore affects every refresh layout created afterwards, not only this screen's.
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
        tv_center_title.setText("兑换记录");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);

        // Pushes the content below the status bar by its height.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // The request goes out before the adapter exists. The response path depends on
        // commentAdapter having been assigned by the next call.
        getReplyList();
        initCommentRecycleView();
        initRefrash();
    }

    /**
     * 适配兑换记录recyclerview的数据显示
     */
    private void initCommentRecycleView() {
        commentAdapter = new JiFenShopDuanHuanListAdapter(this, list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(this));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }
    /**
     * 网络获取兑换记录列表
     */
    private void getReplyList() {
        TrainingApi.getInstAnce().jifenShopJiLu(BASE_SESSION,page, page_size, new RequestCallBack<ShopDuiHuanJiLuListBean>(this) {
            @Override
            public void onSuccess(ShopDuiHuanJiLuListBean shopDuiHuanJiLuListBean) {
                super.onSuccess(shopDuiHuanJiLuListBean);
                // The 1000 ms argument delays the end of the load-more and refresh animations.
                // Both are finished because this callback does not know which gesture started the
                // request.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                ShopDuiHuanJiLuListBean.DataEntity statusListBean = shopDuiHuanJiLuListBean.getData();
                if (statusListBean != null) {
                    initCommentView(statusListBean);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Undoes the increment from load-more so the same page is asked for again. For
                // example, a failed page 3 sets page back to 2, and the next pull-up requests 3
                // again. Page 1 is never lowered.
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
    private void initCommentView(ShopDuiHuanJiLuListBean.DataEntity listBean) {
        int total_nums = listBean.getTotal();
        // Ceiling division. Total 25 with page size 10 gives (25 + 9) / 10 = 3, and total 0 gives
        // 0.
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
        List<ShopDuiHuanJiLuListBean.DataList> temp_list = listBean.getDataList();
        if (!ListUtils.isEmpty(temp_list)) {
            // A page with no rows leaves list_comment unchanged, so a pull-up beyond the last page
            // adds nothing.
            list_comment.addAll(temp_list);
        }
        if (!ListUtils.isEmpty(list_comment)) {
            rl_data.setVisibility(View.VISIBLE);
            rl_no_data.setVisibility(View.GONE);
            rl_data.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            rl_data.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
            // The empty view's height is the refresh layout's current height minus 40 dp,
            // converted to pixels.
            rl_no_data.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight()- PixelUtils.dip2px(this,40)));
        }
        // Only a fresh first page scrolls the ScrollView back to the top, using y = 1 rather than
        // 0. Later pages keep the user's position.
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
                // The list is cleared and the adapter notified before the request, so old rows are
                // gone even if the request fails.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                getReplyList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. The error handler lowers it if the request fails.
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
        // Only the back button has a case here and closes the screen. Clicks on any other id fall
        // through with no action.
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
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
