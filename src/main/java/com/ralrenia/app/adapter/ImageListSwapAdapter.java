/*
 * Shows a list of NinePicEntity images that can be reordered by dragging. A long press on a normal
 * image asks the ItemTouchHelper passed in at construction to start dragging that holder. The plus
 * item cannot be dragged. Taps on an image and taps on its delete icon go to OnLitemClick with the
 * position and the construction flag. Unlike ImageListAdapter, the flag never makes the list
 * display-only.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.NinePicEntity;
import com.ralrenia.app.utils.GlideUtils;

import java.util.List;

public class ImageListSwapAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnLitemClick onLitemClick;
    public void setonLitemClick(OnLitemClick onLitemClick){
        this.onLitemClick=onLitemClick;
    }
    public interface OnLitemClick{
        void onItemDel(int position,int flag);
        void onItemClick(int position,int flag);
    }
    private List<NinePicEntity> url;
    private int flag;
    /**
     * ItemTouchHelper.startDrag only works once this helper is attached to the same RecyclerView
     * that displays this adapter.
     */
    private ItemTouchHelper mItemHelper;
    public ImageListSwapAdapter(Context context, List<NinePicEntity> url, int flag,ItemTouchHelper mItemHelper) {
        this.context = context;
        this.url = url;
        this.flag=flag;
        this.mItemHelper=mItemHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_images, viewGroup, false);

        return new WorkEditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkEditViewHolder workEditViewHolder = (WorkEditViewHolder) holder;
        // The plus entry shows getImage and has no delete icon.
        if(url.get(position).isPlus()){
            GlideUtils.square(context, url.get(position).getImage(), workEditViewHolder.iv_edit_item);
            workEditViewHolder.iv_edit_isedit.setVisibility(View.GONE);
            // A long-press listener that does nothing replaces any drag listener a recycled holder
            // kept from a normal image, so the plus entry cannot be dragged.
            workEditViewHolder.iv_edit_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
        }else {
            GlideUtils.square(context, url.get(position).getUrl(), workEditViewHolder.iv_edit_item);
            workEditViewHolder.iv_edit_isedit.setVisibility(View.VISIBLE);
            //长按开始拖动排序
            workEditViewHolder.iv_edit_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only the drag is started here. The order of url is not changed by this
                    // adapter.
                    mItemHelper.startDrag(workEditViewHolder);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
            // These listeners are set for every item, plus entry included. The plus entry's delete
            // icon is hidden, though, so it cannot be tapped there.
            workEditViewHolder.iv_edit_item.setOnClickListener(v -> {
                onLitemClick.onItemClick(position,flag);
            });
            workEditViewHolder.iv_edit_isedit.setOnClickListener(v -> {
                onLitemClick.onItemDel(position,flag);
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
        public WorkEditViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
