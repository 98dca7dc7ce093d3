/*
 * Shows a grid of pictures from a shared list of DelPicEntity. Each picture can carry a toggle
 * icon for choosing it for deletion. Taps on a picture go to onPreview, and taps on the toggle go
 * to onDel with the item's current delete flag. The adapter never changes the flags itself, so the
 * caller must update the list and notify for the icon to change.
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
import com.ralrenia.app.entity.DelPicEntity;
import com.ralrenia.app.utils.GlideUtils;

import java.util.List;

public class ImageEditAdapter extends  RecyclerView.Adapter {
    private Context context;
    private List<DelPicEntity> list_del;
    private OnImageItemClickListener onImageItemClickListener;
    public void setOnImageItemClickListener(OnImageItemClickListener onImageItemClickListener){
        this.onImageItemClickListener=onImageItemClickListener;
    }
    public interface OnImageItemClickListener{
        /**
         * del is the flag the item had at bind time, not a new value. The listener decides what to
         * flip.
         */
        void onDel(boolean del,int position);
        void onPreview(int position);
    }
    public ImageEditAdapter(Context context,List<DelPicEntity> list_del) {
        this.context = context;
        this.list_del=list_del;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_workedit, viewGroup, false);
        return new WorkEditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkEditViewHolder workEditViewHolder= (WorkEditViewHolder) holder;
        // Appending "" turns a null URL into a string before it is passed to the loader.
        GlideUtils.square(context,list_del.get(position).getUrl()+"",workEditViewHolder.iv_edit_item);
        workEditViewHolder.iv_edit_item.setOnClickListener(v -> {
            onImageItemClickListener.onPreview(position);
        });
        // The value is captured here, so the click lambda below reports the flag as it stood when
        // the row was bound.
        boolean isdel=list_del.get(position).getDel();
        // Only items in edit mode show the toggle. The yellow tick icon is used for items marked
        // for deletion and the gray circle for those that are not.
        if (list_del.get(position).getEdit()){
            workEditViewHolder.iv_edit_isedit.setVisibility(View.VISIBLE);
         if(isdel){
                workEditViewHolder.iv_edit_isedit.setImageResource(R.drawable.hm_icon_stroke_white_solide_yellow_yes_circle);
            }else{
                workEditViewHolder.iv_edit_isedit.setImageResource(R.drawable.hm_icon_stroke_white_solide_gray_circle);
            }
            workEditViewHolder.iv_edit_isedit.setOnClickListener(v -> {
                onImageItemClickListener.onDel(isdel,position);
            });
        }else{
            // The hidden toggle keeps any click listener from an earlier bind, but a GONE view
            // cannot be tapped.
            workEditViewHolder.iv_edit_isedit.setVisibility(View.GONE);
        }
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
    @Override
    public int getItemCount() {
        return list_del.size();
    }
}
