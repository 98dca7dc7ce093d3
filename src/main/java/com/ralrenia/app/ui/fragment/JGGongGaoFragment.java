/*
 * Shows announcements or drafts for one data_id in a pull-to-refresh list, fetched 100 per page.
 * fragmentType from the arguments sets the empty-state text and image and picks the endpoint: 101
 * uses the home announcement list, and every other value uses the organization list.
 * Pull-to-refresh restarts from page 1 and load-more asks for the next page, each through
 * initCommentListNet. Its success path feeds initCommentView and its failure path steps the page
 * back. The static block also sets the default header and footer for SmartRefreshLayout across the
 * whole process.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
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
import com.telvalio.base.been.JGGongGaoListBean;

import java.util.ArrayList;
import java.util.List;

/*
 * 公告，草稿列表
 * */
public class JGGongGaoFragment extends BaseFragment {
    /**
     * Backing list shared with the adapter; it is only changed in place, never replaced, so the
     * adapter keeps seeing it.
     */
    private List<JGGongGaoListBean.DataList> list_comment = new ArrayList<>();
    private JGGongGaoAdapter commentAdapter;
    private String data_id = "";
    private int page = 1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
    /**
     * Page size sent with every request and used to work out the page count.
     */
    private int page_size = 100;
    private int page_net = 2;
    private String key = "";
    private int fragmentType;
    private String key_type = "artist";
    //定义默认的头部和尾部
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //指定为经典Header
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，并设置加载图标大小
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
    /**
     * isLawGonggao is stored in the arguments as fragmentType.
     */
    public static JGGongGaoFragment getInstance(String data_id,int isLawGonggao) {
        JGGongGaoFragment currentFragment = new JGGongGaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_id", data_id);
        bundle.putInt("fragmentType", isLawGonggao);//10公告，11草稿，101首页公告
       currentFragment.setArguments(bundle);
        return currentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jg_gonggao, null);
        ButterKnife.bind(this, view);
        list_comment.clear();
        page = 1;
        data_id = getArguments().getString("data_id");
        fragmentType = getArguments().getInt("fragmentType");
        // Only 10, 11 and 101 set the empty-state text and image; any other value keeps what the
        // layout defines.
        if (fragmentType == 10) {
            tv_tishi.setText("暂无公告");
            iv_nodata.setImageResource(R.drawable.jg_gaogao_nodata);
        } else if (fragmentType == 11) {
            tv_tishi.setText("暂无草稿");
            iv_nodata.setImageResource(R.drawable.jg_caogao_nodata);
        }else if (fragmentType == 101) {
            tv_tishi.setText("暂无公告");
            iv_nodata.setImageResource(R.drawable.jg_gaogao_nodata);
        }
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();
        isFirst = false;
        return view;
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Empties the list and redraws before sending the request, so the list stays blank
                // until page 1 arrives.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If this request fails, its error callback moves page back by one.
                page = page + 1;
                initCommentListNet();
            }
        });
    }



    private void initCommentRecycleView() {
        commentAdapter = new JGGongGaoAdapter(getActivity(), list_comment,true);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity(),false));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    private void initCommentListNet() {
        // 101 calls the home list with the session and data_id; any other type also sends the
        // organization id and calls the general list.
        if(fragmentType==101){
            TrainingApi.getInstAnce().getJGHomeGongGaoList(BASE_SESSION, data_id, page, page_size,new RequestCallBack<JGGongGaoListBean>(getActivity()){
                @Override
                public void onSuccess(JGGongGaoListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(1000);//延迟1000毫秒结束加载更多
                        refreshLayout.finishRefresh(1000);
                    }
                   // A response with no data leaves the list untouched.
                   JGGongGaoListBean.DataEnteny data = result.getData();
                    if (data != null) {
                        initCommentView(data);
                    }
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    // Undoes the page increment so a retried load-more asks for the same page;
                    // page 1 stays 1.
                    if (page > 1) page = page - 1;
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                    }
                }
            });
        }else{
            TrainingApi.getInstAnce().getJGGongGaoList(BASE_SESSION,BASE_ORGANID, data_id, page, page_size,new RequestCallBack<JGGongGaoListBean>(getActivity()){
                @Override
                public void onSuccess(JGGongGaoListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);//延迟1000毫秒结束加载更多
                    refreshLayout.finishRefresh(1000);
                    JGGongGaoListBean.DataEnteny data = result.getData();
                    if (data != null) {
                        initCommentView(data);
                    }
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    if (page > 1) page = page - 1;
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                    }
                }
            });
        }

    }

    private void initCommentView(JGGongGaoListBean.DataEnteny data) {
        // Ceiling division with 100 per page: a total of 250 gives (250 + 99) / 100 = 3 pages, and
        // exactly 100 gives 1.
        int total_page = (data.getTotal() + page_size - 1) / page_size;
        page_net = total_page;
        // The end line shows for a single page or once page has passed the last one; with 3 pages
        // it shows only from page 4.
        if (total_page == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page > total_page) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_line.setVisibility(View.GONE);
        }
        // Page 1 replaces the list instead of adding to it, so a refresh does not duplicate items.
        if (page == 1) list_comment.clear();
        List<JGGongGaoListBean.DataList> release_comment = data.getDataList();
        if (!ListUtils.isEmpty(release_comment)) list_comment.addAll(release_comment);
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
            rl_order.setVisibility(View.VISIBLE);
        } else {
            // Empty result: the placeholder takes the list's place, and the end line is hidden
            // even if it was turned on above.
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rv_newdetial_comment.setVisibility(View.GONE);
            rl_order.setVisibility(View.GONE);
            ll_bottom_line.setVisibility(View.GONE);
        }
        commentAdapter.notifyDataSetChanged();
    }
}
