/*
 * Shows a paged list of follow entries, or of fans when data_id is 2, fetched through
 * TrainingApi.getGuanZhuList, with pull-to-refresh and load-more from SmartRefreshLayout.
 * onCreateView reads the arguments set by getInstance, sends the first request, builds the adapter
 * over the shared list_comment and wires the refresh listeners. Each successful response appends
 * rows to that list, recomputes the page count and switches between the list, the bottom line and
 * the empty view. A row click records its position and follow state; onResume writes that state
 * back into the row when BaseDate.isRefrash is set, then clears the flag.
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
import com.ralrenia.app.adapter.FollowAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.MineFollowActivity;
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
import com.telvalio.base.been.GuanZhuListBean;

import java.util.ArrayList;
import java.util.List;

public class FollowFragment extends BaseFragment implements FollowAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;//底部横线
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    @BindView(R.id.tv_nodata_text)
    TextView  tv_nodata_text;

    static {
        // Runs once when the class loads and sets the process-wide default header and footer for
        // every SmartRefreshLayout built afterwards, not just this fragment's.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //设置全局的Header构建器
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }


    private FollowAdapter commentAdapter;
    /**
     * The adapter holds this same list object, so rows are added or cleared here and then the
     * adapter is notified; replacing the list would detach it from the adapter.
     */
    private List<GuanZhuListBean.DataList> list_comment = new ArrayList<>();
    private int selPostion = 0;//当前位置
    private int page = 1;
    private int page_size = 10;
    /**
     * Starts at 2 but is overwritten from the total on every successful response.
     */
    private int page_net = 2;//总页数
    private int data_id  =  1;//2：粉丝
    private int subject_type = 2101;
    private String user_id = "";



    /**
     * The keys written here must match the ones onCreateView reads back from getArguments.
     */
    public static FollowFragment getInstance(int data_id, String user_id, int subject_type) {

        FollowFragment fragment = new FollowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_id",data_id);
        bundle.putInt("subject_type",subject_type);
        bundle.putString("user_id",user_id);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means layout_ attributes on the layout's root view are not
        // applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_follow, null);
        ButterKnife.bind(this, view);

        // Instance fields outlive a recreated view, so the list and page are reset here to keep a
        // new first page from being appended to old rows.
        list_comment.clear();
        page = 1;
        data_id = getArguments().getInt("data_id");
        subject_type = getArguments().getInt("subject_type");
        user_id = getArguments().getString("user_id");
        if (data_id == 2){
            iv_nodata.setImageResource(R.drawable.fensi_nodata);
            tv_nodata_text.setText("暂无粉丝");
        }

        //请求列表
        initCommentListNet();

        initCommentRecycleView();

        initRefrash();//下拉上拉,刷新加载

        return view;
    }


    /**
     * 下拉上拉,刷新加载
     */
    private void initRefrash() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Clears and notifies before the request so stale rows disappear at once, and page
                // goes back to 1 so the response is treated as the first page.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                page += 1;
                initCommentListNet();

            }
        });

    }

    /**
     * 初始化评论区关注列表
     */
    private void initCommentRecycleView() {


        commentAdapter = new FollowAdapter(getActivity(), list_comment);

        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);

        commentAdapter.setOnItemClickListener(this);

    }


    /**
     * 关注列表
     */
    private void initCommentListNet() {

        TrainingApi.getInstAnce().getGuanZhuList(BASE_SESSION,subject_type, data_id, page,page_size,user_id, new RequestCallBack<GuanZhuListBean>(getActivity()) {
            @Override
            public void onSuccess(GuanZhuListBean result) {
                super.onSuccess(result);
                // The 1000 ms argument makes SmartRefreshLayout wait that long before closing the
                // header or footer.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);

                GuanZhuListBean.DataEntity data = result.getData();
                if (data != null){
                    initCommentView(data);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page -= 1;
                }
            }
        });
    }

    private void initCommentView(GuanZhuListBean.DataEntity commentListBean) {


        int total = commentListBean.getTotal();//网络请求的总数
        // Ceiling division for the page count: total 25 with page_size 10 gives (25 + 9) / 10 = 3
        // pages; total 0 gives 0.
        page_net  = (total + page_size - 1) / page_size;
        if (page_net == 1) {
            //只有一页数据
            ll_bottom_line.setVisibility(View.VISIBLE);

        } else {
            // The bottom line appears only after page has gone past the last page, for example
            // page 4 with 3 pages; on page 3 of 3 it stays hidden.
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);

            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }

        List<GuanZhuListBean.DataList> dataList = commentListBean.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }
        // Checks the accumulated list rather than this response, so an empty later page keeps the
        // rows already shown.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            commentAdapter.notifyDataSetChanged();
        } else {
            rl_base_comment_null.setVisibility(View.VISIBLE);
            // The empty view fills the refresh layout less 40dp; for example, an 800px layout at
            // density 2 gives 800 - 80 = 720px.
            int scHeight = refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40);
            rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scHeight));
            rv_newdetial_comment.setVisibility(View.GONE);
            ll_bottom_line.setVisibility(View.GONE);


        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // BaseDate.isRefrash is a shared static flag; it is cleared below so the update runs once
        // per setting.
        if (commentAdapter != null && BaseDate.isRefrash) {

            if (!ListUtils.isEmpty(list_comment)) {
                // Applies the follow state that onClickItem stored in Constant.GUANZHU_TYPE to the
                // row at selPostion, which is 0 until a row is clicked.
                list_comment.get(selPostion).setIsFollow(Constant.GUANZHU_TYPE);
                commentAdapter.notifyItemChanged(selPostion);

            }
            ((MineFollowActivity) getActivity()).reOtherFragment(data_id);

            BaseDate.isRefrash = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onFollowClick(int type, String organId, String user_id, boolean is_friends) {
        // Type 1 passes user_id and type 2 passes organId; any other type only triggers
        // reOtherFragment.
        if (type == 1){
            ((MineFollowActivity)getActivity()).initFriendNew(user_id, false);
        }else if (type == 2){
            ((MineFollowActivity)getActivity()).initFriendJiGouNew(organId, false);
        }
        ((MineFollowActivity) getActivity()).reOtherFragment(data_id);
    }

    @Override
    public void onFansClick(int type, String organId, String user_id, boolean is_friends) {
        if (type == 1){
            ((MineFollowActivity)getActivity()).initFriendNew(user_id, true);
        }else if (type == 2){
            ((MineFollowActivity)getActivity()).initFriendJiGouNew(organId, true);
        }
        ((MineFollowActivity) getActivity()).reOtherFragment(data_id);
    }

    /**
     * Only records the choice; nothing changes on screen until onResume sees BaseDate.isRefrash.
     */
    @Override
    public void onClickItem(int position,int isFollow) {
        this.selPostion = position;
        Constant.GUANZHU_TYPE = isFollow;
    }


    /**
     * Reloads from page 1 for callers outside the fragment; unlike the refresh listener, it does
     * not notify the adapter until the response arrives.
     */
    public void getNewData(){
        list_comment.clear();
        page = 1;
        initCommentListNet();
    }

}
