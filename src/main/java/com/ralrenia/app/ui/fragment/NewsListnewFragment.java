/*
 * Shows one category of news as a paged list inside a scroll view. Each request asks for ten
 * items, and each page is appended to a list that the adapter displays. onCreateView reads the
 * category from the arguments, resets paging and sends the first request; the host then calls
 * activityOnLoadMore or activityonRefresh with its RefreshLayout to fetch the next page or start
 * again from page one. Both request callbacks end in InitNewListInfo on success or
 * onListLoadFailed on error, which keep the page counter, the bottom marker and the empty
 * placeholder in step.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.NewsListAdapter;
import com.ralrenia.app.ui.activity.NewsGameDetialsActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.ralrenia.app.view.SubListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.NewsListBean;

import java.util.ArrayList;
import java.util.List;

public class NewsListnewFragment extends BaseFragment {

    @BindView(R.id.sv_newslist)
    ScrollView sv_newslist;

    @BindView(R.id.rv_template)
    SubListView rv_template;

    @BindView(R.id.rl_template_notext)
    RelativeLayout rl_template_notext;

    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;

    @BindView(R.id.tv_tishi)
    TextView tv_tishi;

    private RefreshLayout refreshLayout;

    /**
     * page is the 1-based page requested next; activityOnLoadMore advances it before requesting
     * and onListLoadFailed steps it back if that request fails.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Page count derived from the last response's total; the starting value 2 is overwritten by
     * the first successful response.
     */
    private int page_net = 2;

    /**
     * Passed to NewsListAdapter when it is built and indexed by the click handler; the code clears
     * and appends to it in place and never reassigns it.
     */
    private List<NewsListBean.DataList> list_news = new ArrayList<>();

    private String category_id = "";
    private String key = "";
    private NewsListAdapter newsListAdapter;

    public NewsListnewFragment() {
    }

    private AutoHeightViewPager base_viewpager;

    /**
     * Keeps the pager so that onCreateView can register this fragment's view with it at the
     * position stored by getInstance.
     */
    public NewsListnewFragment(AutoHeightViewPager base_viewpager) {
        this.base_viewpager = base_viewpager;
    }

    /**
     * Use this factory when the fragment sits in an AutoHeightViewPager; the position must be
     * stored because onCreateView reads it whenever a pager is present.
     */
    public static NewsListnewFragment getInstance(int position, String category_id, AutoHeightViewPager base_viewpager) {
        NewsListnewFragment newsListnewFragment = new NewsListnewFragment(base_viewpager);
        Bundle b = new Bundle();
        b.putString("category_id", category_id);
        b.putInt("position", position);
        newsListnewFragment.setArguments(b);
        return newsListnewFragment;
    }

    /**
     * No pager and no position are stored here, so onCreateView skips the pager registration.
     */
    public static NewsListnewFragment getInstance(String category_id) {
        NewsListnewFragment newsListnewFragment = new NewsListnewFragment();
        Bundle b = new Bundle();
        b.putString("category_id", category_id);
        newsListnewFragment.setArguments(b);
        return newsListnewFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_item_zhishi_new, null);
        ButterKnife.bind(this, view);
        // base_viewpager is null when the fragment was built through the no-argument constructor,
        // and the registration is skipped in that case.
        if (null != base_viewpager) {
            base_viewpager.setObjectForPosition(view, getArguments().getInt("position"));
        }
        category_id = getArguments().getString("category_id");
        // Resetting here means that a view recreated on a surviving fragment instance starts again
        // from page one instead of appending to the old items.
        list_news.clear();
        page = 1;
        // InitNewListInfo calls newsListAdapter.notifyDataSetChanged, so the adapter set up below
        // must exist before any response is handled.
        initNetInfo();
        initRecycleView();
        isFirst = false;

        return view;
    }


    @Override
    public void activityOnLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Advances before requesting; if the request fails, onListLoadFailed steps back so that
        // the same page is retried next time.
        page++;

        initNetInfo();
    }

    @Override
    public void activityonRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // The rows are cleared and the adapter is notified at once, so old items vanish before the
        // reload; the adapter must already exist, which means onCreateView has run.
        list_news.clear();
        newsListAdapter.notifyDataSetChanged();
        page = 1;
        initNetInfo();
    }

    private void initNetInfo() {
        // The category "home" calls getHomeNews without BASE_SESSION, and any other category_id
        // goes to getJiGouNewsList together with the session.
        if (category_id.equals("home")) {
            TrainingApi.getInstAnce().getHomeNews(page, page_size, new RequestCallBack<NewsListBean>(getActivity()) {
                @Override
                public void onSuccess(NewsListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        // refreshLayout is set only after the host has called a load-more or
                        // refresh hook; during the initial load it is null and these calls are
                        // skipped.
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    NewsListBean.DataEntity data = result.getData();
                    // A response without data leaves the list, the placeholder and the bottom
                    // marker unchanged.
                    if (data != null) {
                        InitNewListInfo(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else {
            TrainingApi.getInstAnce().getJiGouNewsList(BASE_SESSION, category_id, page, page_size, new RequestCallBack<NewsListBean>(getActivity()) {
                @Override
                public void onSuccess(NewsListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    NewsListBean.DataEntity data = result.getData();
                    if (data != null) {
                        InitNewListInfo(data);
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
     * Reports the failure to the refresh layout and undoes the increment made by
     * activityOnLoadMore; page never drops below 1.
     */
    private void onListLoadFailed() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        }
        if (page > 1) {
            page--;
        }
    }

    private void InitNewListInfo(NewsListBean.DataEntity data) {
        int total = data.getTotal();
        // Ceiling division: a total of 25 with page_size 10 gives (25+9)/10 = 3 pages, and a total
        // of 0 gives 0 pages, which falls into the page >= page_net branch.
        page_net = (total + page_size - 1) / page_size;
        // The end-of-list line shows when there is one page or the current page is the last one
        // (for example page 3 of 3); otherwise more pages remain and it is hidden.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page >= page_net) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_line.setVisibility(View.GONE);
        }
        List<NewsListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_news.addAll(dataList);
        }
        // This is checked after appending, so an empty later page keeps the earlier items; only
        // when nothing has loaded at all does clearData show the placeholder, which also hides the
        // bottom line shown above.
        if (ListUtils.isEmpty(list_news)) {
            clearData();
        } else {
            rl_template_notext.setVisibility(View.GONE);
            rv_template.setVisibility(View.VISIBLE);
        }

        newsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        rl_template_notext.setVisibility(View.VISIBLE);
        rv_template.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
    }

    private void initRecycleView() {
        newsListAdapter = new NewsListAdapter(getActivity(), list_news);
        rv_template.setAdapter(newsListAdapter);
        rv_template.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list_news directly, the same list the adapter was given; the
                // detail screen receives the item's id as NEWSINFO_ID.
                startActivity(new Intent(getActivity(), NewsGameDetialsActivity.class).putExtra("NEWSINFO_ID", list_news.get(position).getId()));
            }
        });
    }
}
