/*
 * Comment list fragment inflated and injected by xUtils, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. Loading the class installs default header and footer builders for every
 * SmartRefreshLayout. onViewCreated requests the list, sets up the RecyclerView and wires refresh
 * to restart at page 1 and load-more to advance page, both before calling the same request method.
 * initCommentView decides from the page count whether the end-of-list bar shows.
 */
package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvalio.base.been.GameCommentListBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 展厅
 */
@ContentView(R.layout.fragment_zhanting_pinglun)
public class ZhanTingPingLunFragment extends BaseFragment {

    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;//评论列表

    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;

    @ViewInject(R.id.rl_base_comment_null)
    private RelativeLayout rl_base_comment_null;//评论为空
    private int page = 1;
    /**
     * Page count from the latest response, compared with page in initCommentView.
     */
    private int page_net = 2;

    static {//设置全局的Header和Footer构建器
        // These static builders apply to any SmartRefreshLayout created after this class loads,
        // not only this fragment's.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // x.view().inject inflates the @ContentView layout and fills the @ViewInject fields before
        // returning the root view, so those fields are ready in onViewCreated.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCommentListNet();
        initCommentRecycleView();//初始化评论列表RecycleView
        initRefrash();
    }

    @Event({})
    private void getEvent(View view) {
        switch (view.getId()) {

        }
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, while load-more below advances page before the same
                // request.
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

    /**
     * 初始化评论列表View
     */

    private void initCommentRecycleView() {

    }

    /**
     * 初始化评论信息
     *
     * @param data
     */
    private void initCommentView(GameCommentListBean.DataEntity data) {
        /**
         * 初始化加载更多View
         */
        page_net = data.getTotal();
        // getTotal() is used directly as the page count here; the bar shows on a single page or
        // once page exceeds it, so a total of 3 hides it on pages 1 to 3 and shows it on page 4.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取评论列表
     */
    private void initCommentListNet() {
    }

}
