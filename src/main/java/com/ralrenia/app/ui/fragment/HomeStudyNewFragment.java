/*
 * Shows a two-column grid of study items, fetched page by page from TrainingApi.getStudyHomeList,
 * with an empty-state view and an end-of-list line. onCreateView resets paging, builds the adapter
 * and requests page 1. The host's refresh and load-more callbacks, and onResume while
 * Constant.UPDATE_TYPE is nonzero, adjust page and call initCommentListNet. Its success handler
 * passes the response to initCommentView. The ids of the items on the first page are stored and
 * sent with every later request. When built with an AutoHeightViewPager, the fragment registers
 * its root view with that pager under its "position" argument.
 */
package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.HomeStudyAdapter;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.StudyListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeStudyNewFragment extends BaseFragment {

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
    @BindView(R.id.sv_root)
    ScrollView sv_root;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;

    private HomeStudyAdapter commentAdapter;
    /**
     * Rows the adapter displays; cleared and appended in place before each notifyDataSetChanged.
     */
    private List<StudyListBean.DataList> list_comment = new ArrayList<>();
    private RefreshLayout refreshLayout;
    /**
     * Page numbers start at 1; page_net holds the page count worked out from the server's total.
     */
    private int page = 1;
    private int page_size = 10;
    private int page_net = 2;
    private AutoHeightViewPager base_viewpager;
    /**
     * Holds the ids from the page-1 response and is sent with every request; its length equals
     * page_size, 10.
     */
    private int[] ids = new int[page_size];

    public HomeStudyNewFragment(AutoHeightViewPager base_viewpager) {
        this.base_viewpager = base_viewpager;
    }

    public HomeStudyNewFragment() {
    }

    /**
     * Stores position in the arguments; onCreateView reads it only when a pager was passed in.
     */
    public static HomeStudyNewFragment getInstance(int position, AutoHeightViewPager base_viewpager) {
        HomeStudyNewFragment fragment = new HomeStudyNewFragment(base_viewpager);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the fragment with no arguments and no pager, so onCreateView skips the pager
     * registration and never calls getArguments.
     */
    public static HomeStudyNewFragment getInstance() {
        HomeStudyNewFragment fragment = new HomeStudyNewFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_studyhome_new, null);
        ButterKnife.bind(this, view);
        if (base_viewpager != null) {
            // Registers this page's root view with the pager under its index.
            base_viewpager.setObjectForPosition(view, getArguments().getInt("position"));
        }
        list_comment.clear();
        page = 1;
        initCommentRecycleView();
        initCommentListNet();
        // Marks the first load as done in the isFirst flag inherited from BaseFragment.
        isFirst = false;
        return view;
    }

    @Override
    public void activityOnLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Asks for the next page; if that request fails, onError steps page back.
        page++;
        initCommentListNet();
    }

    @Override
    public void activityonRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Rows are cleared before the request so stale items disappear at once; the page-1
        // response clears the list again before it adds rows.
        list_comment.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        initCommentListNet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A nonzero Constant.UPDATE_TYPE reloads from page 1 on every resume while the flag stays
        // set.
        if (Constant.UPDATE_TYPE != 0) {
            list_comment.clear();
            commentAdapter.notifyDataSetChanged();
            page = 1;
            initCommentListNet();
        }
    }

    private void initCommentRecycleView() {
        commentAdapter = new HomeStudyAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 2));
        commentAdapter.setHasStableIds(true);
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    private void initCommentListNet() {
        // Each request carries the session, the stored page-1 ids, the page number and page_size.
        TrainingApi.getInstAnce().getStudyHomeList(BASE_SESSION, ids, page, page_size,
                new RequestCallBack<StudyListBean>(getActivity()) {
                    @Override
                    public void onSuccess(StudyListBean result) {
                        super.onSuccess(result);
                        if (refreshLayout != null) {
                            // Both finish calls run, with a 500 ms delay, because the same
                            // callback serves both refresh and load-more.
                            refreshLayout.finishLoadMore(500);
                            refreshLayout.finishRefresh(500);
                        }
                        StudyListBean.DataEntity data = result.getData();
                        if (data != null) {
                            initCommentView(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(500);
                            refreshLayout.finishRefresh(500);
                        }
                        // Rolling back lets the next load-more retry the same page; page 1 is
                        // never decremented.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void initCommentView(StudyListBean.DataEntity data) {
        int total = data.getTotal();
        // Ceiling division: total 25 gives (25 + 9) / 10 = 3 pages, total 10 gives 1, and total 0
        // gives 0.
        page_net = (total + page_size - 1) / page_size;
        // The end line shows when there is a single page, or when page has passed page_net. With
        // total 0, page_net is 0 and page 1 > 0 shows the line, but clearData then hides it
        // because the list is empty.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        List<StudyListBean.DataList> dataList = data.getDataList();
        // A page-1 response replaces the old rows, and each new item's id is stored at the same
        // index in ids.
        if (page == 1) {
            list_comment.clear();
            if (!ListUtils.isEmpty(dataList)) {
                for (int i = 0; i < dataList.size(); i++) {
                    ids[i] = dataList.get(i).getId();
                }
            }
        }
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }
        // Any rows at all switch to the full-size list; none switches to the empty state.
        if (!ListUtils.isEmpty(list_comment)){
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }else {
            clearData();
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        sv_root.smoothScrollTo(0, 1);
    }
}
