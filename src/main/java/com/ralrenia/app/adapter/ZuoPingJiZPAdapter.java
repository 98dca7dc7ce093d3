/*
 * Shows the works of a collection from a caller-owned ArrayList. Each cell loads the work's
 * thumbnail, resized to a width derived from Constant.GAME_MY_IMAGE_WIDTH, and shows its name and
 * author. Taps reach an optional listener with the bound bean and the holder's current adapter
 * position, and are dropped when no listener is set or the holder has no position.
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
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PixelUtils;
import com.telvalio.base.been.ZuoPingJiImageBean;

import java.util.ArrayList;

/**
 * Works of a collection being edited, two per row: picture, work name and author. A tap hands the
 * work and its position to the listener, which opens it for editing.
 */
public class ZuoPingJiZPAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's ArrayList itself, so the editing screen's changes appear only after it notifies
     * the adapter; a null list makes getItemCount throw.
     */
    private ArrayList<ZuoPingJiImageBean> list_zuoping;
    private OnUserHomeZhanTingItemClickListener onUserHomeZhanTingItemClickListener;

    public ZuoPingJiZPAdapter(Context context, ArrayList<ZuoPingJiImageBean> list_zuoping) {
        this.context = context;
        this.list_zuoping = list_zuoping;
    }

    public void setOnUserHomeZhanTingItemClickListener(OnUserHomeZhanTingItemClickListener onUserHomeZhanTingItemClickListener) {
        this.onUserHomeZhanTingItemClickListener = onUserHomeZhanTingItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zuoping_ji_zp, parent, false);
        return new ZuoPingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ZuoPingViewHolder viewHolder = (ZuoPingViewHolder) holder;
        final ZuoPingJiImageBean dataBean = list_zuoping.get(position);
        // Recomputed on each bind. With a width of 720 and dip2px returning 90 for 45, image_size
        // is (720 - 90) / 2 = 315, sent as w_315 and passed twice to zhanting_zuoping.
        int image_size = (Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(context, 45)) / 2;
        // Loads getThumbnail through the application instance, not the adapter's context.
        GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(), dataBean.getThumbnail() + "?x-oss-process=image/resize,w_" + image_size, viewHolder.iv_zp_image, image_size, image_size);
        viewHolder.tv_zp_name.setText(dataBean.getName());
        viewHolder.tv_zp_author.setText(dataBean.getAuthor());
        // Replaced on each bind, so a recycled cell reports the work it currently shows.
        viewHolder.ll_zp_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Read at tap time so inserts or removals since binding are reflected; NO_POSITION
                // drops the tap.
                int pos = viewHolder.getAdapterPosition();
                if (onUserHomeZhanTingItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // The bean passed is the one captured when this cell was bound.
                    onUserHomeZhanTingItemClickListener.onUserHomeZhanTingItemClickListener(dataBean, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_zuoping.size();
    }

    class ZuoPingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_zp_root)
        LinearLayout ll_zp_root;
        @BindView(R.id.iv_zp_image)
        ImageView iv_zp_image;
        @BindView(R.id.tv_zp_name)
        TextView tv_zp_name;
        @BindView(R.id.tv_zp_author)
        TextView tv_zp_author;

        public ZuoPingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnUserHomeZhanTingItemClickListener {
        void onUserHomeZhanTingItemClickListener(ZuoPingJiImageBean dataBean, int position);
    }
}
