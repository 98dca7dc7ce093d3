/*
 * Shows online halls from the caller's list, loading each cover through GlideUtils and setting its
 * name, and reports taps to an optional OnClickItem. The listener can be set at any time, because
 * each tap handler reads the onClickItem field when it fires, not when the row was bound.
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
import com.telvalio.base.been.ZaiXianListBean;

import java.util.List;

/**
 * Online exhibition halls (在线展厅) in a two-column grid: cover and name. A tap hands the hall id
 * and its isSelf flag ("1" for the user's own hall) to the listener.
 */
public class ZaiXianZhTAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ZaiXianListBean.DataList> list_item;
    /**
     * Null until setOnZaiXianItemClickListener is called; while it is null, taps do nothing.
     */
    private OnClickItem onClickItem;

    public ZaiXianZhTAdapter(Context context, List<ZaiXianListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    public void setOnZaiXianItemClickListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zaixian_zhanting, parent, false);
        return new ZhanTingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ZhanTingViewHolder viewHolder = (ZhanTingViewHolder) holder;
        final ZaiXianListBean.DataList dataList = list_item.get(position);
        GlideUtils.imageCenterCrop(context, dataList.getCover(), viewHolder.iv_zaixian_cover, 4);
        viewHolder.tv_zaixian_name.setText(dataList.getName());
        // A new listener replaces the old one on each bind, so a recycled row reports the hall it
        // now shows; dataList is final so the anonymous class can capture it.
        viewHolder.ll_zaixian_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The hall's id goes first and its isSelf flag second, into the parameter named
                // name.
                if (onClickItem != null) {
                    // The screen compares the flag with equals, so a missing flag is sent as "".
                    onClickItem.clickZaiXianItem(dataList.getId(), dataList.getIsSelf() == null ? "" : dataList.getIsSelf());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    class ZhanTingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_zaixian_root)
        LinearLayout ll_zaixian_root;
        @BindView(R.id.iv_zaixian_cover)
        ImageView iv_zaixian_cover;
        @BindView(R.id.tv_zaixian_name)
        TextView tv_zaixian_name;

        public ZhanTingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that hosts the grid. id gets the hall id, and name gets the isSelf
     * flag, which is never null when sent from this adapter.
     */
    public interface OnClickItem {
        void clickZaiXianItem(String id, String name);
    }
}
