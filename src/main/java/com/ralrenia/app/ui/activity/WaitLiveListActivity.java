/*
 * Lists upcoming live sessions, 30 per page, with pull-to-refresh and load-more. Every request
 * goes through initCommentListNet, which builds an AspectJ join point and hands
 * TimPermissionAspect a closure that runs initCommentListNetBody, together with the @Permission
 * annotation. The body's callback ends the refresh animations, adjusts page on failure and passes
 * data to initCommentView. initCommentView computes the page count, replaces or appends rows and
 * switches between the list and the empty layout. page and list_comment are shared by the
 * listeners and the callback.
 */
package com.ralrenia.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.tim.lib_permission.annotation.Permission;
import com.dn.tim.lib_permission.annotation.PermissionCanceled;
import com.dn.tim.lib_permission.annotation.PermissionDenied;
import com.dn.tim.lib_permission.core.TimPermissionAspect;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.WaitLiveListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.WaitLiveListBean;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 待直播列表页面
 */
@ContentView(R.layout.activity_wait_live_list)
public class WaitLiveListActivity extends BaseActivity {
    private static Annotation permissionAnnotation;
    /**
     * Built once in preClinit; initCommentListNet needs it before its first call.
     */
    private static JoinPoint.StaticPart initCommentListNetPart;

    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;
    @ViewInject(R.id.rl_base_comment_null)
    private RelativeLayout rl_base_comment_null;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.sv_root)
    private ScrollView sv_root;
    @ViewInject(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @ViewInject(R.id.rl_order)
    private RelativeLayout rl_order;
    private WaitLiveListAdapter commentAdapter;
    /**
     * 1-based page of the next request. Refresh resets it to 1, load-more increments it, and a
     * failed load-more undoes the increment.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Overwritten from the server total in initCommentView before it is read there.
     */
    private int page_net = 2;
    private boolean isFirst = true;
    private List<WaitLiveListBean.DataList> list_comment = new ArrayList<>();


    static {
        // Runs in the static initializer so the join-point part exists before any instance asks
        // for data. The default header and footer set after it apply to every SmartRefreshLayout
        // created later.
        preClinit();
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
    }

    // AspectJ 连接点：initCommentListNet 方法的执行
    private static void preClinit() {
        // These strings and numbers describe initCommentListNet's signature to the AspectJ
        // runtime; keep them in step with that method if it changes.
        Factory factory = new Factory("WaitLiveListActivity.java", WaitLiveListActivity.class);
        initCommentListNetPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initCommentListNet", "com.ralrenia.app.ui.activity.WaitLiveListActivity", "",
                        "", "", "void"), 152);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        //统一标题
        tv_center_title.setText("待直播");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // The adapter must exist before the first request, because initCommentView calls
        // notifyDataSetChanged on it.
        initCommentRecycleView();
        initCommentListNet();
        initRefrash();
        isFirst = false;
    }


    //@PermissionCanceled标识用户取消授权时触发的方法
    @PermissionCanceled
    private void cancel() {
        showSnackBar("你拒绝了这个权限");
    }

    //@PermissionDenied标识用户拒绝权限时触发的方法
    @PermissionDenied
    private void denied() {
        showSnackBar("没有这个权限无法更好为您服务");
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request, because initCommentListNetBody reads page when it
                // is called.
                page++;
                initCommentListNet();
            }
        });
    }

    /**
     * 执行网络请求，经 TimPermissionAspect 申请录音和相机权限后执行
     */
    @Permission({Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA})
    private void initCommentListNet() {
        try {
            JoinPoint point = Factory.makeJP(initCommentListNetPart, this, this);
            TimPermissionAspect aspect = TimPermissionAspect.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new InitCommentListNetClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            // The lookup happens once. A getDeclaredMethod failure is caught below and rethrown.
            if (annotation == null) {
                annotation = WaitLiveListActivity.class.getDeclaredMethod("initCommentListNet")
                        .getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            aspect.aroundJointPoint(proceedingPoint, (Permission) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static so the closure can call it with the activity it holds; page and page_size are read at
     * call time.
     */
    static final void initCommentListNetBody(final WaitLiveListActivity activity, JoinPoint point) {
        TrainingApi.getInstAnce().getWaitLiveList(BASE_SESSION,
                activity.page, activity.page_size, new RequestCallBack<WaitLiveListBean>(activity) {
                    @Override
                    public void onSuccess(WaitLiveListBean result) {
                        super.onSuccess(result);
                        // Both finish calls run on every success, whichever gesture started the
                        // request; 500 is the delay in milliseconds.
                        activity.refreshLayout.finishLoadMore(500);
                        activity.refreshLayout.finishRefresh(500);
                        WaitLiveListBean.DataEnteny data = result.getData();
                        if (data != null) {
                            activity.initCommentView(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        activity.refreshLayout.finishLoadMore(false);
                        activity.refreshLayout.finishRefresh(false);
                        // A failed load-more leaves the page counter where it was before.
                        if (activity.page > 1) {
                            // Example: a failed load of page 3 sets page back to 2, so the next
                            // pull asks for page 3 again. A failed refresh leaves page at 1.
                            activity.page--;
                        }
                    }
                });
    }


    private void initCommentView(WaitLiveListBean.DataEnteny data) {
        int total = data.getTotal();
        // Ceiling division: a total of 65 gives (65 + 29) / 30 = 3 pages, a total of 30 gives 1
        // and a total of 0 gives 0.
        page_net = (total + page_size - 1) / page_size;
        // The end line shows for a single page or when the requested page is past the last. With 0
        // pages any page is past it, but clearData hides the line again when no rows exist.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }

        // Page 1 replaces the rows, and later pages append to them.
        if (page == 1) {
            list_comment.clear();
        }
        List<WaitLiveListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            //没有数据
            clearData();
        }
        if (isFirst) {
            sv_root.smoothScrollTo(0, 0);
        }
        commentAdapter.notifyDataSetChanged();
    }

    private void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        // The empty layout is sized to refreshLayout's current height minus 40dp; where 40dp is
        // 120px, a 1000px layout gives an 880px placeholder.
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(this, 40)));
        sv_root.smoothScrollTo(0, 1);
    }


    private void initCommentRecycleView() {
        commentAdapter = new WaitLiveListAdapter(this, list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(this));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }


    @Event({R.id.ib_left, R.id.rl_base_right})
    private void getEvent(final View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.rl_base_right:
                //跳转到搜索
                startActivity(new Intent(this, SeachActivity.class).putExtra("selPosition", 6));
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

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
