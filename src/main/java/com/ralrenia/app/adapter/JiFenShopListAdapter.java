/*
 * Binds points-shop goods from a list the caller owns into item_jifen_shop cells. RecyclerView
 * calls onCreateViewHolder to inflate a cell and bind its views through ButterKnife, then calls
 * onBindViewHolder for each position to size the picture, load it, set the texts and attach the
 * tap handler. The list is stored by reference and never copied, and getItemCount reads its size
 * on every call, so the caller must notify the adapter after it changes the list.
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
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.ShopDetailActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PixelUtils;
import com.telvalio.base.been.JiFenShopListBean;

import java.util.List;

/**
 * Points shop (积分商城) goods in a two-column grid: square picture, name and the price in points.
 * A tap opens the goods detail (shopId).
 */
public class JiFenShopListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stored as passed in; getItemCount and every bind read it directly, so a null list makes the
     * first count throw.
     */
    private List<JiFenShopListBean.DataList> list_shop;

    public JiFenShopListAdapter(Context context, List<JiFenShopListBean.DataList> list_shop) {
        this.context = context;
        this.list_shop = list_shop;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jifen_shop, parent, false);
        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopViewHolder viewHolder = (ShopViewHolder) holder;
        final JiFenShopListBean.DataList dataList = list_shop.get(position);
        // Two columns with 15dp margins at both sides and between them.
        int image_size = (Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(context, 45)) / 2;
        // Example: if GAME_MY_IMAGE_WIDTH held 1080 and 45dp came to 135px, the cell would be
        // (1080 - 135) / 2 = 472px; the same value sets both width and height, which keeps the
        // picture square.
        viewHolder.iv_shop_image.getLayoutParams().width = image_size;
        viewHolder.iv_shop_image.getLayoutParams().height = image_size;
        // The thumbnail URL gets a resize query carrying the same pixel width, so the requested
        // image matches the cell it fills.
        GlideUtils.imageCenterCrop(HanMoApplication.getInstance(), dataList.getThumbnail() + "?x-oss-process=image/resize,w_" + image_size, viewHolder.iv_shop_image, 4);
        viewHolder.tv_shop_name.setText(dataList.getName());
        // The points suffix is appended to the raw price, so 200 shows as 200积分.
        viewHolder.tv_shop_price.setText(dataList.getPrice() + "积分");
        // The handler is replaced on every bind because holders are recycled; it captures this
        // position's item, so a tap opens the goods that the cell currently shows.
        viewHolder.ll_shop_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the goods id is passed, under the shopId key.
                context.startActivity(new Intent(context, ShopDetailActivity.class).putExtra("shopId", dataList.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_shop.size();
    }

    class ShopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_shop_root)
        LinearLayout ll_shop_root;
        @BindView(R.id.iv_shop_image)
        ImageView iv_shop_image;
        @BindView(R.id.tv_shop_name)
        TextView tv_shop_name;
        @BindView(R.id.tv_shop_price)
        TextView tv_shop_price;

        public ShopViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; a layout that lacks one of the ids fails
            // here, when the cell is first created.
            ButterKnife.bind(this, itemView);
        }
    }
}
