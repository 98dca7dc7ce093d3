/*
 * Shows a paged list of the user's study items in a pull-to-refresh layout, with recommended
 * courses or live sessions when the list is empty. getInstance stores data_id in the arguments,
 * and onCreateView reads it and derives category_id; for data_id "3" it also shows a four-way
 * status filter whose choice sets category_id. Every list fetch goes through initCommentListNet,
 * which sends the shared fields data_id, category_id, page and page_size and passes the result to
 * initCommentView. initCommentView appends into list_comment and switches between the list, the
 * empty view and the end-of-list line. Refresh and filter changes clear the list and reset page to
 * 1 before fetching, load-more advances page, and a long press opens a popup that pins or unpins
 * an item.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.MyStudyItemAdapter;
import com.ralrenia.app.adapter.StudyListAdapter;
import com.ralrenia.app.ui.activity.MyStudyActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PopupWindowUtil;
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
import com.telvalio.base.been.MyStudyListBean;
import com.telvalio.base.been.StudyListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives long presses from MyStudyItemAdapter through onLongClick; initCommentRecycleView
 * registers this fragment as that listener.
 */
public class MyStudyFragment extends BaseFragment implements MyStudyItemAdapter.OnCommentClickListener{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView	rv_newdetial_comment;
    @BindView(R.id.rv_newdetial_tuijie)
    RecyclerView	rv_newdetial_tuijie;
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;
    @BindView(R.id.rl_tuijie)
    RelativeLayout rl_tuijie;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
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
    @BindView(R.id.tv_tuij)
    TextView tv_tuij;


    /**
     * Backing list shared with commentAdapter, which is built on this same instance, so it is
     * cleared and filled in place rather than replaced.
     */
    private List<MyStudyListBean.DataList> list_comment = new ArrayList();
    private MyStudyItemAdapter commentAdapter;
    /**
     * Source selector read from the arguments in onCreateView; "3" enables the status filter and
     * recommended courses, and "1" enables recommended live sessions when the list is empty.
     */
    private String data_id = "3";
    /**
     * 1-based page number sent with each list request.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Total page count from the latest response, computed in initCommentView; the initial 2 is
     * replaced on the first successful load.
     */
    private int page_net = 2;
    private long yunQiaoBiYue = 0;
    /**
     * Popup from the latest long press; the pin button's click handler dismisses it before calling
     * SetTop.
     */
    private PopupWindow mPopupWindow;
    /**
     * Status filter sent with the list request: "1" to "4" from the radio buttons when data_id is
     * "3", otherwise equal to data_id.
     */
    private String category_id ="1";


    static {//设置全局的Header构建器
        // Runs once when the class loads and sets the process-wide default header and footer, so
        // they apply to every SmartRefreshLayout without its own, not only this fragment's.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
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
     * onCreateView reads "data_id" with getArguments().getString, so a fragment created without
     * this argument has null arguments or a null data_id and fails at the equals check.
     */
    public static MyStudyFragment getInstance(String data_id){
        MyStudyFragment fragment = new MyStudyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_id",data_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_study, null);
        ButterKnife.bind(this, view);
        // Reset before the first fetch so a recreated view starts at page 1 with an empty list,
        // since these fields outlive the view.
        list_comment.clear();
        page = 1;
        data_id = getArguments().getString("data_id");
        category_id = data_id;
        if(data_id.equals("3")){
            category_id = "1";
            rg_shenhe.setVisibility(View.VISIBLE);
            setRadioGroup();
        }

        // The request is sent before the adapter is created, and its response path calls
        // commentAdapter.notifyDataSetChanged, so the adapter from initCommentRecycleView must
        // exist by the time a response is handled.
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();
        return view;
    }

    private void setRadioGroup() {
        rg_shenhe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each button maps to a fixed category_id from "1" to "4"; setTextStyle clears the
                // list and resets page before initCommentListNet, so the new filter starts at its
                // first page.
                switch (checkedId){
                    case R.id.rb_fabu:
                        category_id = "1";
                        setTextStyle(rb_fabu,rb_shzhong,rb_shfail,rb_caogao);
                        initCommentListNet();
                        break;
                    case R.id.rb_shzhong:
                        category_id = "2";
                        setTextStyle(rb_shzhong,rb_fabu,rb_shfail,rb_caogao);
                        initCommentListNet();
                        break;
                    case R.id.rb_shfail:
                        category_id = "3";
                        setTextStyle(rb_shfail,rb_shzhong,rb_fabu,rb_caogao);
                        initCommentListNet();
                        break;
                    case R.id.rb_caogao:
                        category_id = "4";
                        setTextStyle(rb_caogao,rb_shfail,rb_shzhong,rb_fabu);
                        initCommentListNet();
                        break;
                }
            }
        });
    }

    /**
     * Bolds the chosen button and sets the other three to normal weight; it also resets the list,
     * so every filter switch shows an empty list until the new page arrives.
     */
    private void setTextStyle(RadioButton rightBtn, RadioButton rb_wrong1,RadioButton rb_wrong2,RadioButton rb_wrong3){
        list_comment.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rb_wrong1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb_wrong2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb_wrong3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));


    }

    /**
     * Resets paging state and hands the reload to the host activity, so the host must be a
     * MyStudyActivity or the cast throws ClassCastException.
     */
    @Override
    public void refershData() {
        list_comment.clear();
        page = 1;
        ((MyStudyActivity)getActivity()).initFragment();
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the request empties the view at once; otherwise
                // initCommentView would clear it only when page 1 succeeds.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is incremented before the request and rolled back if the request fails.
                page++;
                initCommentListNet();
            }
        });

    }

    private void initCommentRecycleView() {

        commentAdapter = new MyStudyItemAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setOnCommentClickListener(this);

    }

    private void initCommentListNet() {
        // Request parameters are read from the fields at call time, so page and category_id must
        // be set before this call.
        TrainingApi.getInstAnce().getMyStudyList(BASE_SESSION, data_id, category_id,page, page_size, new RequestCallBack<MyStudyListBean>(getActivity()) {
            @Override
            public void onSuccess(MyStudyListBean result) {
                super.onSuccess(result);


                // Both finish calls run whichever gesture started the request; the 500 ms delay
                // holds each indicator briefly after data arrives.
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishRefresh(500);
                MyStudyListBean.DataEnteny data = result.getData();
                if(data != null){
                  initCommentView(data);
                }

            }

                 @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The guard keeps page at least 1, so a failed first-page load leaves it at 1.
                if(page > 1){
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initCommentView(MyStudyListBean.DataEnteny data) {
        int total = data.getTotal();
        // Ceiling division: total 25 with page_size 10 gives (25+9)/10 = 3 pages; total 0 gives 0.
        int ceil = (total+page_size-1)/page_size;
        page_net = ceil;

        // The bottom line shows when there is exactly one page, or when the requested page is past
        // the last one (page 4 of 3); otherwise it is hidden. With total 0, page_net is 0 and page
        // 1 exceeds it, but the empty branch below hides the line again.
        if(page_net == 1){

            ll_bottom_line.setVisibility(View.VISIBLE);
        }else{

            if(page>page_net){
                ll_bottom_line.setVisibility(View.VISIBLE);

            }else{
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // Page 1 replaces the list and later pages append, so a first-page response never stacks
        // on stale items.
        if(page==1){
            list_comment.clear();
        }

        List<MyStudyListBean.DataList> dataList = data.getDataList();


        if(!ListUtils.isEmpty(dataList)){
            list_comment.addAll(dataList);
        }


        rl_tuijie.setVisibility(View.GONE);

        // The check is on the accumulated list, not on this response, so an empty later page keeps
        // the items already shown.
        if(!ListUtils.isEmpty(list_comment)){
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            commentAdapter.notifyDataSetChanged();
        }else{
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rv_newdetial_comment.setVisibility(View.GONE);
            ll_bottom_line.setVisibility(View.GONE);

            // With no items, data_id "3" loads recommended courses and "1" loads recommended live
            // sessions into the second list; other ids only resize the empty view.
            if (data_id.equals("3")){
                //推荐课程
                tv_tuij.setText("热门课程");
                getTuiJieStudy();
                rl_tuijie.setVisibility(View.VISIBLE);
            }else if(data_id.equals("1")){
                //推荐直播
                tv_tuij.setText("热门直播");
                getTuiJieLive();
                rl_tuijie.setVisibility(View.VISIBLE);
            }else{
                // Uses the refresh layout's current measured height, which is 0 before the layout
                // has been laid out.
                rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,refreshLayout.getHeight()));
            }


        }
    }

    /**
     * Builds a fresh StudyListAdapter over the response list on each success and replaces any
     * adapter already on the recommendation list; errors only run the base callback's handling.
     */
    private void getTuiJieLive() {
        TrainingApi.getInstAnce().getLiveTuiJieList(BASE_SESSION, new RequestCallBack<StudyListBean>(getActivity()) {
            @Override
            public void onSuccess(StudyListBean result) {
                super.onSuccess(result);
                StudyListBean.DataEntity data = result.getData();
                if(data != null){
                    StudyListAdapter adapter = new StudyListAdapter(getActivity(),data.getDataList());
                    rv_newdetial_tuijie.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
                    rv_newdetial_tuijie.setAdapter(adapter);
                    rv_newdetial_tuijie.setFocusableInTouchMode(false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });

    }

    /**
     * Same flow as getTuiJieLive but for courses, without turning off focusable-in-touch-mode.
     */
    private void getTuiJieStudy() {
        TrainingApi.getInstAnce().getTuiStudyList(BASE_SESSION, new RequestCallBack<StudyListBean>(getActivity()) {
            @Override
            public void onSuccess(StudyListBean result) {
                super.onSuccess(result);
                StudyListBean.DataEntity data = result.getData();
                if(data != null){
                    StudyListAdapter adapter = new StudyListAdapter(getActivity(),data.getDataList());
                    rv_newdetial_tuijie.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
                    rv_newdetial_tuijie.setAdapter(adapter);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });

    }

    /**
     * Shows the server message, then on status code "200" resets through refershData; a null
     * result does nothing.
     */
    private void cancleOrder(String order_no) {
        TrainingApi.getInstAnce().cancleOrder(BASE_SESSION, order_no, new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);

                if(result != null){
                    showSnackBar(result.getMessage());
                    if (result.getStatusCode().equals("200")){
                       refershData();

                    }
                }
            }
        });
    }



    @Override
    public void onLongClick(int dataId ,int position, LinearLayout view) {
        // The content is built first because PopupWindowUtil takes it together with the pressed
        // row to compute loc.
        View contentView = getPopupWindowContentView(position,dataId);

        // Each long press builds a new PopupWindow and overwrites mPopupWindow, so the pin handler
        // always dismisses the latest one.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);//true点击外部可以消失
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());



        //        点击的view位置
        int[] loc = PopupWindowUtil.calculateStudyPopWindowPos(view, contentView);

        // The x offset is half of loc[0] and the y offset is loc[1] as returned, both measured
        // from the top-right because of the gravity.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, loc[0]/2, loc[1]);

    }





    /**
     * position indexes list_comment and dataId is passed through to SetTop; if position is out of
     * range, the popup shows the layout's default text with no click handler.
     */
    private View getPopupWindowContentView(int position, int dataId) {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_sitop_item, null);
        TextView delView = (TextView) contentView.findViewById(R.id.tv_del);
        if(list_comment.size()>position){
            // isTop is captured when the popup is built, so the action chosen on click reflects
            // the item's state at long-press time.
            int isTop = list_comment.get(position).getIsTop();
            //isTop 为 1 表示已置顶
            if(isTop == 1){
                delView.setText("取消置顶");
            }else{
                delView.setText("置顶");
            }

            delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                        // SetTop runs only when mPopupWindow is set, which onLongClick does before
                        // the popup can be clicked.
                        SetTop(isTop,dataId);
                    }
                }
            });
        }



        return contentView;
    }

    /**
     * isTop 1 sends "cancel_top" and any other value sends "top"; on status code "200" the
     * fragment resets through refershData.
     */
    private void SetTop(int isTop, int dataId) {
        String action = "";
        if(isTop == 1){
            action = "cancel_top";
        }else{
            action = "top";
        }
        TrainingApi.getInstAnce().setStuyTop(BASE_SESSION, action,dataId, new RequestCallBack<DataBean>(getActivity()) {
                    @Override
                    public void onSuccess(DataBean result) {
                        super.onSuccess(result);
                        showSnackBar(result.getMessage());
                        if (result.getStatusCode().equals("200")){
                    refershData();

                      }
                    }
        });

    }

}
