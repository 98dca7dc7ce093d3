package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenia.app.R;

/**
 * Face-down cards of the lottery grid (抽奖). Every cell starts showing its cover (grid_image); the
 * back (grid_image_fool) and the amounts (point_tv for other cells, point_tv_jiang for the won one) are hidden until the host flips the card. Touches
 * on a cell are passed to the listener with the cell and its position.
 */
public class GridAdapter extends BaseAdapter {
    private Context mContext;
    private int mCount;
    private OnItemTouchedListener onItemTouchedListener;

    public GridAdapter(Context context, int count) {
        mContext = context;
        mCount = count;
    }

    public void setOnItemTouchedListener(OnItemTouchedListener onItemTouchedListener) {
        this.onItemTouchedListener = onItemTouchedListener;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_grid_hongbao, null);
            holder.grid_image = view.findViewById(R.id.grid_image);
            holder.grid_image_fool = view.findViewById(R.id.grid_image_fool);
            holder.point_tv = view.findViewById(R.id.point_tv);
            holder.point_tv_jiang = view.findViewById(R.id.point_tv_jiang);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.grid_image.setVisibility(View.VISIBLE);
        holder.grid_image_fool.setVisibility(View.GONE);
        holder.point_tv.setVisibility(View.GONE);
        holder.point_tv_jiang.setVisibility(View.GONE);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onItemTouchedListener != null) {
                    return onItemTouchedListener.onItemTouch(v, event, position);
                }
                return false;
            }
        });
        return view;
    }

    class ViewHolder {
        private ImageView grid_image;
        private ImageView grid_image_fool;
        private TextView point_tv;
        private TextView point_tv_jiang;
    }

    public interface OnItemTouchedListener {
        boolean onItemTouch(View itemView, MotionEvent event, int position);
    }
}
