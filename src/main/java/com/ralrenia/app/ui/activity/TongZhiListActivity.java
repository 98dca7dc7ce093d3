/*
 * Shows the list of notices for the current session in a pull-to-refresh list. initgetData fetches
 * the list, and onResume and the refresh listener both call it, so the screen reloads every time
 * it comes to the foreground. Each successful response replaces list_message and builds a fresh
 * adapter through initCommentRecycleView. Loading more is switched off, so the only gesture
 * offered is the pull-down refresh.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.TongZhiListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.TongZhiListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_tongzhi)
public class TongZhiListActivity extends BaseActivity {

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;

    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    private TongZhiListAdapter messageMainAdapter;
    /**
     * Holds the rows from the last response. A successful fetch replaces it rather than adding to
     * it, and a pull-down refresh empties it before fetching again.
     */
    private List<TongZhiListBean.DataList> list_message = new ArrayList<>();

    static {
        //设置默认主题样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // The static block runs once, when the class is loaded. Because these creators are
            // static library settings, they apply to every SmartRefreshLayout created after that,
            // not only to this screen's layout.
            ClassicsHeader header = new ClassicsHeader(context);
            return header;
        });
        //设置默认主题样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("通知");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // The top padding equals the status bar height, which keeps the title row clear of the
        // status bar area.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // This only attaches the refresh listener. The first load comes from onResume, which runs
        // right after onCreate.
        initRefrash();
    }

    private void initgetData() {

        // On both success and error, the refresh and load-more animations are told to finish after
        // a 1000 ms delay, so the spinner stops whatever the outcome.
        TrainingApi.getInstAnce().getTongzhiList(BASE_SESSION, new RequestCallBack<TongZhiListBean>() {
            @Override
            public void onSuccess(TongZhiListBean result) {
                super.onSuccess(result);
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                // A response with no data leaves the current list and adapter untouched. A null
                // list inside the data becomes an empty list, so the adapter is never given null.
                if (result.getData() != null) {
                    TongZhiListBean.DataEntity data = result.getData();
                    list_message = data.getDataList() != null ? data.getDataList() : new ArrayList<>();
                    initCommentRecycleView();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
            }
        });

    }

    private void initCommentRecycleView() {
        // Every successful load sets a new adapter and layout manager instead of notifying the
        // existing adapter.
        messageMainAdapter = new TongZhiListAdapter(this, list_message);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(this, true));
        rv_newdetial_comment.setAdapter(messageMainAdapter);

    }

    private void initRefrash() {
        // Only pull-down refresh is enabled here.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list_message.clear();
                initgetData();
            }
        });
    }

    @Event(value = {R.id.ib_left})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again on every resume, including the first one after onCreate.
        initgetData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
