/*
 * Shows a list of names with an avatar, a VIP badge and a user-type badge, and keeps exactly one
 * row checked at a time. The selection is kept in two places: the index seletePosition and each
 * item's selected flag. Binding marks the item at seletePosition as selected. A click moves both
 * records, unchecks the previous row directly or asks for it to be rebound, and then checks the
 * clicked row. setSeletePosition moves the selection from outside and rebinds every row. The
 * payload overload of onBindViewHolder can update just the checkbox.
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
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.telvalio.base.been.CheckNameListsBean;

import java.util.List;

public class ZhanLanCheckNameAdapter extends RecyclerView.Adapter<ZhanLanCheckNameAdapter.ViewHolder> {
    private List<CheckNameListsBean.CheckNameList> mFruitList;
    /**
     * Index into mFruitList of the checked row. It starts at 0, so the first row is checked until
     * something else is chosen.
     */
    private int seletePosition = 0;
    private Context mcontext;
    private RecyclerView recycler_view;

    public ZhanLanCheckNameAdapter(Context mcontext, RecyclerView recycler_view, List<CheckNameListsBean.CheckNameList> fruitList) {
        mFruitList = fruitList;
        this.mcontext = mcontext;
        this.recycler_view = recycler_view;
    }

    /**
     * Leaves mFruitList null, so getItemCount reports 0 and setSeletePosition skips clearing a
     * flag.
     */
    public ZhanLanCheckNameAdapter(Context mcontext, RecyclerView recycler_view) {
        this.mcontext = mcontext;
        this.recycler_view = recycler_view;
    }

    /**
     * 设置选中的位置
     *
     * @param selIndex
     */
    public void setSeletePosition(int selIndex) {
        // Binding only ever sets a flag to true, so the old item's flag must be cleared here.
        // Without this, the old row would still bind as checked after notifyDataSetChanged. The
        // range check skips the clear when the list is null or the old index is out of bounds. The
        // new selIndex itself is not checked.
        if (mFruitList != null && seletePosition >= 0 && seletePosition < mFruitList.size()) {
            mFruitList.get(seletePosition).setSelected(false);
        }
        seletePosition = selIndex;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView civ_touxiang;
        ImageView iv_ysj_flag;
        ImageView iv_vip_flag;
        CheckBox fruitName;
        LinearLayout ll_all;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_vip_flag = (ImageView) itemView.findViewById(R.id.iv_vip_flag);
            iv_ysj_flag = (ImageView) itemView.findViewById(R.id.iv_ysj_flag);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            civ_touxiang = (ImageView) itemView.findViewById(R.id.civ_touxiang);
            fruitName = (CheckBox) itemView.findViewById(R.id.fruit_name);
            ll_all = (LinearLayout) itemView.findViewById(R.id.ll_all);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_check_name, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CheckNameListsBean.CheckNameList fruit = mFruitList.get(position);
        //默认选中的位置
        if (seletePosition == position) {
            // The flag is only set here, never cleared; clearing happens in the click handler and
            // in setSeletePosition.
            fruit.setSelected(true);
        }
        holder.tv_name.setText(fruit.getName());
        holder.fruitName.setChecked(fruit.isSelected());
        // Avatar width is a quarter of the width left after subtracting 50. For example, a value
        // of 1080 gives (1080 - 50) / 4 = 257 with integer division.
        int image_size = (Constant.GAME_MY_IMAGE_WIDTH - 50) / 4;
        // The query string asks the image server for a copy resized to that width, rather than the
        // full-size file.
        GlideUtils.normalUserHead(HanMoApplication.getInstance(), fruit.getAvatar() + "?x-oss-process=image/resize,w_" + image_size, holder.civ_touxiang);
        if (fruit.getIsVip() == 1) {
            holder.iv_vip_flag.setVisibility(View.VISIBLE);
        } else {
            holder.iv_vip_flag.setVisibility(View.GONE);
        }
        UserTypeImageSetUtil.setImage(holder.iv_ysj_flag, fruit.getUserType(), fruit.getIsOrganArtist());
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the clicked item's id before the selection state below is
                // changed.
                mOnItemClickListener.onItemClick(fruit.getId());
                // findViewHolderForLayoutPosition returns null when the previously checked row is
                // not currently laid out.
                ViewHolder previousHolder = (ViewHolder) recycler_view.findViewHolderForLayoutPosition(seletePosition);
                if (null != previousHolder) {//       之前选中的条目正在屏幕上显示
                    previousHolder.fruitName.setChecked(false);
                } else {//     当前显示的view中找不到
                    notifyItemChanged(seletePosition);
                }
                // The flag swap uses the bind-time position captured by this closure. So the
                // clicked item ends up as the only one flagged, and a later rebind of any row
                // shows the right state.
                mFruitList.get(seletePosition).setSelected(false);
                seletePosition = position;
                mFruitList.get(seletePosition).setSelected(true);

                holder.fruitName.setChecked(true);
            }
        });
    }

    //增加局部刷新  更新子条目某个小控件时使用
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);//     没有局部刷新数据时   走完整绑定
        } else {
            // Only the first payload is read. The checkbox changes only when that Bundle carries
            // KEY_BOOLEAN; otherwise the row is left untouched.
            Bundle data = (Bundle) payloads.get(0);
            if (data.containsKey("KEY_BOOLEAN")) {
                boolean b = data.getBoolean("KEY_BOOLEAN");
                holder.fruitName.setChecked(b);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mFruitList == null ? 0 : mFruitList.size();
    }

    /**
     * 得到ID
     *
     * @param position
     * @return
     */
    public long getItemId(int position) {
        // The stable id is simply the row's position.
        return position;
    }

    /*
     * 每个位置单独一种视图类型
     */
    public int getItemViewType(int position) {
        return position;
    }
}
