package com.ralrenia.app.ui.activity;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.TongZhiListDetailAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.PopupWindowUtil;
import com.ralrenia.app.utils.PreferencesUtils;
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
import com.telvalio.base.been.TongZhiDetailListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_tongzhi_list_detail)
public class TongZhiDetailListActivity extends BaseActivity implements TongZhiListDetailAdapter.OnSysMessageListener {

    @ViewInject(R.id.rv_chat_message)
    private RecyclerView rv_chat_message;

    @ViewInject(R.id.ll_data)
    private RelativeLayout ll_data;

    @ViewInject(R.id.rl_no_data)
    private RelativeLayout rl_no_data;

    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(R.id.iv_xx_clear)
    private ImageView iv_xx_clear;

    @ViewInject(R.id.iv_tishi)
    private ImageView iv_tishi;

    @ViewInject(R.id.tv_tishi)
    private TextView tv_tishi;

    private List<TongZhiDetailListBean.DataList> list_message = new ArrayList<>();

    private TongZhiListDetailAdapter sysMessageAdapter;

    @ViewInject(R.id.ll_root)
    private RelativeLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.iv_image)
    private ImageView iv_image;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;

    private int page = 1;
    private int page_size = 20;
    /**
     * Total page count, recomputed from the server total on every response.
     */
    private int page_net = 2;

    private PopupWindow mPopupWindow;


    private  int type = 1;
    private String delId="";

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter footer = new ClassicsFooter(context).setDrawableSize(20);
                return footer;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true,  0.2f).init();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));

        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0,BaseDate.getStatebarHeight(),0,0);

        type = getIntent().getIntExtra("type",1);
        tv_center_title.setText("邀请通知");
        tv_tishi.setText("暂无邀请通知");

        ib_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });








        // With type 2 the list, refresh listeners, clear icon and hint are never set up, and
        // sysMessageAdapter stays null.
        if(type==2){
            return;
        }

        initRecycleView();
        initMessage();

        initRefrash();

        iv_xx_clear.setVisibility(View.VISIBLE);

        initClear();


    }


    @Event({R.id.ib_left,R.id.rl_base_right})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left: {
                finish();
            }
            break;
            case R.id.rl_base_right: {
                // On confirm, everything is marked read and the page is reloaded, then the dialog
                // is closed.
                dialog(this,"您确定全部标为已读吗？", v -> {
                    clearDu();
                    dialogCancel();
                });
            }
            break;
        }
    }


    private void clearDu() {
        TrainingApi.getInstAnce().readAllTongZhi(BASE_SESSION, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if(result.getStatusCode().equals("200")){
                    // The page resets to 1 only when the list had rows; the reload runs either
                    // way.
                    if(!ListUtils.isEmpty(list_message)){
                        list_message.clear();
                        sysMessageAdapter.notifyDataSetChanged();
                        page = 1;
                    }
                    initMessage();

                }
            }
        });
    }

    private void initClear() {
        // The hint appears only the first time ever, using the "isShow" preference, and hides
        // itself after 3000 ms.
        boolean isShow = PreferencesUtils.getBoolean(this,"isShow",false);
        if(!isShow){
            iv_tishi.setVisibility(View.VISIBLE);
            PreferencesUtils.putBoolean(this,"isShow",true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iv_tishi.setVisibility(View.GONE);
                }
            },3000);
        }
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1. The list is emptied first because responses are
                // appended to it.
                if(!ListUtils.isEmpty(list_message)){
                    list_message.clear();
                    sysMessageAdapter.notifyDataSetChanged();
                }
                page = 1;
                initMessage();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and its rows are appended to the
                // existing list.
                page ++;
                initMessage();
            }
        });
    }




    private void initMessage() {

                TrainingApi.getInstAnce().getTongzhiDetailList(BASE_SESSION,page,page_size, new RequestCallBack<TongZhiDetailListBean>(this) {
                    @Override
                    public void onSuccess(TongZhiDetailListBean result) {
                        super.onSuccess(result);
                        // Both loading states are ended with a 1000 ms delay, whichever gesture
                        // started the request.
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);

                        if(result.getData()!=null){
                            TongZhiDetailListBean.DataEntity data = result.getData();
                            InitMessageView(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                        if (page > 1) {
                            page--;
                        }
                    }

                });
    }

    private void InitMessageView(TongZhiDetailListBean.DataEntity data) {

        int total = data.getTotal();

        // Ceiling division: total 45 with page_size 20 gives 3 pages, total 40 gives 2, and total
        // 0 gives 0.
        page_net = (total + page_size - 1) / page_size;

        // The bottom line shows when there is a single page or the requested page is past the
        // last. With total 0, page 1 > 0, so it shows.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page > page_net) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_line.setVisibility(View.GONE);
        }



        List<TongZhiDetailListBean.DataList> list = data.getDataList();
        if (!ListUtils.isEmpty(list)) {
            list_message.addAll(list);
        }


        if (!ListUtils.isEmpty(list_message)) {
            ll_data.setVisibility(View.VISIBLE);
            rl_no_data.setVisibility(View.GONE);
            ll_data.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            ));
        } else {
            ll_data.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
            // The empty view fills the refresh area minus 40dp. For example, 1200px at density 3
            // gives 1200 - 120 = 1080px. getHeight() is 0 before the first layout pass.
            rl_no_data.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    refreshLayout.getHeight() - PixelUtils.dip2px(TongZhiDetailListActivity.this, 40)
            ));
        }


        // The adapter holds list_message itself, so the list must be changed in place rather than
        // reassigned for this to show the rows.
        sysMessageAdapter.notifyDataSetChanged();


    }

    private void initRecycleView() {
        sysMessageAdapter  = new TongZhiListDetailAdapter(this, list_message);
        rv_chat_message.setLayoutManager(HanMoUtils.getCantScrollLineManager(this));
        rv_chat_message.setAdapter(sysMessageAdapter);

        sysMessageAdapter.setOnSysMessageListener(this);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onItemMssClickListener(int position) {
        // This guards only against a null entry; an index outside the list still throws.
        if (list_message.get(position) == null) {
            return;
        }
        TongZhiDetailListBean.DataList dataList  = list_message.get(position);
        // Marking as read and opening the detail run at the same time, so the detail screen opens
        // whether or not the server call succeeds.
        readTongZhi(dataList.getId(),position);
                startActivity(new Intent(this,TongZhiDetailActivity.class)
                        .putExtra("content",dataList.getContent())
                        .putExtra("dateline",dataList.getDateline())
                        .putExtra("id",dataList.getId())
                        .putExtra("status",dataList.getStatus())
                        .putExtra("title",dataList.getTitle())
                        .putExtra("expireTime",dataList.getExpireTime())
                );
    }

    private void readTongZhi(String id, int position) {
                      TrainingApi.getInstAnce().readTongZhi(BASE_SESSION,id, new RequestCallBack<DataBean>(this) {
                          @Override
                          public void onSuccess(DataBean result) {
                              super.onSuccess(result);
                              // The row is shown as read only when the server answers "204", a
                              // different code from the "200" the other calls check.
                              if(result.getStatusCode().equals("204") && position < list_message.size()){
                                  list_message.get(position).setIsRead(1);
                                  sysMessageAdapter.notifyItemChanged(position);
                              }
                          }
                      });
    }

    @Override
    public void onLongItemMssClickListener(String id, LinearLayout view, final int position) {
        // The id is kept in a field and used later by delMessage, so each new long press replaces
        // the target of a pending delete.
        delId = id;
        View v1 = getPopupWindowContentView(position);
        // Focusable so a tap outside dismisses it. A background drawable is set because older
        // Android versions need one to dismiss on outside touch.
        mPopupWindow = new PopupWindow(v1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] location = PopupWindowUtil.calculatePopWindowPos(view, v1);
        mPopupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, location[0], location[1]);

    }

    private View getPopupWindowContentView(int position) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.list_del_item, null);
        //删除
        View.OnClickListener deleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                                    // The popup closes first, and the delete runs only after the
                                    // confirmation dialog.
                                    dialog(TongZhiDetailListActivity.this,"您确定要删除吗?", v1 -> {
                                        dialogCancel();
                                        delMessage(position);
                                    });
                }
            }
        };
        contentView.findViewById(R.id.tv_del).setOnClickListener(deleteListener);
        return contentView;
    }

    private void delMessage(int position) {
                TrainingApi.getInstAnce().delTongZhiById(BASE_SESSION,delId, new RequestCallBack<DataBean>() {
                    @Override
                    public void onSuccess(DataBean result) {
                        super.onSuccess(result);
                        showSnackBar(result.getMessage());
                        if(result.getStatusCode().equals("200")){
                            // A successful delete reloads from page 1, but only when the list had
                            // rows.
                            if(!ListUtils.isEmpty(list_message)){
                                page = 1;
                                list_message.clear();
                                sysMessageAdapter.notifyDataSetChanged();
                                initMessage();
                            }
                        }
                    }
                });
    }


    /**
     * The first onResume follows onCreate, which already loaded page 1. Later resumes, such as
     * returning from the detail screen, reload so status and read changes show.
     */
    private boolean isfirst = true;
    @Override
    protected void onResume() {
        super.onResume();
        if(!isfirst && type != 2){
            page = 1;
            list_message.clear();
            sysMessageAdapter.notifyDataSetChanged();
            initMessage();
        }
        isfirst = false;
    }
}
