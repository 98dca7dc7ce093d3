/*
 * Shows a horizontal strip of selectable image items, used in one of two modes chosen by the name
 * string. Selection is held both in seletePosition and in each item's selected flag. Binding sets
 * the checked state and a highlighted or plain background. A click unchecks the previous row,
 * either directly if it is on screen or through notifyItemChanged, moves the selection, and
 * reports the item's code to the listener. With name equal to "zhi" the code goes to
 * onZhiItemClick; with any other name it goes to onKuangItemClick.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.telvalio.base.been.ZhiKuangBean;

import java.util.List;

public class ZhiKuanglRecyAdapter extends RecyclerView.Adapter<ZhiKuanglRecyAdapter.ViewHolder> {
    private List<ZhiKuangBean.DataList> mFruitList;
    /**
     * Compared against "zhi" on every click to pick which listener callback receives the code.
     */
    private String name;
    private int seletePosition = 0;
    private Context mcontext;
    private RecyclerView recycler_view;

    public ZhiKuanglRecyAdapter(Context mcontext, RecyclerView recycler_view, List<ZhiKuangBean.DataList> fruitList, String name) {
        mFruitList = fruitList;
        this.mcontext = mcontext;
        this.recycler_view = recycler_view;
        this.name = name;
    }

    /**
     * 设置选中的位置
     *
     * @param selIndex
     */
    public void setSeletePosition(int selIndex) {
        // Only moves the index and rebinds all rows; the item flags are not touched here.
        seletePosition = selIndex;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fruitImage;
        CheckBox fruitName;
        LinearLayout ll_all;

        public ViewHolder(View itemView) {
            super(itemView);
            fruitImage = (ImageView) itemView.findViewById(R.id.fruit_image);
            fruitName = (CheckBox) itemView.findViewById(R.id.fruit_name);
            ll_all = (LinearLayout) itemView.findViewById(R.id.ll_all);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_horizontal_recy, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ZhiKuangBean.DataList fruit = mFruitList.get(position);
        //默认选中的位置
        if (seletePosition == position) {
            // Binding sets the flag and the highlight, and resets the highlight on other rows;
            // resetting the flag is done in the click handler.
            fruit.setSelected(true);
            holder.fruitImage.setBackgroundResource(R.drawable.hm_shape_solide_corner_a28525_xuxian_ffffff);
        } else {
            holder.fruitImage.setBackgroundResource(R.drawable.hm_shape_solide_corner_ffffff_shixian);
        }
        holder.fruitName.setText(fruit.getName());
        holder.fruitName.setChecked(fruit.isSelected());
        // Thumbnail size is a third of the width left after a 100dp margin, minus 10dp. For
        // example, if dip2px gave 300 and 30 and the width were 1080, the result is (1080 - 300) /
        // 3 - 30 = 230.
        int left_margin = PixelUtils.dip2px(mcontext,100);
        int rcv_image_size = (Constant.GAME_MY_IMAGE_WIDTH-left_margin)/3;
        int rcv_lift_size = PixelUtils.dip2px(mcontext,10);
        int image_size = rcv_image_size-rcv_lift_size;
        // The same size is passed as width and height, and the resize query asks the server for
        // that width.
        GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(), fruit.getUrl()+"?x-oss-process=image/resize,w_"+image_size, holder.fruitImage, image_size, image_size);
        // The click handler is attached only when a listener is already set. Rows bound before
        // setOnItemClickListener stay unclickable until they are bound again.
        if (null != mOnItemClickListener) {
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取之前选中位置的ViewHolder，有可能为null，因为这个holder有可能不在屏幕上。
                    ZhiKuanglRecyAdapter.ViewHolder previousHolder = (ZhiKuanglRecyAdapter.ViewHolder) recycler_view.findViewHolderForLayoutPosition(seletePosition);
                    if (null != previousHolder) {//       之前选中的条目正在屏幕上显示
                        // An on-screen previous row is reset right away, both the checkbox and the
                        // background, so no full rebind is needed.
                        previousHolder.fruitName.setChecked(false);
                        previousHolder.fruitImage.setBackgroundResource(R.drawable.hm_shape_solide_corner_ffffff_shixian);
                    } else {//     当前显示的view中找不到
                        // An off-screen previous row is rebound when it comes back. Since its flag
                        // is cleared below first, it then binds as unchecked.
                        notifyItemChanged(seletePosition);
                    }
                    mFruitList.get(seletePosition).setSelected(false);
                    seletePosition = position;
                    // The flag is moved from the old item to the clicked one, so any later rebind
                    // shows exactly one selected item.
                    mFruitList.get(seletePosition).setSelected(true);

                    holder.fruitName.setChecked(true);
                    holder.fruitImage.setBackgroundResource(R.drawable.hm_shape_solide_corner_a28525_xuxian_ffffff);

                    // The listener is called only after the visual state is updated.
                    if(name.equals("zhi")){
                        mOnItemClickListener.onZhiItemClick(fruit.getCode());
                    }else{
                        mOnItemClickListener.onKuangItemClick(fruit.getCode());
                    }
                }
            });
        }
    }

    //增加局部刷新  更新子条目某个小控件时使用
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);//     没有局部刷新数据时   走完整绑定
        } else {
            // Only the first payload is used, and only its KEY_BOOLEAN entry, to set the checkbox.
            // The background is not changed on this path.
            Bundle data = (Bundle) payloads.get(0);
            if (data.containsKey("KEY_BOOLEAN")) {
                boolean b = data.getBoolean("KEY_BOOLEAN");
                holder.fruitName.setChecked(b);
            }
        }
    }

    public interface OnItemClickListener {
        void onZhiItemClick(String id);
        void onKuangItemClick(String id);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Unlike the constructor-less path in the sibling adapter, the list passed to the
        // constructor is used as is, with no null fallback.
        return mFruitList.size();
    }
}
