/*
 * Shows category items, each an image with a checkbox caption, in a RecyclerView as a
 * single-choice group. The selection is tracked both by the seletePosition index and by each
 * item's selected flag. Binding marks the row at seletePosition as selected. A tap clears the
 * previous row's checkbox and flag, selects the tapped row and reports its code to the listener.
 * setSeletePosition moves the selection from outside and rebinds every row. The listener has to be
 * set before rows are bound, because binding attaches the tap handler only when a listener exists.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.telvalio.base.been.ArtistsCategoryBean;

import java.util.List;

/**
 * 爱好标签
 */

public class AiHaoSelAdapter extends RecyclerView.Adapter<AiHaoSelAdapter.ViewHolder> {
    private List<ArtistsCategoryBean.DataList> mFruitList;
    private Context mcontext;
    private RecyclerView recycler_view;

    static class ViewHolder extends RecyclerView.ViewHolder {
         ImageView fruitImage;
         CheckBox fruitName;
         RelativeLayout ll_all;

        public ViewHolder(View itemView) {
            super(itemView);
            fruitImage = (ImageView) itemView.findViewById(R.id.iv_aihaobg);
            fruitName = (CheckBox) itemView.findViewById(R.id.tv_aihao);
            ll_all=(RelativeLayout)itemView.findViewById(R.id.ll_all);
        }
    }

    public AiHaoSelAdapter(Context context, RecyclerView recyclerView, List<ArtistsCategoryBean.DataList> fruitList) {
        mFruitList = fruitList;
        mcontext = context;
        recycler_view = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_aihao_sel, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 10000 is the "nothing selected" value that setSeletePosition and the click handler compare
     * against, so every real row index has to stay below it.
     */
    private int seletePosition = 10000;

    public void setSeletePosition(int sel) {
        // The old row's flag is cleared only when the stored index is a real, in-range position,
        // so calling this before any selection, or after the list shrank, does not throw. sel
        // itself is not range-checked; binding marks a row only when its position equals it.
        if (seletePosition != 10000 && seletePosition >= 0 && seletePosition < mFruitList.size()) {
            mFruitList.get(seletePosition).setSelected(false);
        }
        seletePosition = sel;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ArtistsCategoryBean.DataList fruit = mFruitList.get(position);
        // Binding only ever sets the flag and never clears it; clearing the previous selection is
        // left to setSeletePosition and the click handler.
        if (seletePosition == position)
            fruit.setSelected(true);
        PixelUtils.dip2px(mcontext, 44);
        GlideUtils.imageCenterCrop(HanMoApplication.getInstance(),fruit.getUrl(),holder.fruitImage,0);
        holder.fruitName.setText(fruit.getName());
        holder.fruitName.setChecked(fruit.isSelected());
        // A row bound before a listener was set gets no tap handler until it is bound again.
        if (mOnItemClickListener != null)
            holder.ll_all.setOnClickListener(new View.OnClickListener() {    // 为每一个子项具体的View注册Item点击监听器
                @Override
                public void onClick(View v) {
                    // If the old selected position is laid out right now, its checkbox is
                    // unchecked at once. Otherwise findViewHolderForLayoutPosition gives null and
                    // notifyItemChanged asks RecyclerView to rebind that position later.
                    ViewHolder selectedHolder = (ViewHolder) recycler_view.findViewHolderForLayoutPosition(seletePosition);
                    if (selectedHolder != null){
                        selectedHolder.fruitName.setChecked(false);
                    }else{
                        notifyItemChanged(seletePosition);
                    }
                    // When seletePosition still holds the "nothing selected" value, there is no
                    // earlier flag to clear.
                    if (seletePosition != 10000) {
                        mFruitList.get(seletePosition).setSelected(false);
                    }

                    // position is the value captured when this row was bound, so it stays correct
                    // only while the row is rebound after any insertion or removal.
                    seletePosition = position;
                    mFruitList.get(seletePosition).setSelected(true);
                    holder.fruitName.setChecked(true);
                    mOnItemClickListener.onItemClick(fruit.getCode());
                }
            });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {

            onBindViewHolder(holder,position);
        } else {
            Bundle bundle= (Bundle) payloads.get(0);
            if (bundle.containsKey("KEY_BOOLEAN")) {
                boolean item = bundle.getBoolean("KEY_BOOLEAN");

                holder.fruitName.setChecked(item);
            }

        }

    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String aihao);
    }

    private OnItemClickListener mOnItemClickListener;      //声明监听器对象

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


}
