/*
 * Shows prize records from a list the caller owns, one item_jiang_jilu row each, and reports claim
 * taps through OnEnterOnClickListen. The screen sets the listener after construction, and taps on
 * 领取 are ignored until it does. Each bind reads goodsType and status to decide whether the button
 * shows and whether it is enabled.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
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
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.JiangJiLuListBean;

import java.util.List;

/**
 * Lottery prize records (中奖记录): picture, prize name and time. A physical prize (goodsType 1)
 * that is not claimed yet (status 0) shows 领取, which hands the record id to the listener; the
 * screen then asks for the delivery address. Claimed physical prizes show 已领取.
 */
public class JiangJiLuListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<JiangJiLuListBean.DataList> list_jilu;
    /**
     * Optional and replaceable; the click handler reads it at tap time, not at bind time, so a
     * listener set after binding still applies.
     */
    private OnEnterOnClickListen enterOnClickListen;

    public JiangJiLuListAdapter(Context context, List<JiangJiLuListBean.DataList> list_jilu) {
        this.context = context;
        this.list_jilu = list_jilu;
    }

    public void setEnterOnClickListen(OnEnterOnClickListen enterOnClickListen) {
        this.enterOnClickListen = enterOnClickListen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jiang_jilu, parent, false);
        return new JiangViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JiangViewHolder viewHolder = (JiangViewHolder) holder;
        final JiangJiLuListBean.DataList dataList = list_jilu.get(position);
        GlideUtils.imageCenterCrop(context, dataList.getThumbnail(), viewHolder.iv_jiang_image, 4);
        viewHolder.tv_jiang_name.setText(dataList.getGoodsName());
        viewHolder.tv_jiang_time.setText(dataList.getCreatedAt());
        // 1 实物 2 虚拟: only physical prizes need to be claimed with an address.
        if (dataList.getGoodsType() == 1) {
            // Visibility is set in both branches because a recycled holder may still be GONE from
            // a virtual prize it showed before.
            viewHolder.tv_jiang_enter.setVisibility(View.VISIBLE);
            // Any status other than 0 counts as claimed; for example, status 1 gives 已领取 and
            // disables the button, so it takes no further taps.
            boolean claimed = dataList.getStatus() != 0;
            viewHolder.tv_jiang_enter.setText(claimed ? "已领取" : "领取");
            viewHolder.tv_jiang_enter.setEnabled(!claimed);
        } else {
            // Virtual prizes hide the button entirely; its listener is still attached below, but a
            // GONE view cannot be tapped.
            viewHolder.tv_jiang_enter.setVisibility(View.GONE);
        }
        viewHolder.tv_jiang_enter.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (enterOnClickListen != null) {
                    // Only the record id is reported; the adapter does not change the item, so the
                    // new status appears only after the caller updates the list and notifies the
                    // adapter.
                    enterOnClickListen.enter(dataList.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_jilu.size();
    }

    class JiangViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_jiang_root)
        LinearLayout ll_jiang_root;
        @BindView(R.id.iv_jiang_image)
        ImageView iv_jiang_image;
        @BindView(R.id.tv_jiang_name)
        TextView tv_jiang_name;
        @BindView(R.id.tv_jiang_time)
        TextView tv_jiang_time;
        @BindView(R.id.tv_jiang_enter)
        TextView tv_jiang_enter;

        public JiangViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnEnterOnClickListen {
        /**
         * Called with the record id of an unclaimed physical prize when its 领取 button is tapped.
         */
        void enter(int id);
    }
}
