/*
 * Turns exchange-record beans into item_jifen_duihuan_jilu rows. onBindViewHolder loads the
 * thumbnail through GlideUtils and writes the name, the points as a negative amount and the
 * creation time. It then sets a click that opens ShopDetailActivity with the record's goodsId
 * under "shopId". The record list is kept by reference and read live by getItemCount.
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
import com.ralrenia.app.ui.activity.ShopDetailActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.ShopDuiHuanJiLuListBean;

import java.util.List;

/**
 * Points shop exchange records (兑换记录): picture, goods name, the points paid and the time. A tap
 * opens the goods again.
 */
public class JiFenShopDuanHuanListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the caller and not copied, so the caller appends pages to it and then notifies
     * the adapter.
     */
    private List<ShopDuiHuanJiLuListBean.DataList> list_jilu;

    public JiFenShopDuanHuanListAdapter(Context context, List<ShopDuiHuanJiLuListBean.DataList> list_jilu) {
        this.context = context;
        this.list_jilu = list_jilu;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jifen_duihuan_jilu, parent, false);
        return new JiLuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JiLuViewHolder viewHolder = (JiLuViewHolder) holder;
        final ShopDuiHuanJiLuListBean.DataList dataList = list_jilu.get(position);
        // Loads with the row context. The final 4 is passed to GlideUtils unchanged.
        GlideUtils.imageCenterCrop(context, dataList.getThumbnail(), viewHolder.iv_jilu_image, 4);
        viewHolder.tv_jilu_name.setText(dataList.getName());
        // Example: a price of 200 shows as "-200积分". The minus sign is added here, not taken from
        // the bean.
        viewHolder.tv_jilu_price.setText("-" + dataList.getPrice() + "积分");
        viewHolder.tv_jilu_time.setText(dataList.getCreatedAt());
        viewHolder.ll_jilu_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the goods, not the record: the goods id, not the record's own id, is sent
                // under "shopId".
                context.startActivity(new Intent(context, ShopDetailActivity.class).putExtra("shopId", dataList.getGoodsId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_jilu.size();
    }

    /**
     * Package-private fields let the binding class assign the views directly.
     */
    class JiLuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_jilu_root)
        LinearLayout ll_jilu_root;
        @BindView(R.id.iv_jilu_image)
        ImageView iv_jilu_image;
        @BindView(R.id.tv_jilu_name)
        TextView tv_jilu_name;
        @BindView(R.id.tv_jilu_price)
        TextView tv_jilu_price;
        @BindView(R.id.tv_jilu_time)
        TextView tv_jilu_time;

        public JiLuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
