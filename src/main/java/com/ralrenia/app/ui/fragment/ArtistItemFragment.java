/*
 * Fragment that fetches artist or member lists from TrainingApi and shows them in a RecyclerView
 * with pull-to-refresh and load-more. fragmentType and data_id come from the arguments and pick
 * the request. Type 3 searches by key and key_type, shows the empty state without any request when
 * key is empty, and uses a separate unpaged member search for data_id "5". Type 100 and every
 * other type fetch by data_id with page and page_size. Refresh resets page to 1 and load-more
 * increments it before initCommentListNet runs. Each success goes through initCommentView, each
 * failure goes through onListLoadFailed, and setKey lets a host change the search and reload.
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
import com.ralrenia.app.adapter.ArtistListNewAdapter;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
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
import com.telvalio.base.been.ArtistsListBean;

import java.util.ArrayList;
import java.util.List;

public class ArtistItemFragment extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // The static block runs once when the class loads and sets process-wide defaults.
            // Every SmartRefreshLayout created afterwards without its own header or footer gets a
            // ClassicsHeader and a ClassicsFooter with drawable size 20, not just this fragment's
            // layout.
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

    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;

    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    private ArtistListNewAdapter commentAdapter;


    /**
     * ArtistListNewAdapter is built on this same list object, so the list is cleared and refilled
     * in place rather than replaced, and notifyDataSetChanged has to follow each change.
     */
    private List<ArtistsListBean.DataList> list_comment = new ArrayList<>();
    private String data_id = "";
    /**
     * page is the 1-based page requested next. page_size 40 is sent with every paged request and
     * is also used to turn the returned total into page_net.
     */
    private int page = 1;
    //设置分页
    private int page_size = 40;
    //接口分页
    private int page_net = 2;

    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    /**
     * Type 3 and type 100 each have their own request path in initCommentListNet. Any other value
     * falls through to getArtistsList.
     */
    private int fragmentType;

    /**
     * Only type 3 requests send key and key_type, and setKey replaces both.
     */
    private String key="";
    private String key_type="artist";

    /**
     * The values are kept in the arguments Bundle so they are still there if the system recreates
     * the fragment from saved state.
     */
    public static ArtistItemFragment getInstance(String data_id,int type) {
        ArtistItemFragment details_comment = new ArtistItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_id", data_id);
        bundle.putInt("fragmentType", type);
        details_comment.setArguments(bundle);
        return details_comment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_aritst, null);
        ButterKnife.bind(this, view);
        // list_comment and page live on the instance and outlast a destroyed view, so they are
        // reset each time the view is built.
        list_comment.clear();
        page = 1;
        data_id = getArguments().getString("data_id");
        fragmentType = getArguments().getInt("fragmentType");
        // Only the empty-state text and image are chosen here. For type 3 with a data_id other
        // than "2", "4" or "5", the layout's own defaults stay.
        if (fragmentType==3){
            if (data_id.equals("2")){
                tv_tishi.setText("暂无艺术家");
            }
            else if (data_id.equals("4")){
                tv_tishi.setText("暂无用户");
                iv_nodata.setImageResource(R.drawable.jigouuser_image_nodata);
            }
            else if (data_id.equals("5")){
                tv_tishi.setText("暂无成员");
                iv_nodata.setImageResource(R.drawable.jigouuser_image_nodata);
            }
        }
        else if(fragmentType==100){
            tv_tishi.setText("暂无成员");
            iv_nodata.setImageResource(R.drawable.jigouuser_image_nodata);
        }
        // The first request starts before initCommentRecycleView creates commentAdapter.
        // initCommentView calls notifyDataSetChanged on that adapter, so the response has to be
        // delivered after this method finishes.
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();
        // isFirst becomes false only once the adapter exists. setKey checks this flag before it
        // touches commentAdapter.
        isFirst = false;
        return view;
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Clearing and notifying before the request empties the grid at once. Page 1 also
                // makes initCommentView clear the list again before it adds the fresh first page.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                //加载网络评论
                ArtistItemFragment.this.initCommentListNet();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request is sent, and onListLoadFailed moves it back if the
                // request fails.
                page++;
                //加载网络评论
                ArtistItemFragment.this.initCommentListNet();
            }
        });
    }

    private void initCommentRecycleView() {
        commentAdapter = new ArtistListNewAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 3));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    /**
     * Shared error path: it ends both refresh and load-more as failed and undoes the load-more
     * increment. page never drops below 1, so a failed refresh stays on page 1. A failed load of
     * page 3 returns page to 2, and the next load-more asks for 3 again.
     */
    private void onListLoadFailed() {
        // The binder's unbind sets refreshLayout to null, so a callback that arrives after that
        // must not use it.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        }
        if (page > 1) {
            page--;
        }
    }


    /**
     * Replaces the search key and type and restarts from page 1. While isFirst is true, only the
     * fields are reset. After onCreateView has set isFirst to false, the adapter is also told the
     * list was emptied and the first page is requested at once.
     */
    public void setKey(String key,String type) {
        this.key=key;
        this.key_type=type;
        list_comment.clear();
        page = 1;
        if (isFirst) return;
        commentAdapter.notifyDataSetChanged();
        initCommentListNet();
    }
    private void initCommentListNet() {
        if (fragmentType==3){
            // With an empty key no request is sent. The empty state is shown, the list, order row
            // and end line are hidden, and both refresh actions end as successful so the indicator
            // stops.
            if (StringUtils.isEmpty(key)){
                int height = refreshLayout.getHeight();
                int height1 = rl_order.getHeight();
                int pxHeight = PixelUtils.dip2px(getActivity(),40);

                rl_base_comment_null.setVisibility(View.VISIBLE);

                rv_newdetial_comment.setVisibility(View.GONE);
                rl_order.setVisibility(View.GONE);
                ll_bottom_line.setVisibility(View.GONE);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            // seachJiGouUser sends neither page nor page_size, so the list is cleared before each
            // result. A load-more therefore replaces the items instead of appending.
            if (data_id.equals("5")){
                TrainingApi.getInstAnce().seachJiGouUser(key,key_type,new RequestCallBack<ArtistsListBean>(getActivity()) {
                    @Override
                    public void onSuccess(ArtistsListBean result) {
                        super.onSuccess(result);
                        // The argument is a delay in milliseconds, so the indicator closes 1000 ms
                        // after the response. The type 100 path uses 500 ms.
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                        ArtistsListBean.DataEntity data = result.getData();
                        if (data != null) {
                            if (!ListUtils.isEmpty(list_comment))list_comment.clear();
                            initCommentView(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        onListLoadFailed();
                    }
                });
            }else{
                // Paged search: it sends BASE_SESSION from BaseFragment together with key,
                // key_type, page and page_size.
                TrainingApi.getInstAnce().getSearchList(BASE_SESSION,key,key_type,page,page_size,new RequestCallBack<ArtistsListBean>(getActivity()) {
                    @Override
                    public void onSuccess(ArtistsListBean result) {
                        super.onSuccess(result);
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                        ArtistsListBean.DataEntity data = result.getData();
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
        }else if(fragmentType==100){
            TrainingApi.getInstAnce().getJiGouArtistsList(data_id, page, page_size, new RequestCallBack<ArtistsListBean>(getActivity()) {
                @Override
                public void onSuccess(ArtistsListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    ArtistsListBean.DataEntity data = result.getData();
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
        else {
            // Any fragmentType other than 3 or 100 lands here and fetches by data_id.
            TrainingApi.getInstAnce().getArtistsList(data_id, page, page_size, new RequestCallBack<ArtistsListBean>(getActivity()) {
                @Override
                public void onSuccess(ArtistsListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    ArtistsListBean.DataEntity data = result.getData();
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
     * Turns a response into screen state. page_net is total divided by page_size, rounded up:
     * total 85 gives (85 + 39) / 40 = 3, total 40 gives 1, and total 0 gives 0.
     */
    private void initCommentView(ArtistsListBean.DataEntity data) {
        int total = data.getTotal();
        page_net = (total + page_size - 1) / page_size;
        // The end-of-list line shows when everything fits on one page or when page is past
        // page_net. With total 85 it shows on page 4 but not on pages 1 to 3. With total 0,
        // page_net is 0, so page 1 passes this check, but the empty list below hides the line
        // again.
        if (page_net==1){
            ll_bottom_line.setVisibility(View.VISIBLE);
        }else {
            if (page>page_net){
                ll_bottom_line.setVisibility(View.VISIBLE);
            }else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // Page 1 replaces the list and later pages append to it. A null or empty dataList leaves
        // the list unchanged.
        if (page==1)
        list_comment.clear();
        List<ArtistsListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)){
            list_comment.addAll(dataList);
        }
        // Visibility follows the whole accumulated list, not only this response, so an empty later
        // page keeps the items already shown.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
            rl_order.setVisibility(View.VISIBLE);
        } else {
            rl_base_comment_null.setVisibility(View.VISIBLE);

            rv_newdetial_comment.setVisibility(View.GONE);
            rl_order.setVisibility(View.GONE);

            ll_bottom_line.setVisibility(View.GONE);
        }
        commentAdapter.notifyDataSetChanged();
    }



}
