/*
 * Binds orders from a list the caller owns into item_order rows. Each bind reads the item's status
 * once and uses it three ways: the status label from statusText, the text of the left button and
 * whether the pay button shows. Button taps report to OnCommentClickListener with the order number
 * plus either the status or the price. A tap elsewhere on the row starts OrderDetailActivity with
 * the order number. The adapter never changes the list itself, so after a cancel, delete or
 * payment the caller must update the list and notify the adapter.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.OrderDetailActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.DateUtil;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.OrderListBean;

import java.util.List;

/**
 * Order rows: order number and state, picture, type, name, order time and the paid price in yuan.
 * Status 2 (待支付) offers 取消订单 and 去支付; other states offer 删除订单. A tap on the row opens
 * the order detail. The buttons report through the listener, which the screen may leave unset.
 */
public class OrderItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<OrderListBean.DataList> list_order;
    /**
     * Optional; while it is null, the button container is hidden on every bind, and each tap
     * checks it again at tap time.
     */
    private OnCommentClickListener onCommentClickListener;

    public OrderItemAdapter(Context context, List<OrderListBean.DataList> list_order) {
        this.context = context;
        this.list_order = list_order;
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        final OrderListBean.DataList dataList = list_order.get(position);
        // Read once and captured by the delete handler, so the listener learns whether the tap was
        // a cancel (status 2) or a delete.
        final int status = dataList.getStatus();
        viewHolder.tv_order_no.setText("订单号：" + dataList.getNo());
        viewHolder.tv_order_status.setText(statusText(status));
        GlideUtils.imageCenterCrop(context, dataList.getThumbnail(), viewHolder.iv_order_image, 4);
        viewHolder.tv_order_type.setText(dataList.getTypeName());
        viewHolder.tv_order_name.setText(dataList.getName());
        viewHolder.tv_order_time.setText(DateUtil.longToDateDianString(dataList.getCreatedAt()));
        // The raw amount is converted only for display; onZhiFuClick later receives the
        // unconverted value from getFinalPrice.
        viewHolder.tv_order_price.setText("¥" + AmountUtils.changeF2Y((long) dataList.getFinalPrice()));
        // Both branches set the button text and the pay visibility because holders are recycled
        // across orders in different states.
        if (status == 2) {
            viewHolder.tv_order_del.setText("取消订单");
            viewHolder.tv_order_pay.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_order_del.setText("删除订单");
            viewHolder.tv_order_pay.setVisibility(View.GONE);
        }
        // Without a listener the buttons would do nothing, so they are hidden.
        viewHolder.ll_order_buttons.setVisibility(onCommentClickListener != null ? View.VISIBLE : View.GONE);
        // Each handler is replaced on every bind, so it captures this row's order number and
        // status rather than those of an earlier order.
        viewHolder.tv_order_del.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onCommentClickListener != null) {
                    // Cancel and delete share one callback, and the status argument tells them
                    // apart; for example, 2 means the order is still unpaid, so the tap was a
                    // cancel.
                    onCommentClickListener.onDelClick(dataList.getNo(), status);
                }
            }
        });
        viewHolder.tv_order_pay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onCommentClickListener != null) {
                    // The price comes first and the order number second, the reverse of the
                    // argument order in onDelClick.
                    onCommentClickListener.onZhiFuClick(dataList.getFinalPrice(), dataList.getNo());
                }
            }
        });
        viewHolder.ll_order_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the detail with the order number under the order_id key; here the number,
                // not a numeric id, identifies the order.
                context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("order_id", dataList.getNo()));
            }
        });
    }

    /**
     * Order states as the order detail screen uses them: 2 waiting for payment, 10 finished, 11
     * closed.
     */
    private String statusText(int status) {
        switch (status) {
            case 2:
                return "待支付";
            case 10:
                return "已完成";
            case 11:
                return "交易关闭";
            // Any status other than 2, 10 or 11 falls through to an empty label; for example,
            // status 5 shows nothing.
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        return list_order.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_order_root)
        LinearLayout ll_order_root;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_order_status)
        TextView tv_order_status;
        @BindView(R.id.iv_order_image)
        ImageView iv_order_image;
        @BindView(R.id.tv_order_type)
        TextView tv_order_type;
        @BindView(R.id.tv_order_name)
        TextView tv_order_name;
        @BindView(R.id.tv_order_time)
        TextView tv_order_time;
        @BindView(R.id.tv_order_price)
        TextView tv_order_price;
        @BindView(R.id.ll_order_buttons)
        LinearLayout ll_order_buttons;
        @BindView(R.id.tv_order_del)
        TextView tv_order_del;
        @BindView(R.id.tv_order_pay)
        TextView tv_order_pay;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCommentClickListener {
        /**
         * Receives the order number and the status the row had at bind time: 2 means cancel, and
         * any other value means delete.
         */
        void onDelClick(String order_no, int status);

        /**
         * Receives the raw final price as stored in the item, unconverted, followed by the order
         * number.
         */
        void onZhiFuClick(long price, String orderNo);

        /**
         * Reloads the orders from page 1 after an order changed.
         */
        void refershData();
    }
}
