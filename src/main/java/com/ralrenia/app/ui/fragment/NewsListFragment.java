/*
 * Shows a paged, pull-to-refresh list of news items, picking one of several list requests by the
 * fragmentType argument and, for type 8, by a status chosen in a radio group. Refresh, load-more,
 * status changes, setKey and onResume all lead to initNetInfo, which reads the shared page
 * counter, category_id and key. Each successful response goes through InitNewListInfo and each
 * error through onListLoadFailed. list_news is changed in place, and each change is followed by
 * notifyDataSetChanged on the adapter. Tapping an item opens the editor or a detail screen,
 * depending on isMy, isJG and the item's verify status.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.NewsListAdapter;
import com.ralrenia.app.ui.activity.AddNewsActivity;
import com.ralrenia.app.ui.activity.NewsGameDetialsActivity;
import com.ralrenia.app.ui.activity.NewsJGDetialsActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.SubListView;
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
import com.telvalio.base.been.NewsListBean;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
    @BindView(R.id.rg_shenhe)
    RadioGroup rg_shenhe;
    @BindView(R.id.rb_fabu)
    RadioButton rb_fabu;
    @BindView(R.id.rb_shzhong)
    RadioButton rb_shzhong;
    @BindView(R.id.rb_shfail)
    RadioButton rb_shfail;
    @BindView(R.id.rb_caogao)
    RadioButton rb_caogao;


    /**
     * One-based page for the next request; refresh and status changes reset it to 1, load-more
     * raises it, and a failed request lowers it again.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Page count from the last response's total; the starting 2 holds only until the first
     * successful response recomputes it.
     */
    private int page_net = 2;

    private NewsListAdapter newsListAdapter;
    /**
     * Rows from every page loaded so far; handed to the adapter once, then cleared or appended in
     * place before each notifyDataSetChanged.
     */
    private List<NewsListBean.DataList> list_news = new ArrayList<>();

    /**
     * Filter sent by the category, 102, type 1 and type 8 requests; for type 8 the radio buttons
     * set it to 2, 1, 3 or 4.
     */
    private String category_id = "2";
    /**
     * Search text for fragmentType 3; while it is empty no search request is sent.
     */
    private String key = "";
    /**
     * isMy routes item taps to the edit-or-detail path and makes onResume reload; isJG also
     * selects editor type 2 and is given to the adapter.
     */
    private boolean isJG = false;
    private boolean isMy = false;
    /**
     * Read from the arguments; it is 0 when the one-argument getInstance was used, and 0 falls
     * through to the plain category request.
     */
    private int fragmentType;

    static {

        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Registered in a static block when this class loads, so it sets the header for every
            // SmartRefreshLayout created later in the process, not only this fragment's.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //指定为经典Header
                return new ClassicsHeader(context);
            }
        });

        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Global footer with a drawable size of 20, applied the same process-wide way as the
            // header above.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }


    /**
     * No fragmentType is stored, so onCreateView reads 0 and uses the plain category request with
     * this id.
     */
    public static NewsListFragment getInstance(String category_id) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", category_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * data_id is stored under the category_id key, so it becomes the request filter for the types
     * that send one.
     */
    public static NewsListFragment getInstance(String data_id, int type) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", data_id);
        bundle.putInt("fragmentType", type); //type 决定了页面加载哪一类资讯
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent container, then ButterKnife fills the bound view fields from
        // this view.
        View view = inflater.inflate(R.layout.fragment_template, null);
        ButterKnife.bind(this, view);

        // Expects arguments from a getInstance overload; without them getArguments() is null and
        // this line throws.
        category_id = getArguments().getString("category_id");
        fragmentType = getArguments().getInt("fragmentType");
        if (fragmentType == 1) { //我的资讯页面
            isMy = true;
        } else if (fragmentType == 8) { //机构资讯页面
            // Type 8 replaces any passed id with status 2 and is the only type that shows the
            // radio group and attaches its listener.
            isMy = true;
            isJG = true;
            category_id = "2"; //进页面默认为发布成功
            rg_shenhe.setVisibility(View.VISIBLE);
            setRadioGroup();
        }
        // The first load starts before the adapter exists; InitNewListInfo calls newsListAdapter,
        // so the adapter must be set before that method runs.
        initNetInfo();
        initRecycleView();
        // Both refresh handlers call notifyDataSetChanged, so they are attached only after
        // initRecycleView has created the adapter.
        initRefrash();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst is inherited and is cleared after the first resume, so the first resume does not
        // repeat the load started in onCreateView; each later resume of an isMy page reloads from
        // page 1.
        if (isMy && !isFirst) {
            page = 1;
            list_news.clear();
            newsListAdapter.notifyDataSetChanged();
            initNetInfo();
        }
        isFirst = false;
    }

    private void setRadioGroup() {
        rg_shenhe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case calls setTextStyle before initNetInfo, so the list is empty and page
                // is 1 when the request goes out. Example: checking rb_shzhong sets category_id to
                // 1 and requests page 1 of that status.
                switch (checkedId) {
                    case R.id.rb_fabu:
                        category_id = "2";
                        setTextStyle(rb_fabu, rb_shzhong, rb_shfail, rb_caogao);
                        initNetInfo();
                        break;
                    case R.id.rb_shzhong:
                        category_id = "1";
                        setTextStyle(rb_shzhong, rb_fabu, rb_shfail, rb_caogao);
                        initNetInfo();
                        break;
                    case R.id.rb_shfail:
                        category_id = "3";
                        if (fragmentType == 1) { //我的资讯页面传0
                            category_id = "0";
                        }
                        setTextStyle(rb_shfail, rb_shzhong, rb_fabu, rb_caogao);
                        initNetInfo();
                        break;
                    case R.id.rb_caogao:
                        category_id = "4";
                        setTextStyle(rb_caogao, rb_shfail, rb_shzhong, rb_fabu);
                        initNetInfo();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * rb_1 is the newly checked button and becomes bold; the other three return to normal weight.
     * It also empties the list and resets page, which the caller relies on before it sends the
     * next request.
     */
    private void setTextStyle(RadioButton rb_1, RadioButton rb_2, RadioButton rb_3, RadioButton rb_4) {
        list_news.clear();
        newsListAdapter.notifyDataSetChanged();
        page = 1;
        rb_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rb_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb_4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Stores the search text and resets paging. While isFirst is still set, it returns before
     * touching the adapter or sending a request, and the stored key is used by the next
     * initNetInfo call.
     */
    public void setKey(String school_title) {
        key = school_title;
        list_news.clear();
        page = 1;
        if (isFirst) {
            return;
        }
        newsListAdapter.notifyDataSetChanged();
        initNetInfo();
    }

    private void initRefrash() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down removes every row and restarts at page 1.
                page = 1;
                list_news.clear();
                newsListAdapter.notifyDataSetChanged();
                initNetInfo();

            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull-up asks for the next page; onListLoadFailed undoes this increment if the
                // request fails.
                page = page + 1;
                initNetInfo();
            }
        });
    }

    /**
     * 获取数据
     */
    private void initNetInfo() {
        // Each fragmentType reaches exactly one request; any type not tested here, including 0,
        // uses the category request in the last branch.
        if (fragmentType == 3) { //资讯搜索
            // With empty search text nothing is requested: the list area is shown and any running
            // refresh or load-more indicator is ended at once.
            if (StringUtils.isEmpty(key)) {
                rl_template_notext.setVisibility(View.GONE);
                rv_template.setVisibility(View.VISIBLE);
                rv_template.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, "news", page, page_size, new RequestCallBack<NewsListBean>(getActivity()) {
                @Override
                public void onSuccess(NewsListBean result) {
                    super.onSuccess(result);
                    // The 500 or 1000 ms delays in these branches only postpone closing the
                    // indicators; rows are shown right away by InitNewListInfo.
                    refreshLayout.finishLoadMore(500);
                    refreshLayout.finishRefresh(500);
                    NewsListBean.DataEntity dataEntity = result.getData();
                    // A response with no data object leaves the current rows and the bottom line
                    // as they were.
                    if (dataEntity != null) {
                        InitNewListInfo(dataEntity);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 4) {
            TrainingApi.getInstAnce().getCCNewsList(BASE_SESSION, page, page_size, new RequestCallBack<NewsListBean>(getActivity()) {
                @Override
                public void onSuccess(NewsListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);

                    NewsListBean.DataEntity dataEntity = result.getData();
                    if (dataEntity != null) {
                        InitNewListInfo(dataEntity);
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 5) {
            TrainingApi.getInstAnce().getZJNewsList(BASE_SESSION, page, page_size, new RequestCallBack<NewsListBean>(getActivity()) {
                @Override
                public void onSuccess(NewsListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);

                    NewsListBean.DataEntity dataEntity = result.getData();
                    if (dataEntity != null) {
                        InitNewListInfo(dataEntity);
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 8) { // 机构发布的资讯
            // Type 8 also sends the organization id, and category_id here holds the status chosen
            // in the radio group.
            TrainingApi.getInstAnce().getJGNewsList(BASE_SESSION, BASE_ORGANID, category_id, page, page_size, new RequestCallBack<NewsListBean>(getActivity()) {
                @Override
                public void onSuccess(NewsListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    NewsListBean.DataEntity dataEntity = result.getData();
                    if (dataEntity != null) {
                        InitNewListInfo(dataEntity);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 102) { // 机构资讯
            TrainingApi.getInstAnce().getJiGouNewsList(BASE_SESSION, category_id, page, page_size, new RequestCallBack<NewsListBean>(getActivity()) {
                @Override
                public void onSuccess(NewsListBean result) {
                    super.onSuccess(result);
                    // Unlike most other branches, this one and the type 1 branch check
                    // refreshLayout for null before ending the indicators.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    NewsListBean.DataEntity dataEntity = result.getData();
                    if (dataEntity != null) {
                        InitNewListInfo(dataEntity);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 1) { // 我的资讯
            TrainingApi.getInstAnce().getArtsNewsList(BASE_SESSION, category_id, page, page_size, new RequestCallBack<NewsListBean>(getActivity()) {
                @Override
                public void onSuccess(NewsListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    NewsListBean.DataEntity dataEntity = result.getData();
                    if (dataEntity != null) {
                        InitNewListInfo(dataEntity);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else {  //按分类获取资讯
            TrainingApi.getInstAnce().getNewsList(category_id, page, page_size, new RequestCallBack<NewsListBean>(getActivity()) {
                @Override
                public void onSuccess(NewsListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    NewsListBean.DataEntity dataEntity = result.getData();
                    if (dataEntity != null) {
                        InitNewListInfo(dataEntity);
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
     * Ends both indicators and steps page back so the failed page is asked for again. Example: a
     * failure while loading page 3 leaves page at 2, and the next pull-up requests 3 again. Page 1
     * is never lowered.
     */
    private void onListLoadFailed() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (page > 1) {
            page = page - 1;
        }
    }

    private void InitNewListInfo(NewsListBean.DataEntity dataEntity) {
        int total = dataEntity.getTotal();
        // Ceiling division: a total of 23 with page_size 10 gives (23 + 9) / 10 = 3; a total of 20
        // gives 2; a total of 0 gives 0.
        page_net = (total + page_size - 1) / page_size;
        // The bottom line shows when everything fits on one page or the current page is the last.
        // With a total of 0, page >= 0 also shows it, but clearData below hides it again when the
        // list ends up empty.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page >= page_net) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_line.setVisibility(View.GONE);
        }
        // A page 1 response replaces the rows; later pages append to them.
        if (page == 1) {
            list_news.clear();
        }
        List<NewsListBean.DataList> newsinfo_list = dataEntity.getDataList();
        if (!ListUtils.isEmpty(newsinfo_list)) {
            list_news.addAll(newsinfo_list);
        }

        // If no rows remain at all, the placeholder is shown; otherwise the list is shown at full
        // size.
        if (ListUtils.isEmpty(list_news)) {
            clearData();
        } else {
            rl_template_notext.setVisibility(View.GONE);
            rv_template.setVisibility(View.VISIBLE);
            rv_template.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        }
        newsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        rl_template_notext.setVisibility(View.VISIBLE);
        rv_template.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        // The placeholder's height is the refresh layout's current height minus 40 dp in pixels,
        // e.g. 1200 px minus 120 px gives 1080 px where 40 dp is 120 px.
        rl_template_notext.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));

        // Moves the outer ScrollView to a vertical offset of 1 pixel after the placeholder is
        // resized.
        sv_newslist.smoothScrollTo(0, 1);
    }

    private void initRecycleView() {
        // category_id and isJG are passed with their values at this moment; later status changes
        // reassign the field but do not pass the new value to the adapter.
        newsListAdapter = new NewsListAdapter(getActivity(), list_news, category_id, isJG);
        rv_template.setAdapter(newsListAdapter);
        rv_template.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list_news directly, so it relies on the adapter showing rows in
                // the same order as this list.
                int verifyStatus = list_news.get(position).getVerifyStatus();
                if (isMy) {
                    // On isMy pages, statuses 0, 3 and 4 open the editor and pass the id as a
                    // String; any other status opens NewsJGDetialsActivity with the id in its own
                    // type. Pages that are not isMy always open NewsGameDetialsActivity.
                    if (verifyStatus == 0 || verifyStatus == 3 || verifyStatus == 4) { //跳编辑页
                        if (isJG) { //机构传type 2
                            // Organization items use editor type 2 plus an empty organid extra;
                            // the others use type 1.
                            startActivity(new Intent(getActivity(), AddNewsActivity.class).putExtra("type", 2)
                                    .putExtra("NEWSINFO_ID", list_news.get(position).getId() + "").putExtra("organid", ""));
                        } else {
                            startActivity(new Intent(getActivity(), AddNewsActivity.class).putExtra("type", 1)
                                    .putExtra("NEWSINFO_ID", list_news.get(position).getId() + ""));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), NewsJGDetialsActivity.class)
                                .putExtra("NEWSINFO_ID", list_news.get(position).getId()));
                    }
                } else {
                    startActivity(new Intent(getActivity(), NewsGameDetialsActivity.class)
                            .putExtra("NEWSINFO_ID", list_news.get(position).getId()));
                }
            }
        });

    }
}
