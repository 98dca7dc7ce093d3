/*
 * Shows a list of NinePicEntity images. A plus item shows its image resource and has no delete
 * icon. Other items show their URL and a delete icon. The flag given at construction selects the
 * behaviour: 99 or 10 makes the list display-only. Any other value forwards image taps and delete
 * taps, together with the position and the flag, to the OnLitemClick listener.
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

public class ImageListAdapter extends RecyclerView.Adapter {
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
    /**
     * The flag is sent back in every callback, so one listener can tell apart several lists that
     * share it.
     */
    private int flag;
    public ImageListAdapter(Context context, List<NinePicEntity> url,int flag) {
        this.context = context;
        this.url = url;
        this.flag=flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_images, viewGroup, false);

        return new WorkEditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkEditViewHolder workEditViewHolder = (WorkEditViewHolder) holder;
        // The plus entry loads getImage rather than getUrl and hides its delete icon. Every other
        // entry shows the delete icon.
        if(url.get(position).isPlus()){
            GlideUtils.square(context, url.get(position).getImage(), workEditViewHolder.iv_edit_item);
            workEditViewHolder.iv_edit_isedit.setVisibility(View.GONE);
        }else {
            GlideUtils.square(context, url.get(position).getUrl(), workEditViewHolder.iv_edit_item);
            workEditViewHolder.iv_edit_isedit.setVisibility(View.VISIBLE);
        }
        // This rule overrides the visibility chosen above. With flag 10, for example, even a
        // normal image gets its delete icon hidden.
        if(this.flag==99||this.flag==10){
            //仅展示：隐藏删除，点击无效
            workEditViewHolder.iv_edit_isedit.setVisibility(View.GONE);
            // Empty listeners are set, rather than none, so that a recycled holder does not keep
            // clickable handlers from an earlier bind.
            workEditViewHolder.iv_edit_isedit.setOnClickListener(v -> {

            });
            workEditViewHolder.iv_edit_item.setOnClickListener(v -> {

            });
        }else{
            workEditViewHolder.iv_edit_item.setOnClickListener(v -> {
                onLitemClick.onItemClick(position,flag);
            });
            workEditViewHolder.iv_edit_isedit.setOnClickListener(v -> {
                onLitemClick.onItemDel(position,flag);
            });
        }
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
