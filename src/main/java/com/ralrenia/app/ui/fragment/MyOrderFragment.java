/*
 * Shows a paged list of the user's orders for the given data_id, with pull-to-refresh and
 * load-more, and lets the user cancel, delete or pay for an order. onCreateView reads data_id,
 * fetches the coin balance and page 1, then wires the adapter and the refresh listeners. Every
 * list fetch goes through initCommentListNet using the shared page counter, and each reply lands
 * in initCommentView, which fills list_comment and switches between the list, the empty view and
 * the end-of-list line. Cancel and delete each open a confirm dialog and then call the API; on
 * status "200" they call refershData, which resets local state and hands reloading to
 * MyOrderActivity.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.OrderItemAdapter;
import com.ralrenia.app.ui.activity.MyOrderActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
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
import com.telvalio.base.been.CoinBalanceBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment implements OrderItemAdapter.OnCommentClickListener {

    //订单列表适配器
    private OrderItemAdapter commentAdapter;
    /**
     * Handed to the adapter in initCommentRecycleView; it is only cleared or appended in place,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<OrderListBean.DataList> list_comment = new ArrayList<>();

    private String data_id = "";
    /**
     * 1-based page to request next; load-more raises it before the request, and onError lowers it
     * again.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Total page count taken from the last reply; the starting 2 is overwritten before anything
     * reads it.
     */
    private int page_net = 2;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;    // 刷新布局

    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;

    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;

    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;

    @BindView(R.id.rl_order)
    RelativeLayout rl_order;

    /**
     * Coin balance passed to the pay dialog; it stays 0 until getConBalance first succeeds.
     */
    private long yunQiaoBiYue = 0;


    /**
     * Stores data_id in the arguments so onCreateView can read it back.
     */
    public static MyOrderFragment getInstance(String data_id) {
        MyOrderFragment sf = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_id", data_id);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_order, null);
        ButterKnife.bind(this, view);
        // Fields outlive the view, so a recreated view starts again from an empty list and page 1.
        list_comment.clear();
        page = 1;
        data_id = getArguments().getString("data_id");
        getYunQiaoBi();
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();

        return view;
    }


    private void getYunQiaoBi() {
        TrainingApi.getInstAnce().getConBalance(BASE_SESSION,new RequestCallBack<CoinBalanceBean>(getActivity()){
            @Override
            public void onSuccess(CoinBalanceBean result) {
                super.onSuccess(result);
                if(result.getData()!=null){
                    yunQiaoBiYue = result.getData().getBalance();
                }
            }
        });
    }

    /**
     * Runs after a successful cancel or delete: it refreshes the balance and empties the list, but
     * fetches no orders itself and leaves reloading to MyOrderActivity.initFragment.
     */
    @Override
    public void refershData() {
        getYunQiaoBi();
        list_comment.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        ((MyOrderActivity) getActivity()).initFragment();
    }

    /**
     * 刷新布局设置
     */
    private void initRefrash() {
        // 刷新布局设置
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1; the list stays empty until the reply
                // arrives.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request so the call asks for the next page;
                // a failure rolls it back so the same page is tried again.
                page++;
                initCommentListNet();
            }
        });
    }

    /**
     * 初始化订单列表
     */
    private void initCommentRecycleView() {
        commentAdapter = new OrderItemAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setOnCommentClickListener(this);
    }

    /**
     * 获取订单列表
     */
    private void initCommentListNet() {
        TrainingApi.getInstAnce().getOrderList(BASE_SESSION,data_id,page,page_size, new RequestCallBack<OrderListBean>(getActivity()) {
            @Override
            public void onSuccess(OrderListBean result) {
                super.onSuccess(result);
                // Both indicators are finished with a 500 ms delay because the same callback
                // serves refresh and load-more.
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishRefresh(500);
                OrderListBean.DataEntity data = result.getData();
                if (data != null) {
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Only load-more pushes page above 1, so this undoes that increment; a failed
                // first page leaves page at 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * 初始化订单列表视图数据
     */
    private void initCommentView(OrderListBean.DataEntity data) {
        int zongshu = data.getTotal();
        // Ceiling division: a total of 25 with page_size 10 gives (25 + 9) / 10 = 3 pages, and a
        // total of 0 gives 0.
        page_net = (zongshu + page_size - 1) / page_size;
        // The end line shows when there is one page or page has passed the last page, and it hides
        // otherwise. With a total of 0, page 1 > 0 makes it visible, but the empty branch below
        // hides it again.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page > page_net) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page <= page_net) {
            ll_bottom_line.setVisibility(View.GONE);
        }

        // A first-page reply replaces the list, so rows from an earlier load are not kept.
        if (page == 1) {
            list_comment.clear();
        }

        List<OrderListBean.DataList> dataList = data.getDataList();
        if(!ListUtils.isEmpty(dataList)){
            list_comment.addAll(dataList);
        }

        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
            // With data present, rl_order is stretched to fill its LinearLayout parent.
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            commentAdapter.notifyDataSetChanged();
        } else {
            rl_base_comment_null.setVisibility(View.VISIBLE);
            // The empty view takes refreshLayout's current height so it fills the visible area;
            // before the first layout pass that height is 0.
            rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight()));
            rv_newdetial_comment.setVisibility(View.GONE);
            ll_bottom_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDelClick(String order_no, int status) {
        // Status 2 goes to the cancel flow; every other status goes to the delete flow.
        if (status == 2) {
            cancleOrderDialog(order_no);
        }else {
            showHelpDialog(order_no);
        }
    }

    @Override
    public void onZhiFuClick(long price,String orderNo) {
        // Without an order number no pay dialog is opened.
        if (StringUtils.isEmpty(orderNo)) {
            return;
        }
        ((BaseActivity) getActivity()).PayDialog(getActivity(), price,yunQiaoBiYue, orderNo, "", 0);
    }

    /**
     * 显示取消订单弹窗
     */
    private void cancleOrderDialog(String order_no) {
        ((BaseActivity) getActivity()).dialog(getActivity(), "您确定要取消订单吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).dialogCancel();
                // Runs only when the user confirms; the dialog is closed first and then the cancel
                // request is sent.
                cancleOrder(order_no);
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancleOrder(String order_no) {
        TrainingApi.getInstAnce().cancleOrder(BASE_SESSION,order_no, new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                if (result != null) {
                    showSnackBar(result.getMessage());
                    // The server message is shown for any reply; only status "200" triggers
                    // refershData.
                    if (result.getStatusCode().equals("200")) {
                        refershData();
                    }
                }
            }
        });
    }

    /**
     * 显示删除订单弹窗
     */
    private void showHelpDialog(String order_no) {
        ((BaseActivity) getActivity()).dialog(getActivity(), "您确定要删除订单吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).dialogCancel();
                // Runs only on confirmation; it closes the dialog, then sends the delete request.
                delOrder(order_no);
            }
        });
    }

    /**
     * 删除订单
     */
    private void delOrder(String order_no) {
        TrainingApi.getInstAnce().delOrder(BASE_SESSION,order_no, new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                if (result != null) {
                    showSnackBar(result.getMessage());
                    // As with cancel, the message is always shown and a reload follows only on
                    // "200".
                    if (result.getStatusCode().equals("200")) {
                        refershData();
                    }
                }
            }
        });
    }

    static {             //设置全局静态默认刷新头部和尾部
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // This static block runs once when the class loads and installs these creators as
            // defaults for every SmartRefreshLayout created after that, not only this fragment's.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // setDrawableSize returns the footer itself, so the configured footer can be returned
            // directly.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

}
