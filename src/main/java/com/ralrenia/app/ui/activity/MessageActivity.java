package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.MessageMainAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.WeiDuMesListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Message category list; it is fetched again on every resume and on every pull-down refresh.
 */
@ContentView(R.layout.activity_message)
public class MessageActivity extends BaseActivity {
    private MessageMainAdapter messageMainAdapter;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("消息");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        initRefrash();

    }

    /**
     * Each successful fetch replaces this reference with the server's list instead of appending to
     * it.
     */
    private List<WeiDuMesListBean.DataList>  list_message=new ArrayList<>();
    private void initgetData() {

        // Both callbacks end the refresh animation, so a failed request never leaves the header
        // spinning.
        TrainingApi.getInstAnce().getWeiDuList(BASE_SESSION, new RequestCallBack<WeiDuMesListBean>() {
            @Override
            public void onSuccess(WeiDuMesListBean result) {
                super.onSuccess(result);
                // Ends the load-more and refresh states after 1000 ms rather than at once.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                // With no data, the previous list and adapter stay on screen unchanged.
                if (result.getData() != null) {
                    WeiDuMesListBean.DataEnteny data = result.getData();
                    list_message = data.getDataList();
                    // The first entry of type 6 takes its unread count from the chat SDK instead
                    // of the server. Later type-6 entries are left as they are.
                    int unReadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
                    for (int i = 0; i < list_message.size(); i++) {
                        if (list_message.get(i).getType() == 6) {
                            list_message.get(i).setUnReadCount(unReadMessageCount);
                            break;
                        }
                    }
                    // A new adapter is built on every fetch rather than notifying the old one.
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
        messageMainAdapter = new MessageMainAdapter(this, list_message);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(this, true));
        rv_newdetial_comment.setAdapter(messageMainAdapter);

    }

    private void initRefrash() {
        // Only pull-down refresh is active.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Empties the list the current adapter holds; a new adapter replaces it when the
                // response arrives.
                list_message.clear();
                initgetData();
            }
        });
    }

    static {
        // Runs once when this class loads and sets defaults for every SmartRefreshLayout created
        // afterwards, not just this screen's.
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
     * xUtils routes clicks on the back button here.
     */
    @Event(value = R.id.ib_left)
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first load also happens here, since onCreate only sets up the views.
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
