/*
 * Shows a single-choice list of StudyFenLei categories as check boxes and reports the chosen one.
 * flag picks one of three row layouts and is passed back with every click. seletePosition holds
 * the one checked row and starts at 0. A click unchecks the old row, either directly or by
 * requesting a rebind, then checks the new row and calls the listener with position, flag, name
 * and code. setOnItemClickListener must be called before rows are bound, because the click handler
 * is attached only when a listener is already set.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.telvalio.base.been.StudyFenLei;

import java.util.List;

public class StudySelAdapter extends RecyclerView.Adapter<StudySelAdapter.ViewHolder> {
    private List<StudyFenLei> mFruitList;
    private OnItemClickListener mOnItemClickListener;
    private Context mcontext;
    private String flag;
    /**
     * Index of the checked row; 0 means the first item is checked until another is picked.
     */
    private int seletePosition = 0;
    /**
     * Used to find the holder of the previously checked row when a new row is clicked.
     */
    private RecyclerView recycler_view;
    /**
     * flag2 must not be null, since onCreateViewHolder calls equals on it.
     */
    public StudySelAdapter(Context context,RecyclerView recyclerView,List<StudyFenLei> fruitList,String flag2) {
        mFruitList=fruitList;
        mcontext = context;
        recycler_view = recyclerView;
        flag=flag2;
    }

    public static interface OnItemClickListener {
        void onItemClick(int postion,String flag,String labelname,String labelcode);

    }

    /**
     * Holds the check box that shows the category name and the clickable row container, both
     * looked up by id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox fruitName;
        LinearLayout ll_all;
        public  ViewHolder(View view)
        {
            super(view);
            fruitName = (CheckBox) view.findViewById(R.id.cb_text);
            ll_all = (LinearLayout) view.findViewById(R.id.ll_all);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The three-text layout is the default for any flag other than "1" or "2"; it is inflated
        // first and replaced for those two values.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stdy_three_text, parent, false);
        if(flag.equals("1")){
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stdy_one_text, parent, false);
        }else if(flag.equals("2")){
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stdy_two_text, parent, false);
        }
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Moves the selection without calling the listener, and rebinds all rows so the check marks
     * follow it.
     */
    public void setSeletePosition(int selIndex) {
        this.seletePosition = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {

        // The check is reset first because recycled holders may still show another row's check.
        holder.fruitName.setChecked(false);

        if (seletePosition == position) {
            holder.fruitName.setChecked(true);
        }

        holder.fruitName.setText(mFruitList.get(position).getName());
        // A row bound while no listener is set gets no click handler until it is bound again.
        if (mOnItemClickListener != null) {
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // uncheck the previously selected item, or rebind it if it is off screen
                    ViewHolder holder1 = (ViewHolder) recycler_view.findViewHolderForLayoutPosition(seletePosition);
                    if (holder1 != null) {
                        holder1.fruitName.setChecked(false);
                    } else {
                        // The rebind runs on a later layout pass, after seletePosition is updated
                        // below, so the old row is then drawn unchecked.
                        notifyItemChanged(seletePosition);
                    }
                    seletePosition=position;
                    holder.fruitName.setChecked(true);
                    // position is the value captured at bind time; the name and code come from the
                    // list entry at that index.
                    mOnItemClickListener.onItemClick(position,flag,mFruitList.get(position).getName(),mFruitList.get(position).getCode());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // With no payload a full bind runs; otherwise only the check state is updated.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be a Bundle or the cast throws. A Bundle
            // without KEY_BOOLEAN changes nothing.
            Bundle bundle = (Bundle) payloads.get(0);
            if (bundle.containsKey("KEY_BOOLEAN")) {
                boolean b = bundle.getBoolean("KEY_BOOLEAN");
                holder.fruitName.setChecked(b);
            }
        }
    }

    public  void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }

    @Override
    public int getItemCount()
    {
        // Returns the size of the caller's list at each call.
        return mFruitList.size();
    }
}
