/*
 * Fills a grid of menu cells from a list of MineDataBean that the caller owns; each bean supplies
 * a label and a drawable resource id. The adapter does no navigation itself. A tap passes only the
 * label to OnClickItem, so the label text doubles as the menu key, and two items with the same
 * label cannot be told apart by the listener.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.MineDataBean;
import com.ralrenia.app.utils.OnMultiClickListener;

import java.util.List;

/**
 * One cell of the "mine" menu grids: icon above label. A tap hands the label to the listener,
 * which routes by that text (MineFragment.clickMenuItem).
 */
public class MineDataAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MineDataBean> list_menu;
    /**
     * Optional; it is read at tap time, so it may be set before or after the grid is shown, and
     * taps do nothing while it is null.
     */
    private OnClickItem onClickItem;

    public void setOnMenuItemClickListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public MineDataAdapter(Context context, List<MineDataBean> list_menu) {
        this.context = context;
        this.list_menu = list_menu;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuHolder = (MenuViewHolder) holder;
        final MineDataBean bean = list_menu.get(position);
        menuHolder.tv_menu_name.setText(bean.getName());
        // The icon is a local drawable resource id set directly on the ImageView, so no image
        // loading happens here, unlike in the course and shop adapters.
        menuHolder.iv_menu_icon.setImageResource(bean.getIcon());
        menuHolder.ll_menu_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onClickItem != null) {
                    onClickItem.clickMenuItem(bean.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_menu.size();
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_menu_root)
        LinearLayout ll_menu_root;
        @BindView(R.id.iv_menu_icon)
        ImageView iv_menu_icon;
        @BindView(R.id.tv_menu_name)
        TextView tv_menu_name;

        public MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickItem {
        /**
         * Receives the label of the tapped cell exactly as bound to tv_menu_name.
         */
        void clickMenuItem(String name);
    }
}
