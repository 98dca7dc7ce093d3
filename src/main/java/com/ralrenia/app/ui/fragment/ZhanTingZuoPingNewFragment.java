/*
 * Shows a two-column, paged grid of works for one user's exhibition hall or for a search keyword,
 * as a page inside an AutoHeightViewPager whose host drives load-more. The fragment has no refresh
 * layout of its own: the host calls activityOnLoadMore with its RefreshLayout, which is kept so
 * that responses can stop its indicator, and the page counter advances. onCreateView registers the
 * inflated view with the pager under the position argument. onViewCreated reads the arguments,
 * shows the publish button for type 1, requests the first page and builds the adapter. Responses
 * append to list_zuoping through initCommentView, and failures go through onListLoadFailed.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.UserHomeZhanTingNewAdapter;
import com.ralrenia.app.ui.activity.MyZuoPingJiActivity;
import com.ralrenia.app.ui.activity.ZhanTingZuoPingActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.ZhanTingZhLanBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_zhanting_zuoping_new)
public class ZhanTingZuoPingNewFragment extends BaseFragment implements UserHomeZhanTingNewAdapter.OnUserHomeZhanTingItemClickListener {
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
    @ViewInject(R.id.tv_fabu)   // 发布按钮
    private TextView tv_fabu;

    private UserHomeZhanTingNewAdapter zhanTingZuoPingdapter;  // 作品集适配器
    /**
     * Only activityOnLoadMore raises page, and only onListLoadFailed lowers it; nothing in this
     * class resets it to 1.
     */
    private int page = 1;   // 当前页
    private int page_net = 2;  // 根据总数算出的总页数
    private int page_size = 10;   // 每页数量
    private int currtItem = 0;   // 点击的位置
    private String data_id = "";

    private int fragmentType;  // 页面类型，传递过来是什么就是什么 1：自己
    private boolean is_myself = false;    // 是否是我自己  false代表别人  true代表自己
    private boolean is_first = true;     // 是否是第一次打开


    /**
     * Shared by reference with the adapter and only ever appended to here, so it holds every page
     * loaded so far.
     */
    private List<ZhanTingZhLanBean.DataList> list_zuoping = new ArrayList<>();

    private String key = ""; //搜索词，传递
    /**
     * Stays null until the host first calls activityOnLoadMore, so the first page's response has
     * no indicator to stop, and every use checks for null.
     */
    private RefreshLayout refreshLayout;

    /**
     * Used only to register the view in onCreateView.
     */
    private AutoHeightViewPager base_viewpager;

    /**
     * The framework uses this empty constructor when it recreates the fragment, in which case
     * base_viewpager is null and the pager registration is skipped.
     */
    public ZhanTingZuoPingNewFragment() {

    }

    public ZhanTingZuoPingNewFragment(AutoHeightViewPager base_viewpager) {
        this.base_viewpager = base_viewpager;
    }

    /**
     * position travels in the arguments and is read back in onCreateView as the pager slot, while
     * the pager itself is passed through the constructor.
     */
    public static ZhanTingZuoPingNewFragment getInstance(int position,AutoHeightViewPager base_viewpager, String data_id, int fragmentType) {
        ZhanTingZuoPingNewFragment fragment = new ZhanTingZuoPingNewFragment(base_viewpager);
        Bundle bundle = new Bundle();
        bundle.putString("data_id", data_id);
        bundle.putInt("fragmentType", fragmentType);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // 把页面登记给自适应高度的ViewPager
        if (base_viewpager != null) {
            // Ties this page's root view to its slot in the pager.
            base_viewpager.setObjectForPosition(view, getArguments().getInt("position"));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        data_id = getArguments().getString("data_id");
        fragmentType = getArguments().getInt("fragmentType");

        // Only type 1 marks the hall as the viewer's own and shows the publish button, which opens
        // MyZuoPingJiActivity. Other types keep is_myself false and leave the button as the layout
        // defines it.
        if (fragmentType == 1) {   // 自己的展厅
            is_myself = true;
            tv_fabu.setVisibility(View.VISIBLE);
            tv_fabu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { // 去我的作品集
                    startActivity(new Intent(getActivity(), MyZuoPingJiActivity.class));
                }
            });
        }

        // initCommentView needs the adapter, so initZuoPingGrivdView must have run before any
        // response is handled.
        initZuoPingListNet();
        initZuoPingGrivdView();
    }


    @Override
    public void activityOnLoadMore(RefreshLayout refreshLayout) {
        // The host's layout is stored before the request so that this response, and later ones,
        // can finish its load-more indicator.
        this.refreshLayout = refreshLayout;
        page++;
        initZuoPingListNet();
    }


    @Override
    public void onResume() {
        super.onResume();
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
        if (fragmentType == 3) { // 3 是 搜索列表里面的数据
            // The search result is cast to ZhanTingZhLanBean, so the response must be of that
            // type; this branch leaves tv_num unchanged.
            TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, data_id, page, page_size, new RequestCallBack<DataBean>(getActivity()) {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }

                    ZhanTingZhLanBean.Data data = ((ZhanTingZhLanBean) result).getData();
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

        } else { // 别人的展厅 或者自己的展厅
            TrainingApi.getInstAnce().getArtistsHomeZhanTing(data_id, page, page_size, new RequestCallBack<ZhanTingZhLanBean>(getActivity()) {
                @Override
                public void onSuccess(ZhanTingZhLanBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }

                    ZhanTingZhLanBean.Data data = result.getData();
                    if (data != null) {
                        initCommentView(data);
                        // Only this branch shows the total.
                        tv_num.setText(data.getTotal() + "");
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
     * Both request branches share this handler. It ends any indicator as failed and undoes the
     * load-more increment so that the next load-more asks for the same page; page never drops
     * below 1.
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

    private void initCommentView(ZhanTingZhLanBean.Data data) {
        int total = data.getTotal();    // total 作品总数量，
        // Ceiling division: a total of 35 gives (35 + 9) / 10 = 4 pages, and 0 gives 0.
        page_net = (total + page_size - 1) / page_size;   // 这样得到 这个总共有多少页
        // With 4 pages, the line stays hidden through page 4 and shows from page 5. With a total
        // of 0 it is shown here, then hidden again by the empty branch.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page > page_net) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_line.setVisibility(View.GONE);
        }
        List<ZhanTingZhLanBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_zuoping.addAll(dataList);
        }

        if (!ListUtils.isEmpty(list_zuoping)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            // The empty view keeps its layout size here, because no layout params are set in
            // either branch.
            zhanTingZuoPingdapter.notifyDataSetChanged();
        } else {
            rl_base_comment_null.setVisibility(View.VISIBLE);
            //判断数据为空的样式
            rl_order.setVisibility(View.GONE);
            ll_bottom_line.setVisibility(View.GONE);   //没有数据 隐藏底部线 显示空样式
        }
    }


    // 点击
    @Override
    public void onUserHomeZhanTingItemClickListener(ZhanTingZhLanBean.DataList dataList, int position) {
        // is_myself lets the detail screen know whether the work belongs to the viewer.
        currtItem = position;
        startActivity(new Intent(getActivity(), ZhanTingZuoPingActivity.class).putExtra("zuoping_id", dataList.getId()).putExtra("name", dataList.getName()).putExtra("fenmian", dataList.getCover()).putExtra("is_myself", is_myself));
    }
}
