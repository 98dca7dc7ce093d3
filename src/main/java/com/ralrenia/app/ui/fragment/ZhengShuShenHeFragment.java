/*
 * Shows a paged list of ZhengShuListBean entries for the user id passed in through getInstance,
 * inside a SmartRefreshLayout with pull-to-refresh and load-more. onCreateView binds the views,
 * attaches ZhengShuListAdapter to the shared list_comment list, sends the first request and then
 * installs the refresh listeners. Each request asks TrainingApi for page `page` of `page_size`
 * rows, and initCommentView appends the rows, shows the total and switches between the list, the
 * bottom line and the empty layout. The fields page, page_net and list_comment are shared by the
 * listeners, setKey and the callbacks, and every path that sets page back to 1 also clears the
 * list.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ZhengShuListAdapter;
import com.ralrenia.app.ui.base.BaseActivity;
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
import com.telvalio.base.been.ZhengShuListBean;

import java.util.ArrayList;
import java.util.List;

public class ZhengShuShenHeFragment extends BaseFragment implements ZhengShuListAdapter.OnClickItem{


    /**
     * Stores userId under the "userId" argument key, which onCreateView reads back; a fragment
     * created any other way has null arguments there.
     */
    public static ZhengShuShenHeFragment getInstance(String userId){
        ZhengShuShenHeFragment cateFragment=new ZhengShuShenHeFragment();
        Bundle bundle=new Bundle();
        bundle.putString("userId",userId);
        cateFragment.setArguments(bundle);
        return cateFragment;
    }


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    private ZhengShuListAdapter commentAdapter;
    private List<ZhengShuListBean.DataList> list_comment=new ArrayList<>();
    private String userId = "";
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;  //空布局
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.sv_root)
    ScrollView sv_root;
    @BindView(R.id.view_zhanwei)
    View view_zhanwei;
    @BindView(R.id.view_zhanwei1)
    View view_zhanwei1;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    private String key="";

    /**
     * The 1-based page to request next; load-more increments it and a failed request steps it
     * back.
     */
    private int page=1;
    private int page_size=30;
    /**
     * Page count from the last response; it holds 2 only until the first response arrives.
     */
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
        View view = inflater.inflate(R.layout.fragment_zhengshu, null);
        // Binding must come first, since all @BindView fields stay null until
        // ZhengShuShenHeFragment_ViewBinding fills them.
        ButterKnife.bind(this,view);
        userId = getArguments().getString("userId");
        // The adapter is created before the first request so the callback can notify it.
        initCommentRecycleView();
        initCommentListNet();
        initRefrash();
        // isFirst belongs to BaseFragment; clearing it here makes later setKey calls send a
        // request instead of returning early.
        isFirst=false;
        return view;
    }
    private void initRefrash(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the reload empties the visible list at once; page
                // returns to 1 so initCommentView treats the response as a first page.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page=1;
                initCommentListNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // Advanced before the request; onError undoes this so the next load-more asks for
                // the same page again.
                page++;
                initCommentListNet();
            }
        });

    }
    private void initCommentRecycleView(){
        commentAdapter = new ZhengShuListAdapter(getActivity(),list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setOnLayerItemClickListener(this);
    }

    /**
     * 查询关键字
     */
    public void setKey(String keyWord){
        // Resets to the first page; while isFirst is set it stops after the reset and sends no
        // request.
        key = keyWord;
        list_comment.clear();
        page=1;
        if(isFirst)
            return;
        initCommentListNet();
    }
    /**
     * 请求数据
     */
    private void initCommentListNet(){
        // On success both indicators finish after 500 ms; onError finishes them at once.
        TrainingApi.getInstAnce().getZhengShuList(BASE_SESSION, page, page_size, userId, new RequestCallBack<ZhengShuListBean>(getActivity()){
            @Override
            public void onSuccess(ZhengShuListBean result){
                super.onSuccess(result);
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishRefresh(500);
                ZhengShuListBean.DataEnteny data=result.getData();
                if(data!=null){
                    initCommentView(data);
                }
            }
            @Override
            public void onError(Throwable ex,boolean isOnCallback){
                super.onError(ex,isOnCallback);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Only load-more pages are rolled back; a failed first page keeps page at 1.
                if(page>1){
                    page--;
                }
            }
        });
    }
    private void initCommentView(ZhengShuListBean.DataEnteny data){
        tv_like_num.setText((data.getTotal() + ""));
        // Ceiling division: total 65 with page_size 30 gives (65+29)/30 = 3 pages; total 0 gives
        // 0.
        page_net = (data.getTotal()+page_size-1) / page_size;
        // The bottom line shows when everything fits on one page or page has passed page_net, e.g.
        // page 4 of 3; on pages 1 to 3 of 3 it is hidden. A total of 0 gives page_net 0, but the
        // empty list then reaches clearData, which hides it again.
        if(page_net==1){
            ll_bottom_line.setVisibility(View.VISIBLE);
        }else{
            if(page>page_net){
                ll_bottom_line.setVisibility(View.VISIBLE);
            }else{
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // A first-page response replaces whatever the list holds instead of appending to it.
        if(page==1){
            list_comment.clear();
        }
        List<ZhengShuListBean.DataList> dataList=data.getDataList();
        if(!ListUtils.isEmpty(dataList)){
            list_comment.addAll(dataList);
        }
        if(!ListUtils.isEmpty(list_comment)){
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        }else{
            // An empty list, such as after an empty first page, switches to the empty layout.
            clearData();
        }
        if(isFirst){
            sv_root.smoothScrollTo(0,0);
        }
        // Notified on both branches so the adapter matches list_comment even when it was emptied.
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData(){
        // Shows the empty layout sized to the refresh layout's height minus 40 dp, e.g. 800 px
        // tall at density 2 gives 800 - 80 = 720 px.
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(),40)));
        sv_root.smoothScrollTo(0,1);
    }



    @Override
    public void clickLayerItem(String url, String organName, String courseName, int id) {
        // An empty url does nothing. The host activity must be a BaseActivity, since both dialog
        // calls go through that cast.
        if(!StringUtils.isEmpty(url)){
            ((BaseActivity)getActivity()).ImageTextDialog(getActivity(),url,true,v -> {
                ((BaseActivity)getActivity()).dialogCancel();
                // The id is passed with a fixed suffix, so id 42 becomes "42&type=3801".
                bottomDialog(getActivity(),id+"&type=3801",organName,courseName,url);
            });
        }

    }
}
