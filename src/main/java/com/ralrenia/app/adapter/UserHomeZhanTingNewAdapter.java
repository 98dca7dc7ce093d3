/*
 * Shows collections in a two-column grid, each cell with a sized cover, a name and a review label,
 * and reports taps to a listener instead of opening a screen itself. onCreateViewHolder inflates
 * item_zuoping_ji, ZhanTingViewHolder binds its views, and onBindViewHolder fills them from the
 * list. The listener is optional and can be set at any time before a tap. Without it, taps do
 * nothing.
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
 * Collections (作品集) of a user's exhibition hall (展厅), two per row: cover and name. A verify
 * status of -1 marks a collection that did not pass review, as in ZhanTingZuoPingdapter. A tap
 * hands the collection and its position to the listener.
 */
public class UserHomeZhanTingNewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ZhanTingZhLanBean.DataList> list_zuoping;
    /**
     * May stay null. The click handler checks it on each tap, not at bind time, so setting it
     * later still takes effect.
     */
    private OnUserHomeZhanTingItemClickListener onUserHomeZhanTingItemClickListener;

    public UserHomeZhanTingNewAdapter(Context context, List<ZhanTingZhLanBean.DataList> list_zuoping) {
        this.context = context;
        this.list_zuoping = list_zuoping;
    }

    /**
     * Replaces any earlier listener. Passing null silences taps.
     */
    public void setOnUserHomeZhanTingItemClickListener(OnUserHomeZhanTingItemClickListener onUserHomeZhanTingItemClickListener) {
        this.onUserHomeZhanTingItemClickListener = onUserHomeZhanTingItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zuoping_ji, parent, false);
        return new ZhanTingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ZhanTingViewHolder viewHolder = (ZhanTingViewHolder) holder;
        final ZhanTingZhLanBean.DataList dataList = list_zuoping.get(position);
        // Cover width for two columns is the width constant minus 45dp, halved with integer
        // division. For example, 1080 and 45dp at density 3 (135px) give 945 / 2 = 472.
        int image_size = (Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(context, 45)) / 2;
        // The same width is used in the resize query and as the target width. The target height is
        // 1.1 times the width, truncated, so 472 gives (int) 519.2 = 519.
        GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(), dataList.getCover() + "?x-oss-process=image/resize,w_" + image_size, viewHolder.iv_zuoping_cover, image_size, (int) (image_size * 1.1));
        viewHolder.tv_zuoping_name.setText(dataList.getName());
        // Both branches set visibility because holders are recycled. Without the else branch, a
        // row once marked -1 would keep its label when reused for a passed collection.
        if (dataList.getVerifyStatus() == -1) {
            viewHolder.tv_zuoping_status.setVisibility(View.VISIBLE);
            viewHolder.tv_zuoping_status.setText("未通过");
        } else {
            viewHolder.tv_zuoping_status.setVisibility(View.GONE);
        }
        // The anonymous listener captures both the holder and the entry bound here.
        viewHolder.ll_zuoping_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The position is read at tap time rather than taken from bind, because rows can
                // move after binding.
                int pos = viewHolder.getAdapterPosition();
                // NO_POSITION means the holder is being removed or its layout is pending, and such
                // taps are dropped.
                if (onUserHomeZhanTingItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onUserHomeZhanTingItemClickListener.onUserHomeZhanTingItemClickListener(dataList, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_zuoping.size();
    }

    class ZhanTingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_zuoping_root)
        LinearLayout ll_zuoping_root;
        @BindView(R.id.iv_zuoping_cover)
        ImageView iv_zuoping_cover;
        @BindView(R.id.tv_zuoping_name)
        TextView tv_zuoping_name;
        @BindView(R.id.tv_zuoping_status)
        TextView tv_zuoping_status;

        public ZhanTingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped entry and its adapter position at the time of the tap.
     */
    public interface OnUserHomeZhanTingItemClickListener {
        void onUserHomeZhanTingItemClickListener(ZhanTingZhLanBean.DataList dataList, int position);
    }
}
