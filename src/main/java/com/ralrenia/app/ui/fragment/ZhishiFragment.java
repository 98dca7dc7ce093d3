/*
 * Shows a paged list of OrderListBean rows in a SmartRefreshLayout with pull-to-refresh and
 * load-more, in a mode chosen by the fragmentType argument. Type 3 searches with the key set
 * through setKey; every other type loads the list for data_id. Both paths feed initCommentView,
 * which appends the page to list_comment, shows the list or the empty layout and toggles the
 * bottom line. page and list_comment are shared by the listeners, setKey and the callbacks, and
 * each reset sets page back to 1 together with clearing the list.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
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
import com.ralrenia.app.adapter.OrderItemAdapter;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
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
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class ZhishiFragment extends BaseFragment {


    /**
     * data_id and fragmentType are stored as arguments and read back in onCreateView, which
     * expects both to be present.
     */
    public static ZhishiFragment getInstance(String data_id,int fragmentType){
        ZhishiFragment cateFragment=new ZhishiFragment();
        Bundle bundle=new Bundle();
        bundle.putString("data_id",data_id);
        bundle.putInt("fragmentType",fragmentType);
        cateFragment.setArguments(bundle);
        return cateFragment;
    }


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    private OrderItemAdapter commentAdapter;
    private List<OrderListBean.DataList> list_comment=new ArrayList<>();
    private String data_id = "";
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;  //空布局
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    private String key="";
    /**
     * 1 changes only the empty prompt text and 3 selects search; any other value loads the plain
     * list.
     */
    private int fragmentType=0;

    private int page=1;
    /**
     * Ten rows per request; initCommentView uses the same value to compute the page count.
     */
    private int page_size=10;
    private int page_net=2;
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_zhishi, null);
        ButterKnife.bind(this,view);
        fragmentType = getArguments().getInt("fragmentType");
        // Only the empty-state prompt differs: type 1 gets a "you have not published anything"
        // message, every other type a generic "no data" one.
        if(fragmentType==1){
            tv_tishi.setText("您还没有发布相关内容哦~");
        }else{
            tv_tishi.setText("暂无相关数据");
        }
        // Resets paging so a recreated view starts from the first page even if the fragment
        // instance kept its old list.
        list_comment.clear();
        page=1;
        data_id = getArguments().getString("data_id");
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();
        return view;
    }
    private void initRefrash(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying empties the visible list at once; the reload then starts
                // again from page 1.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page=1;
                initCommentListNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // Incremented first; a failed request decrements it so the next attempt asks for
                // the same page.
                page++;
                initCommentListNet();
            }
        });

    }
    private void initCommentRecycleView(){
        commentAdapter = new OrderItemAdapter(getActivity(),list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    /**
     * 查询关键字
     */
    public void setKey(String keyWord){
        // Changing the key restarts from page 1 and sends a new request; in search mode an empty
        // keyWord sends nothing.
        key = keyWord;
        list_comment.clear();
        page=1;
        initCommentListNet();
    }
    private void initCommentListNet(){
        // When key is empty, no request is sent.
        if(fragmentType==3){
            //搜索
            if(StringUtils.isEmpty(key)){
                // Both indicators are finished even without a request, so a pull or load-more on
                // an empty key ends its indicator.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            TrainingApi.getInstAnce().getSearchList(BASE_SESSION,key,data_id, page, page_size, new RequestCallBack<DataBean>(getActivity()){
                @Override
                public void onSuccess(DataBean result){
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(500);
                    refreshLayout.finishRefresh(500);
                    // The callback is typed DataBean, so the result is cast; the response object
                    // must be an OrderListBean.
                    OrderListBean.DataEntity data=((OrderListBean)result).getData();
                    if(data!=null){
                        initCommentView(data);
                    }
                }
                @Override
                public void onError(Throwable ex,boolean isOnCallback){
                    super.onError(ex,isOnCallback);
                    // Only load-more pages are stepped back; a failed first page stays at 1. Both
                    // paths finish the indicators after 500 ms on success and error alike.
                    if(page>1){
                        page--;
                    }
                    refreshLayout.finishLoadMore(500);
                    refreshLayout.finishRefresh(500);
                }
            });
        }else{
            TrainingApi.getInstAnce().getOrderList(BASE_SESSION,data_id, page, page_size, new RequestCallBack<OrderListBean>(getActivity()){
                @Override
                public void onSuccess(OrderListBean result){
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(500);
                    refreshLayout.finishRefresh(500);
                    OrderListBean.DataEntity data=result.getData();
                    if(data!=null){
                        initCommentView(data);
                    }
                }
                @Override
                public void onError(Throwable ex,boolean isOnCallback){
                    super.onError(ex,isOnCallback);
                    if(page>1){
                        page--;
                    }
                    refreshLayout.finishLoadMore(500);
                    refreshLayout.finishRefresh(500);
                }
            });
        }

    }
    private void initCommentView(OrderListBean.DataEntity data){
        // Ceiling division: total 25 with page_size 10 gives (25+9)/10 = 3 pages; total 0 gives 0.
        page_net = (data.getTotal()+page_size-1) / page_size;
        // With 3 pages the bottom line shows only once page reaches 4 after a load-more; a single
        // page shows it at once.
        if(page_net==1){
            ll_bottom_line.setVisibility(View.VISIBLE);
        }else{
            if(page>page_net){
                ll_bottom_line.setVisibility(View.VISIBLE);
            }else{
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // A first-page response replaces the list instead of appending.
        if(page==1){
            list_comment.clear();
        }
        List<OrderListBean.DataList> dataList=data.getDataList();
        if(!ListUtils.isEmpty(dataList)){
            list_comment.addAll(dataList);
        }
        if(!ListUtils.isEmpty(list_comment)){
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
            // Notified only here; in the empty branch rl_order is hidden, so the adapter's rows
            // are not shown.
            commentAdapter.notifyDataSetChanged();
        }else{
            rl_base_comment_null.setVisibility(View.VISIBLE);
            // The empty layout takes the refresh layout's full current height so it fills the list
            // area.
            rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,refreshLayout.getHeight()));
            rl_order.setVisibility(View.GONE);
            ll_bottom_line.setVisibility(View.GONE);
        }
    }
}
