/*
 * Shows one referral order per row, taken from the caller's list, in the text fields of
 * item_yqh_order. onCreateViewHolder inflates the row, and its holder binds its views through
 * ButterKnife; onBindViewHolder then writes the order's fields into them, with no click handling.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.utils.AmountUtils;
import com.telvalio.base.been.YQHOrderListBean;

import java.util.List;

/**
 * Referral orders (推广订单): what was bought, by whom and when, the order amount and the
 * commission earned, both in yuan.
 */
public class YQHOrderListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so the owning screen must call the RecyclerView
     * notify methods after changing it; a null list makes getItemCount throw.
     */
    private List<YQHOrderListBean.DataList> list_item;

    public YQHOrderListAdapter(Context context, List<YQHOrderListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves adding the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_yqh_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an OrderViewHolder.
        final OrderViewHolder viewHolder = (OrderViewHolder) holder;
        final YQHOrderListBean.DataList dataList = list_item.get(position);
        viewHolder.tv_yqh_name.setText(dataList.getName());
        viewHolder.tv_yqh_user.setText(dataList.getUserName());
        viewHolder.tv_yqh_time.setText(dataList.getCreatedAt());
        // Both amounts go through AmountUtils.changeF2Y before the label and currency sign are put
        // in front. Every text view is set on each bind, so a recycled row never keeps an earlier
        // order's values.
        viewHolder.tv_yqh_price.setText("订单金额：¥" + AmountUtils.changeF2Y(dataList.getPrice()));
        viewHolder.tv_yqh_income.setText("+¥" + AmountUtils.changeF2Y(dataList.getIncome()));
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_yqh_root)
        LinearLayout ll_yqh_root;
        @BindView(R.id.tv_yqh_name)
        TextView tv_yqh_name;
        @BindView(R.id.tv_yqh_user)
        TextView tv_yqh_user;
        @BindView(R.id.tv_yqh_time)
        TextView tv_yqh_time;
        @BindView(R.id.tv_yqh_price)
        TextView tv_yqh_price;
        @BindView(R.id.tv_yqh_income)
        TextView tv_yqh_income;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
