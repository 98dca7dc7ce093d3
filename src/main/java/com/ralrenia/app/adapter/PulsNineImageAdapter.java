/*
 * Shows ImageEditEntity images followed by one extra plus tile, all from the item_workedit layout.
 * getItemCount returns the list size plus one, and onBindViewHolder treats the position equal to
 * that size as the plus tile, which calls onPlusClickListener. Every other position loads the
 * entry's URL, shows the edit marker when getEdit is true, and calls onImageClickListener. The
 * listener set by setOnImageItemClickListener is read at tap time.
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
import com.ralrenia.app.utils.LogUtil;

import java.util.List;

public class PulsNineImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ImageEditEntity> list_edit;
    private OnImageItemClickListener onImageItemClickListener;

    public void setOnImageItemClickListener(OnImageItemClickListener onImageItemClickListener) {
        this.onImageItemClickListener = onImageItemClickListener;
    }

    public PulsNineImageAdapter(Context context, List<ImageEditEntity> list_edit) {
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
        // Logs the position and list size on each bind.
        LogUtil.i("position = " + position + "\tlist_edit.size() = " + list_edit.size());
        // With an empty list the only row is position 0, which gets the plus image and plus click.
        // This gives the same result the position-equals-size check below would, since 0 equals
        // the size.
        if (list_edit.size() == 0) {
            GlideUtils.square(context, R.drawable.hm_bg_pic_white_text_plus, itemHolder.iv_edit_item);
            itemHolder.iv_edit_item.setOnClickListener(view -> onImageItemClickListener.onPlusClickListener());
        } else {
            // Example: with three images the count is 4, so positions 0 to 2 show images and
            // position 3 is the plus tile.
            if (position == list_edit.size()) {
                GlideUtils.square(context, R.drawable.hm_bg_pic_white_text_plus, itemHolder.iv_edit_item);
                itemHolder.iv_edit_item.setOnClickListener(view -> onImageItemClickListener.onPlusClickListener());
            } else {
                // The marker is set in both branches, so a recycled view that held an edited image
                // hides it for an unedited one.
                if (list_edit.get(position).getEdit()) itemHolder.iv_edit_isedit.setVisibility(View.VISIBLE);
                else itemHolder.iv_edit_isedit.setVisibility(View.GONE);
                GlideUtils.square(context, list_edit.get(position).getUrl(), itemHolder.iv_edit_item);
                // The image click passes no position, so this callback does not say which image
                // was tapped.
                itemHolder.iv_edit_item.setOnClickListener(view -> onImageItemClickListener.onImageClickListener());
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size to make room for the trailing plus tile, so an empty list
        // still yields one row.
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

    public interface OnImageItemClickListener {
        public void onPlusClickListener();

        public void onImageClickListener();
    }
}
