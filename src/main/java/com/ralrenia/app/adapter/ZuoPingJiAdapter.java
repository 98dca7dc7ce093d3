/*
 * Shows collections from the caller's list in cells sized from Constant.GAME_MY_IMAGE_WIDTH,
 * loading each cover resized to that size. A row shows a status label only when fragmentType is 1,
 * and the label is hidden in every other case. Taps pass the bound item and the holder's current
 * adapter position to an optional listener, which is read when the tap happens.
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
import com.telvalio.base.been.ZhanTingZhLanBean;

import java.util.List;

/**
 * Collections (作品集) in a two-column grid: cover and name. On the user's own collection tabs
 * (fragmentType 1) the review state is marked using the tab values: 0 未通过, 4 草稿. A tap hands
 * the collection and its position to the listener.
 */
public class ZuoPingJiAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ZhanTingZhLanBean.DataList> list_zuoping;
    /**
     * 1 作品集, 3 search, 4 创作中心, 5 最近浏览, as the fragments use it.
     */
    private int fragmentType;
    /**
     * Null until it is set; while null, taps are ignored.
     */
    private OnUserHomeZhanTingItemClickListener onUserHomeZhanTingItemClickListener;

    public ZuoPingJiAdapter(Context context, List<ZhanTingZhLanBean.DataList> list_zuoping, int fragmentType) {
        this.context = context;
        this.list_zuoping = list_zuoping;
        this.fragmentType = fragmentType;
    }

    public void setOnUserHomeZhanTingItemClickListener(OnUserHomeZhanTingItemClickListener onUserHomeZhanTingItemClickListener) {
        this.onUserHomeZhanTingItemClickListener = onUserHomeZhanTingItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zuoping_ji, parent, false);
        return new ZuoPingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ZuoPingViewHolder viewHolder = (ZuoPingViewHolder) holder;
        final ZhanTingZhLanBean.DataList dataList = list_zuoping.get(position);
        // Recomputed on every bind. If GAME_MY_IMAGE_WIDTH is 1080 and dip2px returns 135 for 45,
        // image_size is (1080 - 135) / 2 = 472, since integer division drops the half. That number
        // goes into the resize query as w_472 and twice into zhanting_zuoping.
        int image_size = (Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(context, 45)) / 2;
        GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(), dataList.getCover() + "?x-oss-process=image/resize,w_" + image_size, viewHolder.iv_zuoping_cover, image_size, image_size);
        viewHolder.tv_zuoping_name.setText(dataList.getName());
        // Starts empty, so any case not matched below leaves the label hidden. For example,
        // fragmentType 1 with verifyStatus 4 gives 草稿, while the same item with fragmentType 5
        // gives nothing.
        String status = "";
        if (fragmentType == 1) {
            if (dataList.getVerifyStatus() == 0) {
                status = "未通过";
            } else if (dataList.getVerifyStatus() == 4) {
                status = "草稿";
            }
        }
        // Text and visibility are both set on every bind, because a recycled holder could
        // otherwise keep a label from an earlier collection.
        viewHolder.tv_zuoping_status.setText(status);
        viewHolder.tv_zuoping_status.setVisibility(status.isEmpty() ? View.GONE : View.VISIBLE);
        viewHolder.ll_zuoping_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The position is read at tap time; NO_POSITION, seen while the holder is being
                // removed or before a pending layout, drops the tap.
                int pos = viewHolder.getAdapterPosition();
                if (onUserHomeZhanTingItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // The item passed is the one captured when this row was bound.
                    onUserHomeZhanTingItemClickListener.onUserHomeZhanTingItemClickListener(dataList, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_zuoping.size();
    }

    class ZuoPingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_zuoping_root)
        LinearLayout ll_zuoping_root;
        @BindView(R.id.iv_zuoping_cover)
        ImageView iv_zuoping_cover;
        @BindView(R.id.tv_zuoping_name)
        TextView tv_zuoping_name;
        @BindView(R.id.tv_zuoping_status)
        TextView tv_zuoping_status;

        public ZuoPingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnUserHomeZhanTingItemClickListener {
        void onUserHomeZhanTingItemClickListener(ZhanTingZhLanBean.DataList dataList, int position);
    }
}
