/*
 * Shows filter keys as a row of text chips, and the selected chip is drawn with the highlight
 * color and background. A tap reports the key by its type, then makes the tapped chip the only
 * selected one and redraws the whole list. The listener must be set before any tap, because the
 * handler calls it directly.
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
import com.ralrenia.app.entity.ArtistKeyFilter;

import java.util.List;

public class ArtistHorizontialAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ArtistKeyFilter> list_keyfilter;
    private OnTagClick onTagClick;

    public void setOnTagClickListener(OnTagClick onTagClick) {
        this.onTagClick = onTagClick;
    }

    public ArtistHorizontialAdapter(Context context, List<ArtistKeyFilter> list_keyfilter) {
        this.context = context;
        this.list_keyfilter = list_keyfilter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_base_string, parent, false);
        return new StrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StrViewHolder strViewHolder = (StrViewHolder) holder;
        // Appending "" turns a null title into the text "null" instead of passing null.
        strViewHolder.tv_tag.setText(list_keyfilter.get(position).getTitle() + "");
        if (list_keyfilter.get(position).isSelected()) {
            strViewHolder.tv_tag.setTextColor(context.getResources().getColor(R.color.hm_textcolor_a28525));
            strViewHolder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_f5f5dc);
        } else {
            strViewHolder.tv_tag.setTextColor(context.getResources().getColor(R.color.hm_textcolor_414141));
            strViewHolder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_f5f5f5);
        }

        // Type 0 reports the id as a category, type 1 reports the title as a school and type 2
        // reports the title as an org. Any other type reports nothing but is still selected.
        strViewHolder.tv_tag.setOnClickListener(v -> {
            if (list_keyfilter.get(position).getType() == 0) {
                onTagClick.onCategoryClick(list_keyfilter.get(position).getId() + "");
            } else if (list_keyfilter.get(position).getType() == 1) {
                onTagClick.onSchoolClick(list_keyfilter.get(position).getTitle() + "");
            } else if (list_keyfilter.get(position).getType() == 2) {
                onTagClick.onOrgClick(list_keyfilter.get(position).getTitle() + "");
            }
            // Every flag is cleared before the tapped one is set, so exactly one chip is selected
            // after a tap. notifyDataSetChanged then repaints all chips with their new colors.
            for (ArtistKeyFilter keyFilter : list_keyfilter) {
                keyFilter.setSelected(false);
            }
            list_keyfilter.get(position).setSelected(true);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list_keyfilter.size();
    }

    class StrViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public StrViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Callbacks for the three filter kinds: categories are identified by id, while schools and
     * orgs are identified by their title text.
     */
    public interface OnTagClick {
        public void onCategoryClick(String id);

        public void onOrgClick(String org);

        public void onSchoolClick( String school);

    }

}
