/*
 * Shows a paged list of entries for one data_id in a RecyclerView, fetching ten per page from one
 * of two TrainingApi endpoints chosen by type. onCreateView reads the arguments, builds the
 * adapter and requests page 1. A load-more from the host, a search-key reset, or a resume while
 * Constant.UPDATE_TYPE is set each change page and call initCommentListNet again. Each success
 * goes through initCommentView, which adds to list_comment, the list the adapter reads, and
 * switches the end line and the empty view; each failure goes through onListLoadFailed.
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
import com.ralrenia.app.adapter.JGDongTaiAdapter;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.JGDongTaiBean;

import java.util.ArrayList;
import java.util.List;

/*
* 机构动态列表fragment
* */
public class JGDongTaiNewFragment extends BaseFragment {
    /**
     * Backing list shared with the adapter; it is only cleared and appended to, never replaced, so
     * the adapter always reads the current items.
     */
    private List<JGDongTaiBean.DataList> list_comment = new ArrayList<>();
    private JGDongTaiAdapter commentAdapter;
    /**
     * Supplied by the host in activityOnLoadMore; until then it is null and the response callbacks
     * skip finishing it.
     */
    private RefreshLayout refreshLayout;
    private String data_id="";
    /**
     * 1-based page to request; raised before a load-more request and stepped back when that
     * request fails.
     */
    private int page=1;
    private AutoHeightViewPager base_viewpager;
    /**
     * Chooses the endpoint: 13 and 14 map to the two list requests, and any other value sends no
     * request. Overwritten from the arguments in onCreateView.
     */
    private int type=13;
    private int page_size=10;
    private int page_net=2;
    private String key="";
    public JGDongTaiNewFragment() {}

    /**
     * The pager is passed directly rather than through the arguments, so an instance built with
     * the no-argument constructor has none and skips the pager registration in onCreateView.
     */
    public JGDongTaiNewFragment(AutoHeightViewPager base_viewpager) {
        this.base_viewpager = base_viewpager;
    }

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
    /**
     * Packs data_id, the pager position and type into the arguments that onCreateView reads back.
     */
    public static JGDongTaiNewFragment getInstance(int positon, String data_id, AutoHeightViewPager base_viewpager, int type) {
        JGDongTaiNewFragment currentFragment = new JGDongTaiNewFragment(base_viewpager);
        Bundle bundle = new Bundle();
        bundle.putString("data_id", data_id);
        bundle.putInt("position", positon);
        bundle.putInt("type", type);
        currentFragment.setArguments(bundle);
        return currentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_dongtai_new, null);
        ButterKnife.bind(this, view);
        if(base_viewpager!=null)
            base_viewpager.setObjectForPosition(view,getArguments().getInt("position"));
        type=getArguments().getInt("type");
        // Resets paging so every newly created view starts again from page 1.
        list_comment.clear();
        page=1;
        data_id=getArguments().getString("data_id");
        initCommentRecycleView();
        initCommentListNet();
        // Marks the first load as sent, so later setKey calls make their own request.
        isFirst=false;
        return view;
    }
    @Override
    public void activityOnLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout=refreshLayout;
        page++;
        initCommentListNet();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Any nonzero flag reloads from page 1 with the list emptied first; the flag is not
        // cleared here.
        if(Constant.UPDATE_TYPE!=0){
            list_comment.clear();
            commentAdapter.notifyDataSetChanged();
            page=1;
            initCommentListNet();
        }
    }
    private void initCommentRecycleView(){
        commentAdapter = new JGDongTaiAdapter(getActivity(),list_comment,false,false);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }
    //用来重置搜索内容
    public void setKey(String keyWord) {
        // Clears the list and resets paging; while isFirst is set it returns without a request and
        // leaves loading to onCreateView.
        key=keyWord;
        list_comment.clear();
        page=1;
        if(isFirst)
            return;
        initCommentListNet();
    }
    private void initCommentListNet(){
        // Types 13 and 14 call different endpoints with the same arguments and identical
        // callbacks.
        if(type==13){
            TrainingApi.getInstAnce().getJiGouDongTaiList(data_id,page,page_size, new RequestCallBack<JGDongTaiBean>(getActivity()){
                @Override
                public void onSuccess(JGDongTaiBean result) {
                    super.onSuccess(result);
                    if(refreshLayout!=null){
                        // Ends both the load-more and the refresh animations after a 500 ms delay.
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    // A response without data leaves the list and views as they were.
                    if (result.getData()!=null) {
                       JGDongTaiBean.DataEnteny data=result.getData();
                       initCommentView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        }else if(type==14){
            TrainingApi.getInstAnce().getYiShuJiaGouDongTaiList(data_id,page,page_size, new RequestCallBack<JGDongTaiBean>(getActivity()){
                @Override
                public void onSuccess(JGDongTaiBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    if (result.getData()!=null) {
                       JGDongTaiBean.DataEnteny data=result.getData();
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
     * Marks loading as failed and steps page back, so the next load-more asks for the same page
     * again; page never drops below 1.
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
    private void initCommentView(JGDongTaiBean.DataEnteny data){
        // Ceiling division: a total of 25 gives (25 + 9) / 10 = 3 pages, and a total of 0 gives 0.
        int total_page = (data.getTotal() + page_size - 1) / page_size;
        page_net=total_page;
        // The end line shows when there is a single page or the requested page lies past the last
        // one; with 3 pages it stays hidden for pages 1 to 3 and shows from page 4. With 0 pages
        // it is turned on here, then hidden again by clearData.
        if (total_page == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page > total_page) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        }else{
            ll_bottom_line.setVisibility(View.GONE);
        }
        // Page 1 replaces the list instead of adding to it, so a reload does not duplicate items.
        if (page == 1) list_comment.clear();
       List<JGDongTaiBean.DataList> release_comment=data.getDataList();
        if(!ListUtils.isEmpty(release_comment)) list_comment.addAll(release_comment);
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            // Stretches the list container to fill its parent.
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            clearData();
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        sv_root.smoothScrollTo(0,1);
    }
}
