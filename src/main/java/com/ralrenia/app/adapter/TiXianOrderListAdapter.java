/*
 * Lists withdrawal orders in a RecyclerView, one item_tixian_order_list row for each
 * TiXianOrderListBean.DataList. onBindViewHolder maps the order status to a label, shows the
 * creation time, and shows the income converted by AmountUtils. Tapping a row's detail area opens
 * TiXianActivity with that order's id.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.TiXianActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.TiXianOrderListBean;

import java.util.List;

public class TiXianOrderListAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnClickItem onClickItem;
    /**
     * The field holds the caller's list directly, and getItemCount reads its size on each call.
     */
    private List<TiXianOrderListBean.DataList> list_item;


    /**
     * 设置点击事件监听器
     */
    public void setOnMenuItemClickListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface OnClickItem {
        /**
         * 条目点击
         */
        void clickMenuItem(String tag);
    }

    public TiXianOrderListAdapter(Context context, List<TiXianOrderListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item_view_exhibition_item = LayoutInflater.from(context).inflate(R.layout.item_tixian_order_list, parent, false);
        return new ExItemOnlieViewHolder(item_view_exhibition_item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ExItemOnlieViewHolder itemHolder = (ExItemOnlieViewHolder) holder;

        final TiXianOrderListBean.DataList listBean = list_item.get(position);

        int status = listBean.getStatus();
        // The color is reset on every bind, so a reused holder does not keep the grey color of a
        // status-4 row.
        itemHolder.tv_zt.setTextColor(context.getResources().getColor(R.color.hm_color_333333));
        // Status 1 is under review, 4 succeeded and 5 failed. Only the success label is greyed.
        if (status == 1) {
            itemHolder.tv_zt.setText("提现审批中");
        }else if (status == 4) {
            itemHolder.tv_zt.setText("提现成功");
            itemHolder.tv_zt.setTextColor(context.getResources().getColor(R.color.hm_color_999999));
        }else if (status == 5) {
            itemHolder.tv_zt.setText("审核失败");
        }
        itemHolder.tv_yue.setText(listBean.getCreatedAt());

        // If the conversion throws, the exception is dropped, and the click listener below is
        // still set.
        try {
            itemHolder.tv_shouyi.setText(AmountUtils.changeF2Y(listBean.getIncome()));
        }catch (Exception e){

        }

        itemHolder.ll_mingxi.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The order id from the captured listBean is passed to TiXianActivity as the
                // "tixianId" extra.
                context.startActivity(new Intent(context, TiXianActivity.class).putExtra("tixianId",listBean.getId()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    class ExItemOnlieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_yue)
        TextView tv_yue;
        @BindView(R.id.tv_shouyi)
        TextView tv_shouyi;
        @BindView(R.id.tv_zt)
        TextView tv_zt;
        @BindView(R.id.ll_mingxi)
        LinearLayout ll_mingxi;

        public ExItemOnlieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
