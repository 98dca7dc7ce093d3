/*
 * ListView adapter for a dialog that lists plain strings and shows a select image on one row. The
 * selected index is fixed at construction, so changing the mark needs a new adapter. getView
 * reuses convertView and keeps its ViewHolder in the view's tag.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenia.app.R;

public class DialogListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; getCount is its length, and row i shows mList[i].
     */
    private String[] mList;
    /**
     * The row whose image is visible. A value outside 0..length-1, such as -1, leaves every row
     * unmarked.
     */
    private int mSelect;

    public DialogListAdapter(Context context, String[] list, int select) {
        mContext = context;
        mList = list;
        mSelect = select;
    }

    @Override
    public int getCount() {
        return mList.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_list_dialog, null);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // findViewById runs on every call, for recycled views as well as new ones.
        holder.name = view.findViewById(R.id.tv_item);
        holder.select = view.findViewById(R.id.img_select);
        holder.name.setText(mList[i]);
        if (i == mSelect) {
            holder.select.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the image's layout space, so marked and unmarked rows lay out their
            // text the same way.
            holder.select.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    class ViewHolder {
        private TextView name;
        private ImageView select;
    }
}
