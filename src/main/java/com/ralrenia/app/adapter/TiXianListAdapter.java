/*
 * Lists withdrawal periods in a RecyclerView, one item_tixian_list row for each
 * WithDrawListBean.DataList. onBindViewHolder first resets the text colors. It then maps the
 * status code to a label and greys the row for status 4. Next it shows the statistics date and the
 * two incomes converted by AmountUtils. Tapping the row's detail area opens YQHOrderListActivity
 * for that date.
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
import com.ralrenia.app.ui.activity.YQHOrderListActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.WithDrawListBean;

import java.util.List;

public class TiXianListAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnClickItem onClickItem;
    /**
     * The field holds the caller's list directly, so the row count and the bound data follow that
     * list's contents.
     */
    private List<WithDrawListBean.DataList> list_item;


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

    public TiXianListAdapter(Context context,  List<WithDrawListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item_view_exhibition_item = LayoutInflater.from(context).inflate(R.layout.item_tixian_list, parent, false);
        return new ExItemOnlieViewHolder(item_view_exhibition_item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ExItemOnlieViewHolder itemHolder = (ExItemOnlieViewHolder) holder;

        final WithDrawListBean.DataList listBean = list_item.get(position);

        int status = listBean.getStatus();
        // The default colors are set on every bind, before the status check, so a reused holder
        // that last showed a status-4 row does not keep its grey colors.
        itemHolder.tv_shouyi.setTextColor(context.getResources().getColor(R.color.hm_color_D96767));
        itemHolder.tv_lb.setTextColor(context.getResources().getColor(R.color.hm_color_D96767));
        itemHolder.tv_zt.setTextColor(context.getResources().getColor(R.color.hm_color_333333));

        // Status codes -1, 0, 1, 4 and 5 each have a label. Only status 4 changes the colors,
        // turning both amounts to 333333 and the label to 999999.
        if (status == 0) {
            itemHolder.tv_zt.setText("未提现");
        } else if (status == -1) {
            itemHolder.tv_zt.setText("累计中");
        } else if (status == 1) {
            itemHolder.tv_zt.setText("提现中");
        }else if (status == 4) {
            itemHolder.tv_zt.setText("已提现");
            itemHolder.tv_shouyi.setTextColor(context.getResources().getColor(R.color.hm_color_333333));
            itemHolder.tv_lb.setTextColor(context.getResources().getColor(R.color.hm_color_333333));
            itemHolder.tv_zt.setTextColor(context.getResources().getColor(R.color.hm_color_999999));
        }else if (status == 5) {
            itemHolder.tv_zt.setText("失败");
        }
        itemHolder.tv_yue.setText(listBean.getStatisticsDate());

        // If either conversion throws, the exception is dropped and binding continues, so the
        // click listener below is still set.
        try {
            itemHolder.tv_shouyi.setText(AmountUtils.changeF2Y(listBean.getLiveIncome()));
            itemHolder.tv_lb.setText(AmountUtils.changeF2Y(listBean.getCourseIncome()));
        }catch (Exception e){

        }

        // The listener captures this row's listBean. Tapping the detail area passes the row's
        // statistics date to YQHOrderListActivity as "timeTitle".
        itemHolder.ll_mingxi.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                context.startActivity(new Intent(context, YQHOrderListActivity.class).putExtra("timeTitle",listBean.getStatisticsDate()));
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
        @BindView(R.id.tv_lb)
        TextView tv_lb;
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
