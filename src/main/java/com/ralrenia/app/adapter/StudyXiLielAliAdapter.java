/*
 * Shows course episodes as a row of checkable items, in which the item at seletePosition is
 * checked. Each bind derives the item's label and selected flag from that position. A permitted
 * click unchecks the old holder, or queues its rebind, then checks the new one and reports the
 * item to the listener. setSeletePosition moves the selection without firing the listener, and the
 * payload bind path updates only the check state.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.telvalio.base.been.StudyXiLieBean;

import java.util.List;

public class StudyXiLielAliAdapter extends RecyclerView.Adapter<StudyXiLielAliAdapter.ViewHolder> {

    private List<StudyXiLieBean.DataList> mFruitList;
    private OnItemClickListener mOnItemClickListener;
    private Context mcontext;
    private String name;
    /**
     * Starts at 0, so the first item is checked until the host or a click changes it.
     */
    private int seletePosition = 0;
    /**
     * Used only to reach the previously checked holder while it is on screen.
     */
    private RecyclerView recycler_view ;
    /**
     * Any non-zero value makes every item clickable, while only the value 1 hides the trial icon.
     */
    private int permit;


    public StudyXiLielAliAdapter(Context context, RecyclerView recycler_view, List<StudyXiLieBean.DataList> fruitList, int permit) {
        mFruitList = fruitList;
        this.mcontext = context;
        this.recycler_view = recycler_view;
        this.permit = permit;
    }

    public interface OnItemClickListener {
        void onZhiItemClick(int id, int postion, int type, String name);
    }

    /**
     * Unlike a click, this refreshes every row and does not notify the listener.
     */
    public void setSeletePosition(int selIndex) {
        seletePosition = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_studyxilie_recy, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The model's selected flag is rewritten from seletePosition on every bind, so the data
        // follows the adapter's position.
        StudyXiLieBean.DataList fruit = mFruitList.get(position);
        if (seletePosition == position) {
            fruit.setSelected(true);
        } else {
            fruit.setSelected(false);
        }

        holder.fruitName.setChecked(fruit.isSelected());

        // Each tag must be non-null, since equals is called on it here and below.
        if (permit == 1 || fruit.getTag().equals("预告")) {
            holder.iv_shikan.setVisibility(View.GONE);
        } else {
            holder.iv_shikan.setVisibility(View.VISIBLE);
        }

        if (fruit.getTag().equals("预告")){
            holder.fruitName.setText("预告");
        }else{
            // A leading preview takes the first slot. For [预告, A, B], A at position 1 shows 1. For
            // [A, B], A at position 0 shows 0+1 = 1.
            int index ;
            if(mFruitList.get(0).getTag().equals("预告")){
                index = position;
            }else{
                index = position+1;
            }
            holder.fruitName.setText(index + "");
        }

        // The handler is set only if a listener was registered when this row was bound.
        if (mOnItemClickListener != null) {
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With permit 0, only the preview item can be played, and every other item
                    // shows the payment toast.
                    if (fruit.getTag().equals("预告") || permit != 0) {
                        if (seletePosition == position) {
                            Toast.makeText(mcontext, "正在播放该视频", Toast.LENGTH_SHORT).show();
                        } else {
                            // This is read before seletePosition changes. If that view is off
                            // screen, notifyItemChanged queues a rebind that runs after the
                            // reassignment below, so the row binds unchecked.
                            StudyXiLielAliAdapter.ViewHolder viewHolder = (StudyXiLielAliAdapter.ViewHolder) recycler_view.findViewHolderForLayoutPosition(seletePosition);
                            if (viewHolder != null) {
                                viewHolder.fruitName.setChecked(false);
                            } else {
                                // the previously selected item is not on screen
                                notifyItemChanged(seletePosition);
                            }
                            seletePosition = position;
                            holder.fruitName.setChecked(true);
                            mOnItemClickListener.onZhiItemClick(fruit.getId(), position, fruit.getType(), fruit.getName());
                        }
                    } else {
                        Toast.makeText(mcontext, "付费后可查看其它视频哦~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Payloads must be Bundles. Only the first one is read, and a Bundle without KEY_BOOLEAN
        // changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Bundle bundle = (Bundle) payloads.get(0);
            if (bundle.containsKey("KEY_BOOLEAN")) {
                boolean aBoolean = bundle.getBoolean("KEY_BOOLEAN");
                holder.fruitName.setChecked(aBoolean);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox fruitName;
        RelativeLayout ll_all;
        ImageView iv_shikan;

        public ViewHolder(View itemView) {
            super(itemView);
            fruitName = (CheckBox) itemView.findViewById(R.id.fruit_name);
            ll_all = (RelativeLayout) itemView.findViewById(R.id.ll_all);
            iv_shikan = itemView.findViewById(R.id.iv_shikan);
        }
    }
}
