/*
 * Shows a paged list of announcements for one data_id inside a pager tab, with an empty-state
 * panel and an end-of-list line. onCreateView binds the views and registers the root view with the
 * optional AutoHeightViewPager. It then builds the adapter over list_comment and sends the first
 * request. activityOnLoadMore and activityonRefresh, overridden from BaseFragment, receive the
 * RefreshLayout to close and send the request again. Every successful response goes through
 * initCommentView, which either replaces the list (page 1) or appends to it, recomputes the page
 * count, sets the visibility of each view and then notifies the adapter.
 */
package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.JGGongGaoAdapter;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.JGGongGaoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表
 */

public class JGGongGaoNewFragment extends BaseFragment {

    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;

    private JGGongGaoAdapter commentAdapter;
    /**
     * Backing list shared by reference with the adapter; every change to it is followed by
     * notifyDataSetChanged so the RecyclerView matches it.
     */
    private List<JGGongGaoListBean.DataList> list_comment = new ArrayList<>();
    private String data_id = "";
    /**
     * 1-based page to request next; raised before a load-more and lowered again if that request
     * fails.
     */
    private int page = 1;
    private int page_size = 100;
    /**
     * Total page count from the last response; the initial 2 is overwritten by the first
     * successful load.
     */
    private int page_net = 2;
    private String key = "";
    private String key_type = "artist";
    private int fragmentType;
    /**
     * Null until the first load-more or refresh call, so the callbacks of the first request skip
     * closing it.
     */
    private RefreshLayout refreshLayout;

    /**
     * The pager is passed through the constructor rather than the Bundle, so only position and
     * data_id are kept in the arguments.
     */
    public static JGGongGaoNewFragment getInstance(int position, String data_id, AutoHeightViewPager base_viewpager) {
        JGGongGaoNewFragment sf = new JGGongGaoNewFragment(base_viewpager);
        Bundle b = new Bundle();
        b.putString("data_id", data_id);
        b.putInt("position", position);
        sf.setArguments(b);
        return sf;
    }
    private AutoHeightViewPager base_viewpager;
    public JGGongGaoNewFragment() {
    }
    public JGGongGaoNewFragment(AutoHeightViewPager base_viewpager) {
        this.base_viewpager = base_viewpager;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jg_gonggao_new, null);
        ButterKnife.bind(this, view);

        // base_viewpager is null when the fragment was built with the no-argument constructor, and
        // registration is then skipped.
        if(base_viewpager!=null){
            base_viewpager.setObjectForPosition(view, getArguments().getInt("position"));
        }

        list_comment.clear();
        page = 1;

        data_id = getArguments().getString("data_id");
        // getInstance does not store fragmentType, so Bundle.getInt returns its default of 0 for
        // fragments built that way.
        fragmentType = getArguments().getInt("fragmentType");

        tv_tishi.setText("暂无公告");
        iv_nodata.setImageResource(R.drawable.jg_gaogao_nodata);
        // The adapter is created first so that commentAdapter is already assigned when the request
        // callback calls notifyDataSetChanged.
        initCommentRecycleView();
        initCommentListNet();
        isFirst = false;
        return view;
    }

    @Override
    public void activityOnLoadMore(RefreshLayout refreshLayout){
        this.refreshLayout = refreshLayout;
        page++;
        initCommentListNet();
    }
    @Override
    public void activityonRefresh(RefreshLayout refreshLayout){
        this.refreshLayout = refreshLayout;
        // Old items are dropped and redrawn at once, before the new first page arrives, so no
        // stale rows stay on screen.
        list_comment.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        initCommentListNet();
    }
    /**
     * 初始化评论列表
     */
    private void initCommentRecycleView() {
        commentAdapter = new JGGongGaoAdapter(getActivity(), list_comment,false);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity(), false));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    /**
     * 请求评论列表
     */
    private void initCommentListNet() {

        TrainingApi.getInstAnce().getJGHomeGongGaoList(
                BASE_SESSION,
                data_id,
                page, page_size,
                new RequestCallBack<JGGongGaoListBean>(getActivity()) {
                    @Override
                    public void onSuccess(JGGongGaoListBean result) {
                        super.onSuccess(result);
                        // Both finish calls are made because one callback serves both gestures;
                        // the argument delays the close by 1000 ms.
                        if(refreshLayout!=null){
                            refreshLayout.finishLoadMore(1000);
                            refreshLayout.finishRefresh(1000);
                        }

                        JGGongGaoListBean.DataEnteny data = result.getData();
                        if (data != null) {
                            initCommentView(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if(refreshLayout!=null){
                            refreshLayout.finishLoadMore(1000);
                            refreshLayout.finishRefresh(1000);
                        }
                        // A failed load-more gives its page back so the next attempt asks for it again.
                        if (page > 1) {
                            page--;
                        }
                    }
                });

    }

    /**
     * 适配ui
     */
    private void initCommentView(JGGongGaoListBean.DataEnteny data) {
        // Ceiling division: a total of 250 with page_size 100 gives (250 + 99) / 100 = 3 pages,
        // and a total of 0 gives 0.
        page_net = (data.getTotal() + page_size - 1) / page_size;
        // The end line shows for a single page or once the page just loaded is past the last one,
        // e.g. page 4 of 3; with a total of 0 it is shown here and hidden again below if the list
        // is empty.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // A first-page response replaces whatever the list holds, so a refresh never keeps older
        // items.
        if (page == 1) {
            list_comment.clear();
        }
        List<JGGongGaoListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }

        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
            rl_order.setVisibility(View.VISIBLE);
            // Makes the container fill its parent in both directions each time there are items to
            // show.
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rv_newdetial_comment.setVisibility(View.GONE);
            rl_order.setVisibility(View.GONE);
            // With nothing to show, the end line is hidden as well, overriding the choice made
            // above.
            ll_bottom_line.setVisibility(View.GONE);
        }

        commentAdapter.notifyDataSetChanged();
    }

}
