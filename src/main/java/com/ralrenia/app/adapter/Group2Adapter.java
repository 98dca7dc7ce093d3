package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenia.app.R;
import com.telvalio.base.been.GameGroupBean;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Subgroups (组别) of the chosen competition category, one name per row. The row at selPosition
 * gets the highlighted background.
 */
public class Group2Adapter extends BaseAdapter {
    private Context mcontext;
    private List<GameGroupBean.ChildList> chil_list;
    /**
     * -1 means no row is selected yet.
     */
    private int selPosition = -1;

    public Group2Adapter(Context context, List<GameGroupBean.ChildList> chil_list) {
        this.mcontext = context;
        this.chil_list = chil_list;
    }

    @Override
    public int getCount() {
        return chil_list.size();
    }

    @Override
    public Object getItem(int i) {
        return chil_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        GroupHolder holder;
        View view1;
        if (convertView == null) {
            holder = new GroupHolder();
            view1 = View.inflate(mcontext, R.layout.item_game_group_child, null);
            x.view().inject(holder, view1);
            view1.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
            view1 = convertView;
        }
        holder.tv_name.setText(chil_list.get(position).getName());
        // Both branches set the background, so a recycled row never keeps another row's highlight.
        if (selPosition == position) {
            holder.ll_group.setBackgroundResource(R.drawable.hm_shape_solide_corner_a28525);
        } else {
            holder.ll_group.setBackgroundResource(R.drawable.hm_shape_solide_corner_c6c6c6);
        }
        return view1;
    }

    /**
     * This does not call notifyDataSetChanged; the callers refresh the list themselves.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    class GroupHolder {
        @ViewInject(R.id.ll_group)
        private LinearLayout ll_group;
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
    }
}
