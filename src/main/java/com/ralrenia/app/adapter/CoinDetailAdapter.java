/*
 * Shows the points detail list it is given and reads it directly, so callers that change the list
 * must notify the adapter. Each bind fills name, time and amount and installs a click handler. The
 * handler looks up the row's current position when it is clicked and passes that index to the
 * optional listener.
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
import com.telvalio.base.been.CoinCenterDetailBean;

import java.util.List;

/**
 * Points detail (积分明细) rows: what the points were for, when, and the signed amount (gains with
 * a plus sign). A tap hands the row position to the listener.
 */
public class CoinDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference; getItemCount reads its size on every call.
     */
    private List<CoinCenterDetailBean.DataList> list_detail;
    /**
     * Optional; when it is not set, taps are ignored.
     */
    private OnCommentClickListener onCommentClickListener;

    public CoinDetailAdapter(Context context, List<CoinCenterDetailBean.DataList> list_detail) {
        this.context = context;
        this.list_detail = list_detail;
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coin_detail, parent, false);
        return new CoinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CoinViewHolder viewHolder = (CoinViewHolder) holder;
        CoinCenterDetailBean.DataList dataList = list_detail.get(position);
        viewHolder.tv_coin_name.setText(dataList.getName());
        viewHolder.tv_coin_time.setText(dataList.getCreatedAt());
        int amount = dataList.getAmount();
        // Example: 5 shows "+5", -3 shows "-3", and 0 shows "0" with no sign.
        viewHolder.tv_coin_amount.setText(amount > 0 ? "+" + amount : String.valueOf(amount));
        viewHolder.ll_coin_root.setOnClickListener(v -> {
            // Reading the position at click time keeps it correct after items shift.
            int pos = viewHolder.getAdapterPosition();
            // NO_POSITION is returned for a row no longer backed by the adapter, so such a click
            // is dropped.
            if (onCommentClickListener != null && pos != RecyclerView.NO_POSITION) {
                onCommentClickListener.onCommentClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_detail.size();
    }

    class CoinViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_coin_root)
        LinearLayout ll_coin_root;
        @BindView(R.id.tv_coin_name)
        TextView tv_coin_name;
        @BindView(R.id.tv_coin_time)
        TextView tv_coin_time;
        @BindView(R.id.tv_coin_amount)
        TextView tv_coin_amount;

        public CoinViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the binding class generated for this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCommentClickListener {
        void onCommentClick(int position);
    }
}
