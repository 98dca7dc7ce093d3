/*
 * Shows a horizontal row of filter tags, one KeyFilter per item, with exactly one of them
 * highlighted. Each bind sets the tag text from the filter title and picks colours, background and
 * bold text from the item's selected flag. Tapping a tag sends its key and value to the OnTagClick
 * listener method that matches the key. It then moves the selection to that item and redraws the
 * whole list. The list is held by reference, so the caller and the adapter share both its contents
 * and its selected flags.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.KeyFilter;
import com.ralrenia.app.utils.StringUtils;

import java.util.List;

public class HorizontialAdapter extends  RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the caller and never copied, so selection changes made here are visible to the
     * caller too.
     */
    private List<KeyFilter> list_keyfilter;
    public HorizontialAdapter(Context context,List<KeyFilter> list_keyfilter) {
        this.context = context;
        this.list_keyfilter=list_keyfilter;
    }
    private OnTagClick onTagClick;
    public void setOnTagClickListener(OnTagClick onTagClick){
        this.onTagClick=onTagClick;
    }
    /**
     * There is one callback for each filter key the click handler recognises: area_id,
     * category_id, status and initial.
     */
    public interface OnTagClick{
        void onAreaClick(String key,String value);
        void onCategoryClick(String key,String value);
        void onStatusClick(String key,String value);
        void onInitialClick(String key,String value);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_base_string, viewGroup, false);
        return new StrViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StrViewHolder strViewHolder = (StrViewHolder) holder;
        // The title has "" appended to turn it into a string. When the check fails, setText is
        // skipped, so a recycled holder keeps whatever text it showed before.
        if (!StringUtils.isBlank(list_keyfilter.get(position).getFilter().getTitle()+"")){
            strViewHolder.tv_tag.setText(list_keyfilter.get(position).getFilter().getTitle()+"");
            // A title of exactly "#" is shown as the fixed label 其他 in place of the raw symbol.
            if("#".equals(list_keyfilter.get(position).getFilter().getTitle())){
                strViewHolder.tv_tag.setText("其他");
            }
        }
        // Every branch sets colour, background and bold together, so a recycled holder never keeps
        // the styling of its previous item.
        if (list_keyfilter.get(position).isSelected()){
            strViewHolder.tv_tag.setTextColor(context.getResources().getColor(R.color.hm_textcolor_a28525));
            strViewHolder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_f5f5dc);
            strViewHolder.tv_tag.getPaint().setFakeBoldText(true);
        }else{
            strViewHolder.tv_tag.setTextColor(context.getResources().getColor(R.color.hm_textcolor_414141));
            strViewHolder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_f5f5f5);
            strViewHolder.tv_tag.getPaint().setFakeBoldText(false);
        }
        strViewHolder.tv_tag.setOnClickListener(v -> {
            // The four key checks exclude one another, so at most one callback fires. A key
            // matching none of them still changes the selection below.
            if ("status".equals(list_keyfilter.get(position).getKey())){
                onTagClick.onStatusClick(list_keyfilter.get(position).getKey(),list_keyfilter.get(position).getFilter().getValue()+"");
            }
            if ("category_id".equals(list_keyfilter.get(position).getKey())){
                onTagClick.onCategoryClick(list_keyfilter.get(position).getKey(),list_keyfilter.get(position).getFilter().getValue()+"");
            }
            if ("area_id".equals(list_keyfilter.get(position).getKey())){
                onTagClick.onAreaClick(list_keyfilter.get(position).getKey(),list_keyfilter.get(position).getFilter().getValue()+"");
            }
            if ("initial".equals(list_keyfilter.get(position).getKey())){
                onTagClick.onInitialClick(list_keyfilter.get(position).getKey(),list_keyfilter.get(position).getFilter().getValue()+"");
            }
            // Clears every flag before setting one, so only one tag stays selected. For example,
            // with three tags and a tap on the second, all three become false, the second becomes
            // true, and the full rebind highlights only the second.
            for (KeyFilter keyFilter:list_keyfilter){
                keyFilter.setSelected(false);
            }
            list_keyfilter.get(position).setSelected(true);
            notifyDataSetChanged();
        });
    }
    class StrViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        public StrViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public int getItemCount() {
        return list_keyfilter.size();
    }
}
