/*
 * Lists category names as selectable chips and marks one as selected with a filled background and
 * white text, while every other chip gets an outlined background and grey text. The initial
 * selection is found lazily: while selPosition still holds 100, the first bound row whose name
 * equals categoryName claims it. setSelPosition and setlist both redraw the list.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrenia.app.R;
import com.telvalio.base.been.GameGroupBean;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class GroupCategoryAdapter extends BaseAdapter {
    private Context mcontext;
    private List<GameGroupBean.CategoryList> categorys;
    /**
     * getView treats 100 as the not-yet-chosen value; once a row matches categoryName, that index
     * stays until setSelPosition replaces it.
     */
    private int selPosition = 100;
    private String categoryName;

    public GroupCategoryAdapter(Context context, List<GameGroupBean.CategoryList> categorys, String categoryName) {
        this.mcontext = context;
        this.categorys = categorys;
        this.categoryName = categoryName;
    }

    @Override
    public int getCount() {
        return categorys.size();
    }

    @Override
    public Object getItem(int i) {
        return categorys.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        //1.初始化View
        GroupHolder holder = null;
        View view1 = null;
        if (convertView == null) {
            holder = new GroupHolder();
            view1 = View.inflate(mcontext, R.layout.item_category_game, null);
            x.view().inject(holder, view1);
            view1.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
            view1 = convertView;
        }
        holder.rb_type.setText(categorys.get(position).getName());
        // categoryName must be non-null or this throws. Example: with names A, B, C and
        // categoryName "B", selPosition becomes 1 when row 1 is bound, and that row is drawn
        // selected in the same pass.
        if (selPosition == 100 && categoryName.equals(categorys.get(position).getName())) {
            selPosition = position;
        }
        if (selPosition == position) {
            holder.rb_type.setBackgroundResource(R.drawable.hm_shape_solide_corner_a28525);
            holder.rb_type.setTextColor(mcontext.getResources().getColor(R.color.hm_textcolor_ffffff));
        } else {
            holder.rb_type.setBackgroundResource(R.drawable.hm_shape_stroke_corner_d6d6d6_fffffff);
            holder.rb_type.setTextColor(mcontext.getResources().getColor(R.color.hm_textcolor_9b9b9b));
        }
        return view1;
    }

    /**
     * Unlike the plain group list, this redraws at once, so the highlight moves as soon as the
     * index is set.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        notifyDataSetChanged();
    }


    /**
     * Replaces the list reference but keeps selPosition, so the same index stays selected in the
     * new list.
     */
    public void setlist(List<GameGroupBean.CategoryList> categoryList) {
        this.categorys = categoryList;
        notifyDataSetChanged();
    }

    class GroupHolder {
        @ViewInject(R.id.rb_type)
        private TextView rb_type;

    }

}
