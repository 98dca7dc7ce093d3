/*
 * Shows module items in a list that keeps exactly one selection, tracked by seletePosition.
 * onBindViewHolder derives each item's selected flag and fruitName check from that index. A row
 * tap moves the selection: it unchecks the old row, toggles the play box, updates both items'
 * flags and reports the new item's product_module_id. setSeletePosition rebinds every row for a
 * new index. A Bundle payload updates only the check box.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PixelUtils;
import com.telvalio.base.been.ModuleItem;

import java.util.List;

public class HorizontalRecyAdapter extends RecyclerView.Adapter<HorizontalRecyAdapter.ViewHolder> {
    private Context mcontext;
    private List<ModuleItem> mFruitList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * This starts at 0, so the first item counts as selected. It must stay a valid index, because
     * a tap calls mFruitList.get on it.
     */
    private int seletePosition = 0;
    /**
     * This is used in the click handler to reach the previously selected row's holder if that row
     * is currently laid out.
     */
    private RecyclerView recycler_view;

    public HorizontalRecyAdapter(Context context, RecyclerView recycler_view, List<ModuleItem> fruitList) {
        mFruitList = fruitList;
        mcontext = context;
        this.recycler_view = recycler_view;
    }

    /**
     * fruitName shows the selection and fruit_play is a play toggle; both are CheckBoxes looked up
     * by id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fruitImage;
        TextView tv_name;
        CheckBox fruitName, fruit_play;
        LinearLayout ll_all;

        public ViewHolder(View itemView) {
            super(itemView);
            fruitImage = itemView.findViewById(R.id.fruit_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            fruitName = itemView.findViewById(R.id.fruit_name);
            fruit_play = itemView.findViewById(R.id.fruit_play);

            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_recy, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * notifyDataSetChanged rebinds every row, so all flags and checks follow the new index.
     */
    public void setSeletePosition(int seletePosition) {
        this.seletePosition = seletePosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ModuleItem fruit = mFruitList.get(position);
        // The flag follows seletePosition here, so a row that is no longer selected is cleared.
        fruit.setSelected(seletePosition == position);
        // Only rows that are not selected get their play box cleared. The selected row keeps its
        // play state across rebinds.
        if (seletePosition != position) {
            holder.fruit_play.setChecked(false);
        }
        LogUtil.e(fruit.getName());
        holder.fruit_play.setVisibility(View.VISIBLE);
        // A 44 dp size is converted to pixels and used as the image's width and height and as the
        // resize width in the URL.
        int hg = PixelUtils.dip2px(mcontext, 44);
        String url = fruit.getImageUrl() + "?x-oss-process=image/resize,w_" + hg;

        GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(), url, holder.fruitImage, hg, hg);
        holder.tv_name.setText(fruit.getName());
        holder.fruitName.setChecked(fruit.isSelected());

        // The click handler is attached only if a listener was set before this bind. Rows bound
        // earlier stay without it until they are rebound.
        if (mOnItemClickListener != null) {
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This returns null when the previously selected row is not laid out, which
                    // sends control to the notifyItemChanged branch.
                    RecyclerView.ViewHolder viewHolderForLayoutPosition = recycler_view.findViewHolderForLayoutPosition(seletePosition);
                    if (viewHolderForLayoutPosition != null) {
                        HorizontalRecyAdapter.ViewHolder viewHolder = (HorizontalRecyAdapter.ViewHolder) viewHolderForLayoutPosition;
                        viewHolder.fruitName.setChecked(false);

                        // Tapping a different row clears the old row's play box, while tapping the
                        // selected row toggles it. For example, with selection 2, tapping 2
                        // toggles row 2, and tapping 5 clears row 2 and then toggles row 5 below.
                        if (seletePosition != position) {
                            viewHolder.fruit_play.setChecked(false);

                        } else {
                            viewHolder.fruit_play.setChecked(!viewHolder.fruit_play.isChecked());
                        }

                    } else {
                        // The off-screen old row is rebound later. By then seletePosition already
                        // points at the new row, so that rebind unchecks it.
                        notifyItemChanged(seletePosition);
                    }
                    mFruitList.get(seletePosition).setSelected(false);
                    if (seletePosition != position) {
                        holder.fruit_play.setChecked(!holder.fruit_play.isChecked());

                    }
                    // position is the final value captured at bind time, so it becomes the new
                    // selection index.
                    seletePosition = position;
                    mFruitList.get(seletePosition).setSelected(true);
                    holder.fruitName.setChecked(true);
                    mOnItemClickListener.onItemClick(fruit.getProduct_module_id());
                }
            });
        }

    }

    /**
     * RecyclerView calls this overload for partial updates. Only the first payload is read, and it
     * must be a Bundle or the cast throws.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // 如果payload没有携带数据，还是直接更新整个布局
            onBindViewHolder(holder, position);
        } else {
            // 获取最新的选中状态
            Bundle bundle = (Bundle) payloads.get(0);
            if (bundle.containsKey("KEY_BOOLEAN")) {
                boolean b = bundle.getBoolean("KEY_BOOLEAN");
                holder.fruitName.setChecked(b);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped item's product_module_id each time a row with a listener attached is
     * tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(String module_id);
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

}
