/*
 * Shows one category of the user's messages, chosen by the "type" intent extra, as a paged list
 * with pull-to-refresh, load-more, mark-all-read, per-item read marking and long-press deletion.
 * Types 1, 2 and 5 fill list_message through SysMessageAdapter, and types 3 and 4 fill
 * list_message_zanpl through ZanPlMessageAdapter, so one list and one adapter are in use per
 * screen. Every reload goes through initMessage, which picks the TrainingApi endpoint for the type
 * and passes the page to an InitMessageView overload. The page field is shared: refresh,
 * mark-all-read and delete reset it, load-more raises it, and a failed load lowers it.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.SysMessageAdapter;
import com.ralrenia.app.adapter.ZanPlMessageAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.PopupWindowUtil;
import com.ralrenia.app.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.CommentMsgListBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.DianZanSystemListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements both adapters' item listeners, so taps and long presses from whichever adapter is
 * active reach the same two callbacks.
 */
@ContentView(R.layout.activity_sys_message)
public class SysMessageActivity extends BaseActivity implements SysMessageAdapter.OnSysMessageListener, ZanPlMessageAdapter.OnSysMessageListener {
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.rv_chat_message)
    private RecyclerView rv_chat_message;
    @ViewInject(R.id.iv_xx_clear)
    private ImageView iv_xx_clear;
    @ViewInject(R.id.rl_no_data)
    private RelativeLayout rl_no_data;
    @ViewInject(R.id.ll_data)
    private RelativeLayout ll_data;
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;
    @ViewInject(R.id.ll_root)
    private RelativeLayout ll_root;
    /**
     * Items for types 1, 2 and 5, appended page by page and cleared before any reload from page 1.
     */
    private List<DianZanSystemListBean.DataList> list_message = new ArrayList<>();
    /**
     * Items for types 3 and 4, appended and cleared in the same way as list_message.
     */
    private List<CommentMsgListBean.DataList> list_message_zanpl = new ArrayList<>();
    private SysMessageAdapter sysMessageAdapter;
    private ZanPlMessageAdapter zanplMessageAdapter;
    /**
     * Delete popup from the latest long press; its delete button dismisses it before asking for
     * confirmation.
     */
    private PopupWindow mPopupWindow;
    @ViewInject(R.id.iv_tishi)
    private ImageView iv_tishi;
    @ViewInject(R.id.tv_tishi)
    private TextView tv_tishi;
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer，默认是 BallPulseFooter
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    /**
     * 1-based page number sent with each list request; load-more raises it, refresh, mark-all-read
     * and delete reset it to 1, and a failed load takes back the last increment.
     */
    private int page = 1;
    /**
     * Items requested per page, and also the divisor in the page count worked out in the
     * system-type InitMessageView.
     */
    private int page_size = 20;
    /**
     * Message category from the intent; it selects the title, the endpoint in initMessage, and
     * which list and adapter are used.
     */
    private int type = 1;
    /**
     * Page count for the current total, recomputed on each system-type response; the start value
     * is replaced before it is read.
     */
    private int page_net = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views marked with @ViewInject are only filled after this inject call, so every view
        // access below must come after it.
        x.view().inject(this);
        //状态栏设置
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使状态栏透明度加深
                .init();
        //头部设置
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the root down by the status bar height so the header starts below the status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // A missing extra defaults to 1. A value outside 1 to 5 leaves the title unset, makes
        // initMessage send no request, and falls through to the ZanPl adapter in initRecycleView.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tv_center_title.setText("系统消息");
            iv_image.setImageResource(R.drawable.hm_sys_nodata);
        } else if (type == 2) {
            tv_center_title.setText("审核消息");
            iv_image.setImageResource(R.drawable.hm_shenhe_nodata);
        } else if (type == 4) {
            tv_center_title.setText("评论消息");
            iv_image.setImageResource(R.drawable.hm_pinglun_nodata);
        } else if (type == 3) {
            tv_center_title.setText("获赞消息");
            iv_image.setImageResource(R.drawable.hm_dianzan_nodata);
        }else if (type == 5) {
            tv_center_title.setText("其他消息");
            iv_image.setImageResource(R.drawable.hm_other_nodata);
        }
        // The empty-state hint is built from the title just chosen, so it must come after the type
        // branch.
        tv_tishi.setText("暂无" + tv_center_title.getText().toString());
        // initMessage starts the asynchronous first-page request; the adapters its handlers notify
        // are built by initRecycleView on the next line.
        initMessage();
        initRecycleView();
        initRefrash();
        initClear();
        iv_xx_clear.setVisibility(View.VISIBLE);
    }

    /**
     * xUtils routes clicks on the back button and the header's right-hand area here; the
     * right-hand area asks for confirmation before marking everything as read.
     */
    @Event({R.id.ib_left, R.id.rl_base_right})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.rl_base_right:
                dialog(this, "您确定全部标为已读吗？", view -> {
                    clearDu();
                    dialogCancel();
                });
                break;
        }
    }

    /**
     * Shows the iv_tishi hint only while the "isShow" preference is false. The flag is stored as
     * true at once so later visits skip the hint, and a Handler hides it after 3000 ms.
     */
    private void initClear() {
        if (!PreferencesUtils.getBoolean(this, "isShow", false)) {
            iv_tishi.setVisibility(View.VISIBLE);
            PreferencesUtils.putBoolean(SysMessageActivity.this, "isShow", true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iv_tishi.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    /**
     * Marks every message of the current type as read on the server, sending the type as text. On
     * status "200" it empties whichever list holds items, resets page to 1 and reloads, so read
     * flags come from fresh data. The emptiness checks also mean the adapter of the unused branch,
     * which is never created, is never called.
     */
    private void clearDu() {
        TrainingApi.getInstAnce().readAllMessage(BaseActivity.BASE_SESSION, "" + type, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    if (!ListUtils.isEmpty(list_message)) {
                        list_message.clear();
                        sysMessageAdapter.notifyDataSetChanged();
                        page = 1;
                    }
                    if (!ListUtils.isEmpty(list_message_zanpl)) {
                        list_message_zanpl.clear();
                        zanplMessageAdapter.notifyDataSetChanged();
                        page = 1;
                    }
                    initMessage();
                }
            }
        });

    }

    /**
     * Wires the refresh layout gestures. Pull-down empties both lists and reloads from page 1.
     * Pull-up asks for the next page and relies on the response being appended to the items
     * already listed.
     */
    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!ListUtils.isEmpty(list_message)) {
                    list_message.clear();
                    sysMessageAdapter.notifyDataSetChanged();
                }
                if (!ListUtils.isEmpty(list_message_zanpl)) {
                    list_message_zanpl.clear();
                    zanplMessageAdapter.notifyDataSetChanged();
                }
                page = 1;
                initMessage();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onListLoadFailed undoes this on failure. For
                // example, if page 3 fails, page goes back to 2, so the next pull-up asks for 3
                // again.
                page++;
                initMessage();
            }
        });
    }

    /**
     * Sends the list request for the current type and page. Types 1, 2 and 5 parse into
     * DianZanSystemListBean and types 3 and 4 into CommentMsgListBean, which decides the
     * InitMessageView overload used. Every error goes through onListLoadFailed.
     */
    private void initMessage() {
        if (type == 1) {
            TrainingApi.getInstAnce().getSystemList(BaseActivity.BASE_SESSION, page, page_size, new RequestCallBack<DianZanSystemListBean>(this) {
                @Override
                public void onSuccess(DianZanSystemListBean result) {
                    super.onSuccess(result);
                    // Both indicators are finished with a 1000 ms delay, which covers a request
                    // started by pull-down, pull-up or neither.
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    // A response with no data object leaves the list and the empty view as they
                    // were.
                    if (result.getData() != null) {
                        DianZanSystemListBean.DataEnteny data = result.getData();
                        InitMessageView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (type == 2) {
            TrainingApi.getInstAnce().getShenHeList(BaseActivity.BASE_SESSION, page, page_size, new RequestCallBack<DianZanSystemListBean>(this) {
                @Override
                public void onSuccess(DianZanSystemListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    if (result.getData() != null) {
                        DianZanSystemListBean.DataEnteny data = result.getData();
                        InitMessageView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        }else if (type == 5) {
            TrainingApi.getInstAnce().getQiTaList(BaseActivity.BASE_SESSION, page, page_size, new RequestCallBack<DianZanSystemListBean>(this) {
                @Override
                public void onSuccess(DianZanSystemListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    if (result.getData() != null) {
                        DianZanSystemListBean.DataEnteny data = result.getData();
                        InitMessageView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        }else if (type == 4) {
            // Types 4 and 3 use different endpoints but the same bean type, so both reach the
            // comment overload of InitMessageView.
            TrainingApi.getInstAnce().getCommentList(BaseActivity.BASE_SESSION, page, page_size, new RequestCallBack<CommentMsgListBean>(this) {
                @Override
                public void onSuccess(CommentMsgListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    if (result.getData() != null) {
                        CommentMsgListBean.DataEnteny data = result.getData();
                        InitMessageView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (type == 3) {
            TrainingApi.getInstAnce().getDianZanList(BaseActivity.BASE_SESSION, page, page_size, new RequestCallBack<CommentMsgListBean>(this) {
                @Override
                public void onSuccess(CommentMsgListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    if (result.getData() != null) {
                        CommentMsgListBean.DataEnteny data = result.getData();
                        InitMessageView(data);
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
     * Stops both indicators with a failure result and steps page back by one, so a retried
     * load-more asks for the same page; page never goes below 1 here.
     */
    private void onListLoadFailed() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        if (page > 1) {
            page--;
        }
    }

    /**
     * Appends one page of type 3 or 4 messages, then shows the list if any items are held and the
     * empty view otherwise. Unlike the system-type overload, it does not compute page_net or touch
     * ll_bottom_line.
     */
    private void InitMessageView(CommentMsgListBean.DataEnteny data) {
        List<CommentMsgListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_message_zanpl.addAll(dataList);
        }
        if (!ListUtils.isEmpty(list_message_zanpl)) {
            ll_data.setVisibility(View.VISIBLE);
            rl_no_data.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            ll_data.setLayoutParams(layoutParams);
        } else {
            ll_data.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
            // The empty view's height is the refresh layout's current height less
            // PixelUtils.dip2px of 40. For example, a 1600 px layout with that call returning 120
            // gives 1480 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(SysMessageActivity.this, 40));
            rl_no_data.setLayoutParams(layoutParams);
        }
        zanplMessageAdapter.notifyDataSetChanged();
    }

    /**
     * Handles system-type pages like the comment overload, plus an end-of-list marker. page_net is
     * the ceiling of total / page_size: total 41 with page_size 20 gives (41 + 19) / 20 = 3 pages.
     * ll_bottom_line shows when there is exactly one page or page has passed page_net, and hides
     * while more pages remain.
     */
    private void InitMessageView(DianZanSystemListBean.DataEnteny data) {
        int total = data.getTotal();
        page_net = (total + page_size - 1) / page_size;
        // With total 0, page_net is 0, so this test fails, but page 1 > 0 in the else branch still
        // shows the marker.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        List<DianZanSystemListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_message.addAll(dataList);
        }
        if (!ListUtils.isEmpty(list_message)) {
            ll_data.setVisibility(View.VISIBLE);
            rl_no_data.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            ll_data.setLayoutParams(layoutParams);
        } else {
            ll_data.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(SysMessageActivity.this, 40));
            rl_no_data.setLayoutParams(layoutParams);
        }
        sysMessageAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the adapter for the type over the matching list, registers this activity as its
     * listener, and attaches it with the layout manager from HanMoUtils.getCantScrollLineManager.
     */
    private void initRecycleView() {
        if (type == 1 || type == 2|| type == 5) {
            sysMessageAdapter = new SysMessageAdapter(this, list_message);
            rv_chat_message.setLayoutManager(HanMoUtils.getCantScrollLineManager(this));
            rv_chat_message.setAdapter(sysMessageAdapter);
            sysMessageAdapter.setOnSysMessageListener(this);
        } else {
            zanplMessageAdapter = new ZanPlMessageAdapter(this, list_message_zanpl, type);
            rv_chat_message.setLayoutManager(HanMoUtils.getCantScrollLineManager(this));
            rv_chat_message.setAdapter(zanplMessageAdapter);
            zanplMessageAdapter.setOnSysMessageListener(this);
        }
    }

    /**
     * Handles a tap by sending the read request via setRead, then opening the item without waiting
     * for the reply. System-type items open MessageDetailActivity with their time, title and text
     * as extras; type 3 and 4 items go to JumpToNewActivity.setData with their source type and id.
     */
    @Override
    public void onItemMssClickListener(int position) {
        // 跳转
        setRead(position);
        if (type == 1 || type == 2 || type == 5) {
            if (list_message.get(position) == null) return;
            DianZanSystemListBean.DataList dataList = list_message.get(position);
            Intent intent = new Intent(this, MessageDetailActivity.class).putExtra("tv_time", dataList.getDateline()).putExtra("tv_name", dataList.getTitle()).putExtra("tv_jieshao_detail", dataList.getMessage());
            startActivity(intent);
        } else {
            if (list_message_zanpl.get(position) == null) return;
            CommentMsgListBean.DataList dataList = list_message_zanpl.get(position);
            JumpToNewActivity.setData(this, dataList.getSourceType(), dataList.getSourceId(), "", "");
        }
    }

    /**
     * Id of the message chosen by the last long press; delMessage sends this id rather than one
     * looked up by position.
     */
    private String delId = "";

    /**
     * On a long press, remembers the id, then shows a focusable delete popup at a point
     * PopupWindowUtil computes from the pressed row and the popup's content view.
     */
    @Override
    public void onLongItemMssClickListener(String id, LinearLayout view, int position) {
        // 弹出删除层
        delId = id;
        View contentView = getPopupWindowContentView(position);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景，要不然点击外面不会消失
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //计算弹出位置
        int[] location = PopupWindowUtil.calculatePopWindowPos(view, contentView);
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, location[0], location[1]);
    }

    /**
     * Sends a read request for the item at position, taking the id from the list for the type.
     * Only a "204" status marks that item read locally and redraws just that row; any other status
     * leaves it unchanged.
     */
    private void setRead(int position) {
        String id = "";
        if (type == 1 || type == 2 || type == 5) {
            id = list_message.get(position).getId();
        } else {
            id = list_message_zanpl.get(position).getId();
        }
        TrainingApi.getInstAnce().readMessage(BaseActivity.BASE_SESSION, id, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("204")) {
                    if (type == 1 || type == 2 || type == 5) {
                        list_message.get(position).setIsRead(1);
                        sysMessageAdapter.notifyItemChanged(position);
                    } else {
                        list_message_zanpl.get(position).setIsRead(1);
                        zanplMessageAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
    }

    /**
     * Inflates the delete popup layout. Tapping its delete button, when mPopupWindow is set,
     * closes the popup and asks for confirmation; confirming closes the dialog and calls
     * delMessage.
     */
    private View getPopupWindowContentView(int position) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.list_del_item, null);
        View.OnClickListener menuItemOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mPopupWindow) {
                    mPopupWindow.dismiss();
                    dialog(SysMessageActivity.this, "您确定要删除吗?", view -> {
                        dialogCancel();
                        delMessage(position);
                    });
                }
            }
        };
        // 设置按钮的点击事件
        contentView.findViewById(R.id.tv_del).setOnClickListener(menuItemOnClickListener);
        return contentView;
    }

    /**
     * Deletes the message whose id is stored in delId and shows the server's message whatever the
     * outcome. On status "200", if the active list holds items, it returns to page 1, empties that
     * list and reloads.
     */
    private void delMessage(int position) {
        TrainingApi.getInstAnce().delMessageById(BaseActivity.BASE_SESSION, delId, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    if (type == 1 || type == 2 || type == 5) {
                        if (!ListUtils.isEmpty(list_message)) {
                            page = 1;
                            list_message.clear();
                            sysMessageAdapter.notifyDataSetChanged();
                            initMessage();
                        }
                    } else {
                        if (!ListUtils.isEmpty(list_message_zanpl)) {
                            page = 1;
                            list_message_zanpl.clear();
                            zanplMessageAdapter.notifyDataSetChanged();
                            initMessage();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
