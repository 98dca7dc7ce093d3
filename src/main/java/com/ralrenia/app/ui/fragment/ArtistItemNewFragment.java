/*
 * Fragment that lists artists in a RecyclerView page by page, driven by a RefreshLayout that the
 * host owns. The host calls activityonRefresh or activityOnLoadMore with that layout; both store
 * it, set page, and call initCommentListNet. initCommentListNet asks TrainingApi for the home
 * artist list when data_id is "home" and for getJiGouArtistsList otherwise. Each success passes
 * the data to initCommentView, which replaces or appends list_comment and toggles the empty view
 * and end line, and each failure rolls page back. When created with an AutoHeightViewPager, the
 * inflated view is also handed to that pager with the "position" argument.
 */
package com.ralrenia.app.ui.fragment;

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
import com.ralrenia.app.adapter.ArtistListNewAdapter;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ArtistsListBean;

import java.util.ArrayList;
import java.util.List;

public class ArtistItemNewFragment extends BaseFragment {

    /**
     * Null until the host calls one of the two activity hooks. The first load from onCreateView
     * runs without it, which is why every use is null-checked.
     */
    private RefreshLayout refreshLayout;

    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;

    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    private ArtistListNewAdapter commentAdapter;


    private List<ArtistsListBean.DataList> list_comment = new ArrayList<>();
    private String data_id = "";
    private int page = 1;
    //设置分页
    private int page_size = 21;
    //接口分页
    private int page_net = 2;

    @BindView(R.id.tv_tishi)
    TextView tv_tishi;

    /**
     * Set only through the pager constructor and not kept in the arguments. An instance rebuilt
     * through the empty constructor has it null, so onCreateView skips the setObjectForPosition
     * call.
     */
    private AutoHeightViewPager base_viewpager;

    public ArtistItemNewFragment() {

    }

    public ArtistItemNewFragment(AutoHeightViewPager base_viewpager) {
        this.base_viewpager=base_viewpager;
    }

    /**
     * Only this factory stores "position". The other factory leaves it out, but onCreateView reads
     * it only when base_viewpager is set.
     */
    public static ArtistItemNewFragment getInstance(int position,String data_id,AutoHeightViewPager base_viewpager) {
        ArtistItemNewFragment details_comment = new ArtistItemNewFragment(base_viewpager);
        Bundle bundle = new Bundle();
        bundle.putString("data_id", data_id);
        bundle.putInt("position", position);
        details_comment.setArguments(bundle);
        return details_comment;
    }

    public static ArtistItemNewFragment getInstance(String data_id) {
        ArtistItemNewFragment details_comment = new ArtistItemNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_id", data_id);
        details_comment.setArguments(bundle);
        return details_comment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_aritst_new, null);
        ButterKnife.bind(this, view);
        if (base_viewpager!=null)
        base_viewpager.setObjectForPosition(view,getArguments().getInt("position"));
        // list_comment and page live on the instance and outlast a rebuilt view, so they are reset
        // here.
        list_comment.clear();
        page = 1;
        data_id = getArguments().getString("data_id");
        // The request starts before commentAdapter exists. initCommentView notifies that adapter,
        // so the response has to arrive after initCommentRecycleView has run.
        initCommentListNet();
        initCommentRecycleView();
        return view;
    }

    @Override
    public void activityOnLoadMore(RefreshLayout refreshLayout) {
        // Kept so the response can end the host's load-more or refresh indicator.
        this.refreshLayout=refreshLayout;
        // page advances before the request is sent, and a failed request moves it back.
        page++;
        //加载网络评论
        initCommentListNet();
    }

    @Override
    public void activityonRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout=refreshLayout;
        list_comment.clear();
        // commentAdapter stays null until onCreateView has run initCommentRecycleView, and the
        // host may call this hook before then.
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
        page = 1;
        //加载网络评论
        initCommentListNet();
    }

    private void initCommentRecycleView() {
        commentAdapter = new ArtistListNewAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 3));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    private void initCommentListNet() {
        // "home" selects getArtists with BASE_SESSION. Any other data_id is sent to
        // getJiGouArtistsList.
        if (data_id.equals("home")) {
            TrainingApi.getInstAnce().getArtists(page, page_size, BASE_SESSION, new RequestCallBack<ArtistsListBean>(getActivity()) {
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
                    // Undoes the load-more increment without going below 1. A failed page 3
                    // returns page to 2, so the next load-more retries page 3.
                    if (page > 1) {
                        page--;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                    }
                }
            });


        } else {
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
                    if (page > 1) {
                        page--;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                    }
                }
            });
        }

    }

    /**
     * Same rules as in ArtistItemFragment, but with page_size 21: total 50 gives (50 + 20) / 21 =
     * 3, so the end line shows on page 4 but not on pages 1 to 3. rl_order is not toggled here.
     */
    private void initCommentView(ArtistsListBean.DataEntity data) {
        int total = data.getTotal();
        page_net = (total + page_size - 1) / page_size;
        if (page_net==1){
            ll_bottom_line.setVisibility(View.VISIBLE);
        }else {
            if (page>page_net){
                ll_bottom_line.setVisibility(View.VISIBLE);
            }else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // Page 1 replaces the list and later pages append. An empty or null dataList keeps the
        // items already shown.
        if (page==1)
        list_comment.clear();
        List<ArtistsListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)){
            list_comment.addAll(dataList);
        }
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
        } else {
            // An empty accumulated list shows the empty view and hides the end line, whatever
            // page_net decided above.
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rv_newdetial_comment.setVisibility(View.GONE);

            ll_bottom_line.setVisibility(View.GONE);
        }
        commentAdapter.notifyDataSetChanged();
    }



}
