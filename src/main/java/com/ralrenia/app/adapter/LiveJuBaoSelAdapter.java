/*
 * A single-choice list of options, each drawn as a CheckBox. The choice is tracked in two places,
 * the seletePosition index and the isSelected flag on each DataList. Both setSeletePosition and
 * the row click handler clear the old flag before setting the new one, and every bind restores the
 * check state from the flags. A click unchecks the old row directly when its holder is on screen,
 * checks the tapped row and reports that row's id to the OnItemClickListener.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.telvalio.base.been.JuBaoBean;

import java.util.List;

public class LiveJuBaoSelAdapter extends RecyclerView.Adapter<LiveJuBaoSelAdapter.ViewHolder> {
    private Context mcontext;
    private RecyclerView recycler_view;
    private List<JuBaoBean.DataList> mFruitList;
    /**
     * Starts at 0, so the first selection change clears row 0's flag, and the list must have at
     * least one row by then or get(0) throws.
     */
    private int seletePosition = 0;

    /**
     * Moves the selected flag to this row, then rebinds every row; each check box is restored
     * from isSelected.
     */
    public void setSeletePosition(int seletePosition) {
        mFruitList.get(this.seletePosition).setSelected(false);
        this.seletePosition = seletePosition;
        mFruitList.get(seletePosition).setSelected(true);
        notifyDataSetChanged();
    }

    public LiveJuBaoSelAdapter(Context context, RecyclerView recyclerView) {
        mcontext = context;
        recycler_view = recyclerView;
    }

    public LiveJuBaoSelAdapter(Context context, RecyclerView recyclerView, List<JuBaoBean.DataList> fruitList) {
        mFruitList = fruitList;
        mcontext = context;
        recycler_view = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_jubao, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_jubao;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cb_jubao = itemView.findViewById(R.id.cb_jubao);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position is captured as final, so the click handler acts on the row's position at bind
        // time.
        final JuBaoBean.DataList fruit = mFruitList.get(position);
        holder.cb_jubao.setText(fruit.getName());
        // The check state comes from the model flag on every bind, so a rebind shows whatever the
        // flags say.
        holder.cb_jubao.setChecked(fruit.isSelected());
        holder.cb_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null holder means the old selected row is not laid out. notifyItemChanged then
                // asks for a rebind, and that rebind reads the flag that is cleared just below.
                ViewHolder holder1 = (ViewHolder) recycler_view.findViewHolderForLayoutPosition(seletePosition);
                if (holder1 != null) {
                    holder1.cb_jubao.setChecked(false);
                } else {
                    notifyItemChanged(seletePosition);
                }
                // The flag is cleared before seletePosition moves, so the old row's model matches
                // its unchecked view.
                mFruitList.get(seletePosition).setSelected(false);

                seletePosition = position;
                mFruitList.get(seletePosition).setSelected(true);
                holder.cb_jubao.setChecked(true);
                // Reports the item's id, not its position, and calls the listener directly, so
                // setOnItemClickListener must be called before the first click.
                mOnItemClickListener.onItemClick(fruit.getId());
            }
        });

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is read, and
        // it must be a Bundle; only the KEY_BOOLEAN key changes the check box, and a Bundle
        // without it leaves the row as it was.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Bundle bundle = (Bundle) payloads.get(0);
            if (bundle.containsKey("KEY_BOOLEAN")) {
                boolean selected = bundle.getBoolean("KEY_BOOLEAN");
                holder.cb_jubao.setChecked(selected);
            }
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id is only as stable as the row's place in the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }
}
