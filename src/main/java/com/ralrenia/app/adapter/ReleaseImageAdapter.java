/*
 * Shows ImageEditEntity images plus a trailing add tile from item_workedit, with getItemCount one
 * larger than the list. onBindViewHolder first makes the main image visible, then renders either
 * the add tile or an image row. The add tile hides the delete marker and calls
 * onPlusClickListener. An image row's click calls onImageClickListener, and its marker, shown when
 * getEdit is true, calls onDel; both pass the row's position. The add tile is hidden when the last
 * entry's isDisPlus is true.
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
import com.ralrenia.app.entity.ImageEditEntity;
import com.ralrenia.app.utils.GlideUtils;

import java.util.List;

public class ReleaseImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ImageEditEntity> list_edit;
    private OnImageItemClickListener onImageItemClickListener;

    public void setOnImageItemClickListener(OnImageItemClickListener onImageItemClickListener) {
        this.onImageItemClickListener = onImageItemClickListener;
    }

    public ReleaseImageAdapter(Context context, List<ImageEditEntity> list_edit) {
        this.context = context;
        this.list_edit = list_edit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_workedit, parent, false);
        return new WorkEditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkEditViewHolder itemHolder = (WorkEditViewHolder) holder;
        // Reset to visible first because the add-tile branch may hide it, and a recycled view
        // would otherwise stay hidden while showing an image.
        itemHolder.iv_edit_item.setVisibility(View.VISIBLE);

        // An empty list has only position 0, which becomes the add tile. This path skips the
        // isDisPlus check, which needs a last entry.
        if (list_edit.size() == 0) {
            GlideUtils.square(context, R.drawable.hm_bg_pic_white_text_plus, itemHolder.iv_edit_item);
            itemHolder.iv_edit_isedit.setVisibility(View.GONE);
            itemHolder.iv_edit_item.setOnClickListener(view -> onImageItemClickListener.onPlusClickListener());
        } else {
            if (position == list_edit.size()) {
                itemHolder.iv_edit_isedit.setVisibility(View.GONE);
                GlideUtils.square(context, R.drawable.hm_bg_pic_white_text_plus, itemHolder.iv_edit_item);
                itemHolder.iv_edit_item.setOnClickListener(view -> onImageItemClickListener.onPlusClickListener());
                // Only the last entry decides. With three images, position 3 is the add tile, and
                // it is hidden when list_edit.get(2).isDisPlus() is true.
                if (list_edit.get(list_edit.size() - 1).isDisPlus()) {
                    itemHolder.iv_edit_item.setVisibility(View.GONE);
                }
            } else {
                if (list_edit.get(position).getEdit()) itemHolder.iv_edit_isedit.setVisibility(View.VISIBLE);
                else itemHolder.iv_edit_isedit.setVisibility(View.GONE);
                GlideUtils.square(context, list_edit.get(position).getUrl(), itemHolder.iv_edit_item);
                // Both lambdas capture the position from this bind and hand that index to the
                // listener for an image tap or a marker tap.
                itemHolder.iv_edit_item.setOnClickListener(view -> onImageItemClickListener.onImageClickListener(position));
                itemHolder.iv_edit_isedit.setOnClickListener(view -> onImageItemClickListener.onDel(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the add tile, so the count is never below one.
        return list_edit.size() + 1;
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
     * Callbacks for the add tile, an image tap and a marker tap; the last two receive the entry's
     * index.
     */
    public interface OnImageItemClickListener {
        public void onPlusClickListener();

        public void onImageClickListener(int position);

        public void onDel(int position);
    }
}
