/*
 * Shows a two-column, paged grid of exhibition-hall works, either for one user (by data_id) or for
 * a search keyword, with pull-to-refresh and load-more. onViewCreated reads the arguments, sets
 * the empty-state hint, sends the first page request and builds the adapter over list_zuoping. The
 * refresh and load-more listeners then change the shared page counter and call initZuoPingListNet
 * again. Each successful response goes through initCommentView, which appends that page to
 * list_zuoping, recomputes the page count and switches between the grid and the empty view.
 * Tapping a card opens ZhanTingZuoPingActivity with the item's id, name, cover and is_myself.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.UserHomeZhanTingNewAdapter;
import com.ralrenia.app.ui.activity.ZhanTingZuoPingActivity;
import com.ralrenia.app.ui.base.BaseFragment;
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
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.ZhanTingZhLanBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_zhanting_zuoping)
public class ZhanTingZuoPingFragment extends BaseFragment implements UserHomeZhanTingNewAdapter.OnUserHomeZhanTingItemClickListener {
    @ViewInject(R.id.sv_huadong)
    private ScrollView sv_huadong;     // 外层的ScrollView
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView sgv_zuoping;   // 作品集列表

    @ViewInject(R.id.tv_num) // 作品集数量
    private TextView tv_num;
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;   // 底部的那根线，没有下一页时显示
    @ViewInject(R.id.rl_order)     // 作品列表
    private RelativeLayout rl_order;
    @ViewInject(R.id.rl_base_comment_null)  // 作品列表为空的样式
    private RelativeLayout rl_base_comment_null;
    @ViewInject(R.id.tv_tishi) //  作品列表为空时候的提示语
    private TextView tv_tishi;

    private UserHomeZhanTingNewAdapter zhanTingZuoPingdapter;  // 作品集适配器
    /**
     * Load-more raises page before its request, and a failed request lowers it again, so the next
     * load-more asks for the same page once more.
     */
    private int page = 1;   // 当前页
    /**
     * The starting value of 2 only holds until the first response, because initCommentView
     * overwrites it from the server's total.
     */
    private int page_net = 2;  // 根据总数算出的总页数
    private int page_size = 10;   // 每页数量
    private int currtItem = 0;   // 点击的位置
    private String data_id = "";

    private int fragmentType;  // 页面类型，传递过来是什么就是什么



    private boolean is_myself = false;    // 是否是我自己  false代表别人  true代表自己
    private boolean is_first = true;     // 是否是第一次打开


    /**
     * This list is the adapter's backing list, so responses append to it and refresh clears it in
     * place; replacing the object would leave the adapter showing the old list.
     */
    private List<ZhanTingZhLanBean.DataList> list_zuoping = new ArrayList<>();

    /**
     * Only the type 3 request uses the key, and it is read when that request is built, so a
     * keyword set after onViewCreated only takes effect from the next refresh or load-more.
     */
    private String key = ""; //搜索词，传递

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // The static block runs once when the class loads and registers process-wide default
            // builders, so every SmartRefreshLayout created afterwards, not just this fragment's,
            // gets a ClassicsHeader and a ClassicsFooter unless it sets its own.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }


    /**
     *  fragmentType 用来区分复用这个页面的几种情况：1：我自己的展厅
     *                                             0：别人的展厅
     *                                             3：搜索结果
     */
    public static ZhanTingZuoPingFragment getInstance(String data_id,int fragmentType) {
        // The values go into the arguments Bundle, which the framework restores when it recreates
        // the fragment; onViewCreated reads them back under the same keys.
        ZhanTingZuoPingFragment fragment = new ZhanTingZuoPingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_id", data_id);
        bundle.putInt("fragmentType", fragmentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills every @ViewInject field here, so no
        // view field may be touched before this call returns.
        View view = x.view().inject(this, inflater, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is only non-null when the fragment was built through getInstance. For a
        // type other than 0, 1 or 3, the hint keeps the layout's own text and is_myself stays
        // false.
        data_id = getArguments().getString("data_id");
        fragmentType = getArguments().getInt("fragmentType");
        is_myself = fragmentType == 1;

        if (fragmentType == 1){   // 自己的展厅
            tv_tishi.setText("您还没创建展厅，快去创建展厅吧~");
        }else if (fragmentType == 0){  // 别人的展厅
            tv_tishi.setText("用户比较懒，还没开始创建展厅");
        }else if (fragmentType == 3){ // 搜索结果
            tv_tishi.setText("暂无相关数据");
        }
        // The request is sent before the adapter is built. initCommentView calls
        // zhanTingZuoPingdapter, so initZuoPingGrivdView must have run before any response is
        // handled.
        initZuoPingListNet();
        initZuoPingGrivdView();
        initRefrash();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 刷新 加载 管控 方法
     */
    private void initRefrash(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {  // 刷新全部数据，从第一页重新请求
                // Refresh returns to page 1 and clears the list before the request, so the
                // response replaces the old rows instead of adding to them; the adapter is
                // notified at once so the grid empties while loading.
                page = 1;
                list_zuoping.clear();
                zhanTingZuoPingdapter.notifyDataSetChanged();
                initZuoPingListNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {  // 加载更多
                page++;
                initZuoPingListNet();
            }
        });
    }



    //作品集   列表动态
    private void initZuoPingGrivdView() {
        zhanTingZuoPingdapter = new UserHomeZhanTingNewAdapter(getActivity(), list_zuoping);
        sgv_zuoping.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 2, true));
        sgv_zuoping.setAdapter(zhanTingZuoPingdapter);
        zhanTingZuoPingdapter.setOnUserHomeZhanTingItemClickListener(this);
    }


    public void setKey(String keyWord) {
        key = keyWord;
    }

    /**
     * 获取作品集的数据
     */
    private void initZuoPingListNet() {
        if (fragmentType == 3){ // 3 是 搜索列表里面的数据
            // The search request sends the session, keyword and data_id. Its result is typed
            // DataBean and cast to ZhanTingZhLanBean below, so the search response must be of that
            // type. Unlike the other branch, it leaves tv_num unchanged.
            TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, data_id, page, page_size, new RequestCallBack<DataBean>(getActivity()) {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    // Both indicators are finished after a 500 ms delay, because either a refresh
                    // or a load-more may be the one in progress.
                    refreshLayout.finishLoadMore(500);
                    refreshLayout.finishRefresh(500);

                    ZhanTingZhLanBean.Data data = ((ZhanTingZhLanBean) result).getData();
                    if (data != null) {
                        initCommentView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    // Passing false ends the indicators in their failed state. Page 1 is never
                    // lowered, so a failed refresh still leaves page at 1.
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                    if (page > 1) page--;
                }
            });

        }else { // 别人的展厅 或者自己的展厅
            TrainingApi.getInstAnce().getArtistsHomeZhanTing(data_id, page, page_size, new RequestCallBack<ZhanTingZhLanBean>(getActivity()) {
                @Override
                public void onSuccess(ZhanTingZhLanBean result) {
                    super.onSuccess(result);
                    // This branch waits 1000 ms instead of 500 before closing the indicators, and
                    // it also shows the server's total in tv_num.
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);

                    ZhanTingZhLanBean.Data data = result.getData();
                    if (data != null) {
                        initCommentView(data);
                        tv_num.setText(data.getTotal() + "");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                    if (page > 1) page--;
                }
            });
        }

    }

    private void initCommentView(ZhanTingZhLanBean.Data data) {
        int total = data.getTotal();    // total 作品总数量，
        // Ceiling division: a total of 23 gives (23 + 9) / 10 = 3 pages, 20 gives 29 / 10 = 2, and
        // 0 gives 0.
        page_net = (total + page_size - 1) / page_size;   // 这样得到 这个总共有多少页
        // The line shows for a single page, or once page has passed page_net. With 3 pages, page 3
        // hides it and page 4 shows it. With a total of 0, 1 > 0 makes it visible here, but the
        // empty branch below hides it again.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page > page_net) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_line.setVisibility(View.GONE);
        }
        List<ZhanTingZhLanBean.DataList> dataList = data.getDataList();
        // An empty or null page adds nothing. The check below looks at the whole accumulated list,
        // so an empty load-more page keeps the earlier rows visible.
        if (!ListUtils.isEmpty(dataList)) {
            list_zuoping.addAll(dataList);
        }

        if (!ListUtils.isEmpty(list_zuoping)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            // LinearLayout.LayoutParams requires rl_order and rl_base_comment_null to be direct
            // children of a LinearLayout.
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            zhanTingZuoPingdapter.notifyDataSetChanged();
        } else {
            rl_base_comment_null.setVisibility(View.VISIBLE);
            // The empty view fills the refresh layout's height minus 40 dp; for example, 800 px at
            // density 2 gives 800 − 80 = 720 px.
            rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));  // 减去40dp 给底部留出空间
            //判断数据为空的样式
            rl_order.setVisibility(View.GONE);
            ll_bottom_line.setVisibility(View.GONE);   //没有数据 隐藏底部线 显示空样式
        }
    }


    // 点击
    @Override
    public void onUserHomeZhanTingItemClickListener(ZhanTingZhLanBean.DataList dataList, int position) {
        // is_myself tells the detail screen whether it belongs to the viewer's own hall.
        currtItem = position;
        startActivity(new Intent(getActivity(), ZhanTingZuoPingActivity.class)
                .putExtra("zuoping_id", dataList.getId())
                .putExtra("name", dataList.getName())
                .putExtra("fenmian", dataList.getCover())
                .putExtra("is_myself",is_myself));

    }

}
