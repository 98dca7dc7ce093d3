/*
 * Shows one paged SheQuListsBean list in a RecyclerView and has no refresh layout of its own:
 * further pages load only when the host calls activityOnLoadMore with its RefreshLayout.
 * onViewCreated reads the arguments and starts page 1. initCommentListNet picks the request by
 * fragmentType, initCommentView merges pages and chooses the list or empty view, and
 * onListLoadFailed undoes the page step. Until activityOnLoadMore has run, refreshLayout is null,
 * so every spinner call is guarded. When an AutoHeightViewPager is given, the inflated view is
 * registered with it under the fragment's position.
 */
package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ChatNewMyAdapter;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.SheQuListsBean;

import java.util.ArrayList;
import java.util.List;

public class SheQuNewFragment extends BaseFragment {
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    private List<SheQuListsBean.DataList> list_comment = new ArrayList<>();
    private ChatNewMyAdapter commentAdapter;
    private String userId = "";
    private int page = 1;
    /**
     * 30 items per request, so 61 items give (61 + 29) / 30 = 3 pages in initCommentView.
     */
    private int page_size = 30;
    private int page_net = 2;
    private String key = "";
    private int fragmentType;
    /**
     * The host's layout, supplied by activityOnLoadMore; it stays null until then and is kept for
     * later finish calls.
     */
    private RefreshLayout refreshLayout;
    /**
     * Set only by the one-argument constructor; it is null whenever the no-argument constructor is
     * used, including when Android recreates the fragment itself.
     */
    private AutoHeightViewPager base_viewpager;

    public SheQuNewFragment() {

    }

    /**
     * Used by the four-argument getInstance so that onCreateView can register its view with the
     * pager.
     */
    public SheQuNewFragment(AutoHeightViewPager base_viewpager) {
        this.base_viewpager = base_viewpager;
    }

    public static SheQuNewFragment getInstance(String userId, int fragmentType) {
        SheQuNewFragment sheQuNewFragment = new SheQuNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("fragmentType", fragmentType);
        sheQuNewFragment.setArguments(bundle);
        return sheQuNewFragment;
    }

    /**
     * Adds position to the arguments; position is read only when base_viewpager is set, which this
     * factory ensures.
     */
    public static SheQuNewFragment getInstance(int position, AutoHeightViewPager base_viewpager, String userId, int fragmentType) {
        SheQuNewFragment sheQuNewFragment = new SheQuNewFragment(base_viewpager);
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("fragmentType", fragmentType);
        bundle.putInt("position", position);
        sheQuNewFragment.setArguments(bundle);
        return sheQuNewFragment;
    }

    /**
     * Hides the header row and bottom line and shows the empty view; initCommentView calls it when
     * the merged list is empty.
     */
    @Override
    public void clearData() {
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        rl_base_comment_null.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_shequ_new, null);
        ButterKnife.bind(this, view);
        // Registers the inflated view under this fragment's position; this is skipped when no
        // pager was given.
        if (base_viewpager != null) {
            base_viewpager.setObjectForPosition(view, getArguments().getInt("position"));
        }
        return view;
    }

    /**
     * Loading starts here, after the views are bound. The request goes out before
     * initCommentRecycleView creates commentAdapter, which initCommentView needs when the response
     * is handled. isFirst is cleared last so that later setKey calls reload.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = getArguments().getString("userId");
        fragmentType = getArguments().getInt("fragmentType");
        LogUtil.e("onCreateView--" + fragmentType);
        // Resets paging because the fields survive when the view is recreated for the same
        // instance.
        list_comment.clear();
        page = 1;
        initCommentListNet();
        initCommentRecycleView();
        isFirst = false;
    }

    /**
     * Keeps the host's layout so the callbacks can end its load-more, then asks for the next page;
     * onListLoadFailed takes the step back on error.
     */
    @Override
    public void activityOnLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        page += 1;
        initCommentListNet();
    }

    private void initCommentRecycleView() {
        commentAdapter = new ChatNewMyAdapter(getActivity(), list_comment, false);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    /**
     * Stores the key, clears the list and resets to page 1. While isFirst is set, it only records
     * the key for the first load; otherwise it reloads at once.
     */
    public void setKey(String key) {
        this.key = key;
        list_comment.clear();
        page = 1;
        if (isFirst) {
            return;
        }
        initCommentListNet();
    }

    /**
     * Chooses the request by type: 3 searches "moments" with key and sends nothing for an empty
     * key, 4 and 5 call their own endpoints, and every other type, 9 included, asks for the list
     * for userId. Each success ends the host's spinners after 500 ms when a layout is known.
     */
    private void initCommentListNet() {
        LogUtil.e("initCommentListNet--" + fragmentType);
        if (fragmentType == 3) {
            if (StringUtils.isEmpty(key)) {
                rl_base_comment_null.setVisibility(View.VISIBLE);
                rv_newdetial_comment.setVisibility(View.GONE);
                ll_bottom_line.setVisibility(View.GONE);
                // Null before the host's first load-more, so the first page has no spinner to
                // stop.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                return;
            }
            TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, "moments", page, page_size, new RequestCallBack<SheQuListsBean>(getActivity()) {
                @Override
                public void onSuccess(SheQuListsBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }

                    SheQuListsBean.DataEntity data = result.getData();
                    if (data != null) {
                        initCommentView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 4) {
            TrainingApi.getInstAnce().getCCSheQuList(BASE_SESSION, page, page_size, new RequestCallBack<SheQuListsBean>(getActivity()) {
                @Override
                public void onSuccess(SheQuListsBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }

                    SheQuListsBean.DataEntity data = result.getData();
                    if (data != null) {
                        initCommentView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 5) {
            TrainingApi.getInstAnce().getZJSheQuList(BASE_SESSION, page, page_size, new RequestCallBack<SheQuListsBean>(getActivity()) {
                @Override
                public void onSuccess(SheQuListsBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }

                    SheQuListsBean.DataEntity data = result.getData();
                    if (data != null) {
                        initCommentView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else {
            TrainingApi.getInstAnce().getSheQuLikeList(BASE_SESSION, page, page_size, userId, new RequestCallBack<SheQuListsBean>(getActivity()) {
                @Override
                public void onSuccess(SheQuListsBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }

                    SheQuListsBean.DataEntity data = result.getData();
                    if (data != null) {
                        initCommentView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        }


    }

    /**
     * Ends the host's spinners as failed when a layout is known, and steps page back but never
     * below 1: a failed load of page 3 leaves page at 2, so the next load-more asks for page 3
     * again.
     */
    private void onListLoadFailed() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        }
        if (page > 1) {
            page -= 1;
        }
    }

    /**
     * Rounds the total up to whole pages, and the bottom line shows for a single page or once page
     * passes page_net. Page 1 replaces the list and later pages append to it; emptiness is judged
     * on the merged list, so an empty later page keeps the earlier items.
     */
    private void initCommentView(SheQuListsBean.DataEntity data) {
        page_net = (data.getTotal() + page_size - 1) / page_size;
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page > page_net) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_line.setVisibility(View.GONE);
        }
        if (page == 1) {
            list_comment.clear();
        }
        List<SheQuListsBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }

        if (!ListUtils.isEmpty(list_comment)) {
            // Shows the server total, not the number of items loaded.
            tv_num.setText(data.getTotal() + "");
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
        } else {
            clearData();
        }
        commentAdapter.notifyDataSetChanged();
    }
}
