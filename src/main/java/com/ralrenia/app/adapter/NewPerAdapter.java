/*
 * Shows each StudyXiLieBean.DataList name as a CheckBox row and supports partial rebinds that
 * change only the checked state. A full bind sets only the name text. A rebind with a Bundle
 * payload holding "KEY_BOOLEAN" sets only the check and leaves the text as it was. The list is
 * kept as passed and read for every count and bind.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.telvalio.base.been.StudyXiLieBean;

import java.util.List;

public class NewPerAdapter extends RecyclerView.Adapter<NewPerAdapter.ViewHolder> {

    private List<StudyXiLieBean.DataList> mFruitList;

    private Context mcontext;

    private OnItemClickListener mOnItemClickListener;

    /**
     * The holder is static and finds the CheckBox once by R.id.fruit_name, so later binds reuse
     * that reference.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox fruitName;

        public ViewHolder(View view) {
            super(view);
            fruitName = (CheckBox) view.findViewById(R.id.fruit_name);
        }
    }

    public NewPerAdapter(List<StudyXiLieBean.DataList> fruitList, Context context) {
        mFruitList = fruitList;
        this.mcontext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context rather than the stored mcontext.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mulu_study, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        StudyXiLieBean.DataList contact = mFruitList.get(position);
        mFruitList.get(position);

        holder.fruitName.setText(contact.getName());
        holder.fruitName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full rebind, handed to the two-argument method. Otherwise only the
        // first payload is read, cast to a Bundle, and applied only when it holds KEY_BOOLEAN. For
        // example, a Bundle with KEY_BOOLEAN set to true ticks the box and leaves the name
        // untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Bundle payload = (Bundle) payloads.get(0);
            if (payload.containsKey("KEY_BOOLEAN")) {
                boolean checked = payload.getBoolean("KEY_BOOLEAN");
                holder.fruitName.setChecked(checked);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    /**
     * Callback type stored by setOnItemClickListener; it receives a name string.
     */
    public interface OnItemClickListener {
        void onItemClick(String name);
    }

    /**
     * 设置选择监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
