/*
 * Shows a paged, pull-to-refresh list of students for the courseId and type passed in the intent.
 * Each page comes from getPiGaiZuoYePerList, and initCommentView merges it into list_comment, the
 * same list the adapter displays. page tracks the current page: a refresh resets it to 1,
 * load-more increments it, and a failed request steps it back. page_net is the page count worked
 * out from the server total; it decides whether the end-of-list line shows. The view switches
 * between the list and an empty placeholder. A static block installs the default header and footer
 * used by SmartRefreshLayout instances built after this class loads.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.SelectPersonListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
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
import com.telvalio.base.been.PiGaiZYPerListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 批改作业 --- 选择学员
 */

@ContentView(R.layout.activity_select_person)
public class SelectPersonListActivity extends BaseActivity {

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.sv_root)
    private ScrollView sv_root;

    @ViewInject(R.id.rl_order)
    private RelativeLayout rl_order;
    @ViewInject(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;

    @ViewInject(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;

    @ViewInject(R.id.rl_base_comment_null)
    private RelativeLayout rl_base_comment_null;


    private SelectPersonListAdapter commentAdapter;

    /**
     * Page to request, counting from 1.
     */
    private int page=1;
    /**
     * Rows asked for per request; also the divisor used to work out the page count.
     */
    private int page_size=30;
    /**
     * Total page count, recomputed from each reply's total; the starting 2 is replaced by the
     * first reply.
     */
    private int page_net=2;

    /**
     * Set to false right after onCreate sends the first request, so the callback usually sees
     * false.
     */
    private boolean isFirst=true;

    //课程Id
    private int courseId=0;
    /**
     * Passed to the list request unchanged.
     */
    private int type=0;

    /**
     * The adapter holds this same list object, so rows are added or cleared in place and
     * notifyDataSetChanged redraws them.
     */
    private List<PiGaiZYPerListBean.DataList> list_comment=new ArrayList<>();
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader mClassicsHeader = new ClassicsHeader(context);
                return mClassicsHeader;

            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The classic footer with its icon size set to 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("选择学员");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0,BaseDate.getStatebarHeight(),0,0);

        // Missing extras fall back to 0 for both values.
        courseId=getIntent().getIntExtra("courseId",0);
        type=getIntent().getIntExtra("type",0);

        // The adapter is attached before the first request, so the callback always has an adapter
        // to notify. The refresh listeners are added afterwards.
        initCommentRecycleView();
        initCommentListNet();
        initRefrash();
        isFirst=false;
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old rows are cleared and redrawn before reloading, so stale entries disappear at
                // once. page=1 also makes initCommentView clear the list again when the reply
                // arrives.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page=1;
                initCommentListNet();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request; onError undoes it if the request
                // fails.
                page++;
                initCommentListNet();
            }
        });
    }

    private void initCommentRecycleView() {
        commentAdapter=new SelectPersonListAdapter(this,list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(this));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    /**
     * 获取 用户列表
     */
    private void initCommentListNet(){
        TrainingApi.getInstAnce().getPiGaiZuoYePerList(BASE_SESSION,courseId,page,page_size,type,new RequestCallBack<PiGaiZYPerListBean>(this) {
            @Override
            public void onSuccess(PiGaiZYPerListBean result) {
                super.onSuccess(result);
                // Ends both refresh and load-more after 500 ms, whichever one started this
                // request.
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishRefresh(500);
                PiGaiZYPerListBean.DataEnteny dataEnteny=result.getData();
                // Null data leaves the list and the placeholder as they were; only the spinners
                // stop.
                if(dataEnteny!=null){
                    initCommentView(dataEnteny);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Both indicators end in the failed state. The page is stepped back only when it
                // is above 1, so the next load-more asks for the same page again and page never
                // drops below 1.
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                if(page>1){
                    page--;
                }
            }
        });

    }

    private void initCommentView(PiGaiZYPerListBean.DataEnteny data ){
        int totle=data.getTotal();
        // Ceiling division, for example total 61 with size 30 gives (61+29)/30 = 3 pages, and
        // total 0 gives 0.
        page_net=(totle+page_size-1)/page_size;
        // With one page the end line is always shown; otherwise it shows only once page passes
        // page_net. For total 0, page_net is 0 and page 1 is greater, so the line is set visible
        // here, then hidden again by clearData because the list is empty.
        if(page_net==1){
            ll_bottom_line.setVisibility(View.VISIBLE);
        }else {
            if(page>page_net){
                ll_bottom_line.setVisibility(View.VISIBLE);
            }else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }

        // A first-page reply replaces the contents, so a refresh never duplicates rows.
        if(page==1){
            list_comment.clear();
        }
        List<PiGaiZYPerListBean.DataList> listXA=data.getDataList();
        if(!ListUtils.isEmpty(listXA)){
            list_comment.addAll(listXA);
        }

        if(!ListUtils.isEmpty(list_comment)){
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            // The list container is stretched to match its parent while it has rows.
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

        }else {
            // An empty merged list switches to the placeholder view.
            clearData();
        }

        // Scrolls to the top only while isFirst is still true when the reply arrives.
        if(isFirst){
            sv_root.smoothScrollTo(0,0);
        }
        commentAdapter.notifyDataSetChanged();
    }


    private void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);

        // The placeholder height is the refresh layout height minus 40dp converted to pixels.
        // Before the first layout pass getHeight returns 0, which makes this value negative.
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,refreshLayout.getHeight()-PixelUtils.dip2px(this,40)));
        sv_root.smoothScrollTo(0,1);
    }

    @Event({R.id.ib_left,R.id.rl_base_right})
    private void getEvent(View view){
        switch (view.getId()){
            case R.id.ib_left:
                finish();
                break;
            case R.id.rl_base_right:
                // The right header button opens SeachActivity with selPosition set to 6.
                startActivity(new Intent(this,SeachActivity.class).putExtra("selPosition",6));
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();



    }
    @Override
    protected void onPause() {
        super.onPause();

    }
}
