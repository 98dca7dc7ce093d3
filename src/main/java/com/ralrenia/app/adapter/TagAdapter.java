/*
 * Lays out selectable tags, one item_type_tag label per TabHostEntity, and reports taps to a
 * single OnTagItemClickListener. Selection is not tracked here: each bind reads getSel from the
 * entity. For the highlight to move, the list's flags have to change and the adapter has to rebind
 * the rows.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.TabHostEntity;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TabHostEntity> list_tab;
    /**
     * Must be set before any tag is tapped, because the click handler calls it without a null
     * check.
     */
    private OnTagItemClickListener onTagItemClickListener;

    public void setOnTagItemClickListener(OnTagItemClickListener onTagItemClickListener) {
        this.onTagItemClickListener = onTagItemClickListener;
    }

    public TagAdapter(Context context, List<TabHostEntity> list_tab) {
        this.context = context;
        this.list_tab = list_tab;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_type_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        tagViewHolder.tv_tag_tab.setText("" + list_tab.get(position).getTitle());
        // Selected tags get the hm_textcolor_ffffff color and the hm_shape_solide_corner_414141
        // background, others the hm_textcolor_414141 color and the stroked dcdcdc shape. Both
        // branches set both properties, because a recycled holder keeps the previous row's
        // styling.
        if (list_tab.get(position).getSel()) {
            tagViewHolder.tv_tag_tab.setTextColor(context.getResources().getColor(R.color.hm_textcolor_ffffff));
            tagViewHolder.tv_tag_tab.setBackgroundResource(R.drawable.hm_shape_solide_corner_414141);
        } else {
            tagViewHolder.tv_tag_tab.setTextColor(context.getResources().getColor(R.color.hm_textcolor_414141));
            tagViewHolder.tv_tag_tab.setBackgroundResource(R.drawable.hm_shape_stroke_corner_dcdcdc);
        }

        tagViewHolder.tv_tag_tab.setOnClickListener(v -> {
                    // The id becomes a string by concatenation, so an id of 7 arrives as "7", with
                    // the position captured at bind time.
                    onTagItemClickListener.onTagItemClickListener(position, list_tab.get(position).getId() + "");

                }
        );
    }

    @Override
    public int getItemCount() {
        return list_tab.size();
    }

    class TagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tag_tab)
        TextView tv_tag_tab;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTagItemClickListener {
        public void onTagItemClickListener(int select_position, String id);
    }
}
