/*
 * Shows a paged list of JGDongTaiBean entries in a RecyclerView inside a SmartRefreshLayout,
 * loading from one of two TrainingApi calls chosen by the fragmentType argument. Type 104 loads by
 * category_id; any other type loads a list filtered by verify_status, which is set by the
 * rg_shenhe radio buttons. Pull-to-refresh, load-more and radio changes each adjust page,
 * list_comment or verify_status and then call initNetInfo. Its callbacks pass results to
 * initCommentView on success or call onListLoadFailed on error. list_comment is handed to the
 * adapter, and each change to it is followed by notifyDataSetChanged.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.telvalio.base.been.JGDongTaiBean;

import java.util.ArrayList;
import java.util.List;

public class JGDongTaiFragment extends BaseFragment{
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
     * Created in initRecycleView over list_comment; it is notified after every clear or append of
     * that list.
     */
    private JGDongTaiAdapter commentAdapter;

    /**
     * One-based page number sent with each request; load-more raises it, while refresh and radio
     * changes reset it to 1, and a failed load lowers it again.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Total page count from the latest response, recomputed in initCommentView; the starting value
     * of 2 is replaced on the first success.
     */
    private int page_net = 2;

    /**
     * Rows of every page loaded so far, in request order.
     */
    private List<JGDongTaiBean.DataList> list_comment = new ArrayList<>();

    private String category_id = "";
    /**
     * Sent only by the non-104 request; the default "2" matches the value the rb_fabu case sets.
     */
    private String verify_status = "2";

    static {//设置全局的Header构建器
        // Runs once when the class loads and sets the default header and footer for every
        // SmartRefreshLayout created afterwards, not only for this fragment's layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);//指定为经典Header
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
     * Create the fragment through this method, because onCreateView reads both arguments from
     * getArguments() without a null check; data_id is stored under "category_id".
     */
    public static JGDongTaiFragment getInstance(String data_id,int fragmentType){
        JGDongTaiFragment fragmentThree = new JGDongTaiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id",data_id);
        bundle.putInt("fragmentType",fragmentType);
        fragmentThree.setArguments(bundle);
        return fragmentThree;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private int fragmentType;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_dongtai, null);
        ButterKnife.bind(this, view);
        // The arguments are read each time the view is created, so category_id and fragmentType
        // are set before the first initNetInfo call uses them.
        category_id = getArguments().getString("category_id");
        fragmentType = getArguments().getInt("fragmentType");
        initNetInfo();
        initRecycleView();
        initRefrash();
        // Only non-104 fragments get the visible radio group and its listener; with type 104,
        // verify_status stays "2" and onResume's setChecked calls change only the button state.
        if(fragmentType != 104){
            rg_shenhe.setVisibility(View.VISIBLE);
            setRadioGroup();
        }
        isFirst = false;
        return view;
    }
    private void setRadioGroup() {
        // Each case follows the same order: set verify_status, reset the list and page through
        // setTextStyle, request page 1 with the new filter, and then scroll the root view.
        rg_shenhe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId) {
                    case R.id.rb_fabu:
                        // 处理第一个被选中
                        verify_status = "2";
                        setTextStyle(rb_fabu,rb_shzhong,rb_shfail,rb_caogao);
                        initNetInfo();
                        sv_root.smoothScrollTo(0,1);
                        break;
                    case R.id.rb_shzhong:
                        // 处理第二个被选中
                        verify_status = "1";
                        setTextStyle(rb_shzhong,rb_fabu,rb_shfail,rb_caogao);
                        initNetInfo();
                        sv_root.smoothScrollTo(0,1);
                        break;
                    case R.id.rb_shfail:
                        // 处理第三个被选中
                        verify_status = "3";
                        setTextStyle(rb_shfail,rb_shzhong,rb_fabu,rb_caogao);
                        initNetInfo();
                        sv_root.smoothScrollTo(0,1);
                        break;
                    case R.id.rb_caogao:
                        // 处理第四个被选中
                        verify_status = "4";
                        setTextStyle(rb_caogao,rb_shfail,rb_shzhong,rb_fabu);
                        initNetInfo();
                        sv_root.smoothScrollTo(0,1);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // RadioGroup reports a change only when the checked button actually changes, so
        // re-checking the current button on resume triggers no reload; any value other than 1 or 2
        // leaves the selection as it is.
        if(Constant.NEW_DT_STATUS == 1){
            rb_caogao.setChecked(true);
        }else if(Constant.NEW_DT_STATUS == 2){
            rb_fabu.setChecked(true);
        }
    }

    /**
     * Besides setting the fonts, this empties list_comment and resets page to 1, so the next
     * initNetInfo starts from the first page and rows from the old filter are not shown while it
     * loads.
     */
    private void setTextStyle(RadioButton rb_use,RadioButton rb_one,RadioButton rb_two,RadioButton rb_three) {
        list_comment.clear();
        commentAdapter.notifyDataSetChanged();
        page=1;
        rb_use.setTypeface(Typeface.defaultFromStyle( Typeface.BOLD));
        rb_one.setTypeface(Typeface.defaultFromStyle( Typeface.NORMAL));
        rb_two.setTypeface(Typeface.defaultFromStyle( Typeface.NORMAL));
        rb_three.setTypeface(Typeface.defaultFromStyle( Typeface.NORMAL));
    }


    private void initRefrash() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied at once instead of waiting for the response, although
                // initCommentView would also clear it because page is 1.
                page = 1;
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                initNetInfo();
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request is sent; if the request fails,
                // onListLoadFailed lowers it again so the same page can be requested next time.
                page++;
                initNetInfo();
            }
        });
    }

    private void initRecycleView() {
        commentAdapter = new JGDongTaiAdapter(getActivity(), list_comment, true, true);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    /**
     * Reads page, page_size and either category_id or verify_status at call time; both branches
     * handle the response in the same way.
     */
    private void initNetInfo() {
        if(fragmentType == 104) {
            TrainingApi.getInstAnce().getJiGouDongTaiList(category_id, page, page_size, new RequestCallBack<JGDongTaiBean>(getActivity()) {
                @Override
                public void onSuccess(JGDongTaiBean result) {
                    super.onSuccess(result);
                    // The binding's unbind() sets refreshLayout to null, so a response that
                    // arrives after that skips this step.
                    if(refreshLayout != null) {
                        // Both indicators are finished after a 500 ms delay, because the request
                        // may have come from a refresh, a load-more or a radio change.
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    // With no data, the list and views stay as they were, and only the indicators
                    // are stopped.
                    if(result.getData() != null) {
                        JGDongTaiBean.DataEnteny data = result.getData();
                        initCommentView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        }else{//管理
            TrainingApi.getInstAnce().getJiGouManagerDongTaiList(BASE_SESSION, BASE_ORGANID, page, page_size, verify_status, new RequestCallBack<JGDongTaiBean>(getActivity()) {
                @Override
                public void onSuccess(JGDongTaiBean result) {
                    super.onSuccess(result);
                    if(refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    if(result.getData() != null) {
                        JGDongTaiBean.DataEnteny data = result.getData();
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
     * The indicators are finished with a failed state; for example, if a load-more of page 3
     * fails, page goes back to 2, so the next load-more asks for page 3 again, while page 1 is
     * never lowered.
     */
    private void onListLoadFailed() {
        if(refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        }
        if (page > 1) {
            page--;
        }
    }

    private void initCommentView(JGDongTaiBean.DataEnteny data) {
        // Rounds up: a total of 23 with page_size 10 gives (23+9)/10 = 3 pages, and a total of 0
        // gives 0.
        page_net = ((data.getTotal()+page_size-1)/page_size);
        // With a total of 10, page_net is 1 and the line shows. With 23, page_net is 3, so the
        // line stays hidden on pages 1 to 3 and shows only when page reaches 4. With a total of 0,
        // page 1 > 0 shows it, but the empty list then reaches clearData, which hides it.
        if(page_net==1){
            ll_bottom_line.setVisibility(View.VISIBLE);
        }else{
            if(page>page_net){
                ll_bottom_line.setVisibility(View.VISIBLE);
            }else{
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // Page 1 replaces the list and later pages append to it.
        if(page == 1){
            list_comment.clear();
        }
        List<JGDongTaiBean.DataList> dataList = data.getDataList();
        // A null or empty page adds nothing, so the earlier rows stay.
        if(!ListUtils.isEmpty(dataList)){
            list_comment.addAll(dataList);
        }
        if(!ListUtils.isEmpty(list_comment)){
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            // These LinearLayout params require rl_order's parent to be a LinearLayout.
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }else{
            clearData();
        }
        commentAdapter.notifyDataSetChanged();
    }
    @Override
    public void clearData(){
        // Shows the empty-state view at the refresh layout's current height minus 40 dp (converted
        // to pixels), and hides both the list and the bottom line.
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (refreshLayout.getHeight()- PixelUtils.dip2px(getActivity(),40))));
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        sv_root.smoothScrollTo(0,1);
    }
}
