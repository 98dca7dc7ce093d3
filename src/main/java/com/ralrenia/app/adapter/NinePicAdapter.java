/*
 * Shows a grid of NinePicEntity images for a work. Entries flagged isPlus show their getImage
 * picture without the delete icon; all others show getUrl with the icon visible. Taps on the
 * picture and on the delete icon go to the OnLitemClick set through setonLitemClick, as
 * onItemClick and onItemDel with the cell's position.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.NinePicEntity;
import com.ralrenia.app.utils.GlideUtils;

import java.util.List;

/**
 * 作品九宫格图片的适配器
 */
public class NinePicAdapter extends RecyclerView.Adapter {
    private List<NinePicEntity> url;
    private Context context;
    private OnLitemClick onLitemClick;

    public void setonLitemClick(OnLitemClick onLitemClick) {
        this.onLitemClick = onLitemClick;
    }

    public NinePicAdapter(Context context, List<NinePicEntity> url) {
        this.context = context;
        this.url = url;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_workedit, parent, false);
        return new WorkEditViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WorkEditViewHolder viewHolder = (WorkEditViewHolder) holder;
        // Both branches set the delete icon's visibility, so a recycled cell always matches its
        // current entry.
        if (url.get(position).isPlus()) {
            GlideUtils.square(context, url.get(position).getImage(), viewHolder.iv_edit_item);
            viewHolder.iv_edit_isedit.setVisibility(View.GONE);
        } else {
            GlideUtils.square(context, url.get(position).getUrl(), viewHolder.iv_edit_item);
            viewHolder.iv_edit_isedit.setVisibility(View.VISIBLE);
        }
        // onLitemClick is called without a null check, so setonLitemClick has to run before any
        // cell can be tapped. Both lambdas report the position captured at bind time.
        viewHolder.iv_edit_item.setOnClickListener(view -> {
            onLitemClick.onItemClick(position);
        });
        viewHolder.iv_edit_isedit.setOnClickListener(view -> {
            onLitemClick.onItemDel(position);
        });
    }

    @Override
    public int getItemCount() {
        return url.size();
    }

    class WorkEditViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_edit_item)
        ImageView iv_edit_item;
        @BindView(R.id.iv_edit_isedit)
        ImageView iv_edit_isedit;

        public WorkEditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * onItemClick answers a tap on the picture and onItemDel a tap on the delete icon; both
     * receive the position the cell was bound with.
     */
    public interface OnLitemClick {
        public void onItemClick(int position);

        public void onItemDel(int position);
    }
}
