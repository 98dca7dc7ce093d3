/*
 * Shows a single-choice list of purchase packages where exactly one row is checked at a time.
 * Selection lives in three places that must agree: seletePosition, the userChose flag and each
 * item's selected flag. Binding derives a row's checked state from them, and a tap moves the
 * selection. The listener receives the item's id and discount price both when a recommended item
 * selects itself during binding and when a row is tapped. A payload bind only updates the checked
 * state from a Bundle.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.utils.AmountUtils;
import com.kyle.radiogrouplib.NestedRadioLayout;
import com.telvalio.base.been.YunQiaoBiProductBean;

import java.util.ArrayList;
import java.util.List;

public class YunQiaoBiSelAdapter extends RecyclerView.Adapter<YunQiaoBiSelAdapter.ViewHolder> {


    private OnItemClickListener mOnItemClickListener;
    private Context mcontext;
    private RecyclerView recycler_view;
    private List<YunQiaoBiProductBean.DataList> mFruitList;
    /**
     * Index of the checked row, starting at 0; it is also used to find the previous row when the
     * selection moves.
     */
    private int seletePosition = 0;
    /**
     * Stays false until the first tap; while false, binding lets a recommended item take the
     * selection.
     */
    private boolean userChose = false;

    /**
     * Starts with an empty list; recycler_view is kept so a tap can find the previously checked
     * row's holder.
     */
    public YunQiaoBiSelAdapter(Context mcontext, RecyclerView recycler_view) {
        this.mFruitList = new ArrayList<>();
        this.mcontext = mcontext;
        this.recycler_view = recycler_view;
    }

    public YunQiaoBiSelAdapter(Context mcontext, RecyclerView recycler_view, List<YunQiaoBiProductBean.DataList> fruitList) {
        this.mFruitList = fruitList;
        this.mcontext = mcontext;
        this.recycler_view = recycler_view;
    }

    /**
     * Rebinding every row redraws the checked state, but binding a row whose item has recommend
     * equal to 1 sets seletePosition back to that row until the user has tapped a row.
     */
    public void setSeletePosition(int seletePosition) {
        // While userChose is false, this index checks nothing by itself, because rows that are not
        // recommended bind unchecked until a tap.
        this.seletePosition = seletePosition;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_yunqiaobi;
        ImageView iv_tj;
        TextView tv_song_yunqiaobi;
        TextView tv_yunqiaobi_price;

        NestedRadioLayout nrl_root;

        public ViewHolder(View view) {
            super(view);
            tv_yunqiaobi = (TextView) view.findViewById(R.id.tv_yunqiaobi);
            iv_tj = (ImageView) view.findViewById(R.id.iv_tj);
            tv_song_yunqiaobi = (TextView) view.findViewById(R.id.tv_song_yunqiaobi);
            tv_yunqiaobi_price = (TextView) view.findViewById(R.id.tv_yunqiaobi_price);

            nrl_root = (NestedRadioLayout) view.findViewById(R.id.nrl_root);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yunqiaobi_sel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final YunQiaoBiProductBean.DataList fruit = mFruitList.get(position);

        // The tag icon shows only on the last row; with four items, only position 3 shows it.
        holder.iv_tj.setVisibility(position == mFruitList.size() - 1 ? View.VISIBLE : View.GONE);

        // A recommended item selects itself and calls the listener each time its row is bound until
        // the user taps a row, so the listener must be set before the first bind.
        if (fruit.getRecommend() == 1 && !userChose) {
            mOnItemClickListener.onItemClick(fruit.getId(), fruit.getDiscountPrice());

            seletePosition = position;
            fruit.setSelected(true);
        } else {

            // After a tap, only the row at seletePosition binds checked. Before any tap, every row
            // that is not recommended binds unchecked.
            fruit.setSelected(userChose && position == seletePosition);
        }

        try {
            // Count and discount price are parsed as longs and converted by AmountUtils.changeF2Y,
            // and ".00" is removed from the count text. If parsing or conversion throws, the
            // exception is printed and both texts keep whatever the recycled holder last showed.
            holder.tv_yunqiaobi.setText(AmountUtils.changeF2Y(Long.valueOf(fruit.getCount())).replace(".00", "") + "云桥币");
            holder.tv_yunqiaobi_price.setText(AmountUtils.changeF2Y(Long.valueOf(fruit.getDiscountPrice())) + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.tv_song_yunqiaobi.setText(fruit.getDescription());

        holder.nrl_root.setChecked(fruit.isSelected());
        holder.nrl_root.setSelected(fruit.isSelected());
        // The description line is shown only when the item's giveCount is nonzero.
        holder.tv_song_yunqiaobi.setVisibility(fruit.getGiveCount() != 0 ? View.VISIBLE : View.GONE);
        holder.nrl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(fruit.getId(), fruit.getDiscountPrice());
                // If the old row is on screen, it is unchecked directly. Otherwise
                // notifyItemChanged makes it rebind unchecked when it scrolls back.
                YunQiaoBiSelAdapter.ViewHolder oldViewHolder = (YunQiaoBiSelAdapter.ViewHolder) recycler_view.findViewHolderForLayoutPosition(seletePosition);
                if (oldViewHolder != null) {
                    oldViewHolder.nrl_root.setChecked(false);
                } else {
                    notifyItemChanged(seletePosition);
                }
                // The old item's flag is cleared before seletePosition moves; setting userChose
                // stops recommended rows from taking the selection back on later binds.
                mFruitList.get(seletePosition).setSelected(false);
                userChose = true;
                seletePosition = position;
                mFruitList.get(seletePosition).setSelected(true);
                holder.nrl_root.setChecked(true);

            }
        });
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            Bundle bundle = (Bundle) payloads.get(0);
            if (bundle.containsKey("KEY_BOOLEAN")) {
                boolean selected = bundle.getBoolean("KEY_BOOLEAN");
                viewHolder.nrl_root.setChecked(selected);
            }
        }
    }

    //条目点击监听器
    public interface OnItemClickListener {
        void onItemClick(int id, int discountPrice);
    }

    //这个方法添加监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public long getItemId(int position) {
        // Item ids are positions, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView never reuses a holder from one
        // position for another.
        return position;
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

}
