/*
 * Shows the child entries of one GameGroupBean.DataEntity as list rows, each with a name and a
 * description, and highlights the row whose index equals selPosition. getView recycles row views
 * through a holder filled by xUtils injection, and every row reads data.getChildList() at bind
 * time.
 */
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

public class GroupAdapter extends BaseAdapter {
    private Context mcontext;
    private GameGroupBean.DataEntity data;
    /**
     * Index of the row drawn with the highlighted background; it starts at 100 and changes only
     * through setSelPosition.
     */
    private int selPosition = 100;

    public GroupAdapter(Context context, GameGroupBean.DataEntity data) {
        this.mcontext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Read from the entity on each call, so changes to the child list show up after the list
        // is redrawn.
        return data.getChildList().size();
    }

    @Override
    public Object getItem(int i) {
        return data.getChildList().get(i);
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
        // A new row is inflated, its holder injected and stored as the tag; a recycled row reuses
        // that tag, which is why every field is set again below.
        if (convertView == null) {
            holder = new GroupHolder();
            view1 = View.inflate(mcontext, R.layout.item_game_group_type, null);
            x.view().inject(holder, view1);
            view1.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
            view1 = convertView;
        }
        List<GameGroupBean.ParentList> childList = data.getChildList();

        holder.tv_name.setText(childList.get(position).getName());
        holder.tv_desc.setText(childList.get(position).getDescription());
        if (selPosition == position) {
            holder.ll_group.setBackgroundResource(R.drawable.hm_shape_solide_corner_a28525);
        } else {
            holder.ll_group.setBackgroundResource(R.drawable.hm_shape_solide_corner_c6c6c6);
        }
        return view1;
    }

    /**
     * Stores the index without calling notifyDataSetChanged, so the highlight moves only when rows
     * are next bound.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    class GroupHolder {
        @ViewInject(R.id.ll_group)
        private LinearLayout ll_group;
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_desc)
        private TextView tv_desc;

    }

}
