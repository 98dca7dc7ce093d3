/*
 * Feeds the home page's navigation RecyclerView from two parallel arrays and routes each tap by
 * comparing the label text. onCreateViewHolder inflates item_home_dh, and DHViewHolder binds its
 * views through ButterKnife. onBindViewHolder writes the name and icon for the position, then
 * attaches a listener that hands that label to clickMenu. The VIP and 云桥号 entries first pass
 * through isLogin, which opens the login screen instead when no token is stored.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.ArtistActivity;
import com.ralrenia.app.ui.activity.DongTaiListActivity;
import com.ralrenia.app.ui.activity.ExhibitionActivity;
import com.ralrenia.app.ui.activity.JiGouListActivity;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.MainTabActivity;
import com.ralrenia.app.ui.activity.NewsActivity;
import com.ralrenia.app.ui.activity.OpenVipActivity;
import com.ralrenia.app.ui.activity.YQHPermissionActivity;
import com.ralrenia.app.ui.activity.YunQiaoHaoActivity;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringUtils;

/**
 * Quick-navigation icons of the home page (BannerDHFragment): names and icons pair by index. A tap
 * opens the section named by the label; 课堂 switches the main screen to its course tab.
 */
public class HomeDHAdapter extends RecyclerView.Adapter {
    /**
     * The context both inflates rows and starts activities. 课堂 only acts when this context is a
     * MainTabActivity.
     */
    private Context context;
    private String[] menuNames;
    /**
     * Must have at least as many entries as menuNames. getItemCount uses only the names, but each
     * position also indexes this array.
     */
    private int[] menuIcons;

    public HomeDHAdapter(Context context, String[] menuNames, int[] menuIcons) {
        this.context = context;
        this.menuNames = menuNames;
        this.menuIcons = menuIcons;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_dh, parent, false);
        return new DHViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DHViewHolder dhHolder = (DHViewHolder) holder;
        // The label is captured, not the position, so the tap routes by the text the cell shows.
        final String name = menuNames[position];
        dhHolder.tv_dh_name.setText(name);
        dhHolder.iv_dh_icon.setImageResource(menuIcons[position]);
        // Binding a recycled holder replaces its previous listener, so a cell always opens the
        // entry it currently shows.
        dhHolder.ll_dh_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                clickMenu(name);
            }
        });
    }

    /**
     * Labels are compared exactly, including the Chinese text. A label that matches no branch
     * makes the tap do nothing, so renaming an entry in the array means changing its string here
     * too.
     */
    private void clickMenu(String name) {
        if (name.equals("课堂")) {
            // With any other kind of context, a tap on 课堂 has no effect.
            if (context instanceof MainTabActivity) {
                ((MainTabActivity) context).setCurrentPage();
            }
        } else if (name.equals("知识")) {
            context.startActivity(new Intent(context, NewsActivity.class));
        } else if (name.equals("VIP")) {
            // A false result has already opened LoginActivity, so nothing more happens here.
            if (isLogin()) {
                context.startActivity(new Intent(context, OpenVipActivity.class));
            }
        } else if (name.equals("展览")) {
            context.startActivity(new Intent(context, ExhibitionActivity.class));
        } else if (name.equals("云桥号")) {
            // Artists manage their account; others see how to get one, as in the "mine" menu.
            if (isLogin()) {
                // Constant.isArt is read at tap time, not at bind time.
                if (Constant.isArt) {
                    context.startActivity(new Intent(context, YunQiaoHaoActivity.class));
                } else {
                    context.startActivity(new Intent(context, YQHPermissionActivity.class));
                }
            }
        } else if (name.equals("艺术家")) {
            context.startActivity(new Intent(context, ArtistActivity.class));
        } else if (name.equals("机构")) {
            context.startActivity(new Intent(context, JiGouListActivity.class));
        } else if (name.equals("动态")) {
            context.startActivity(new Intent(context, DongTaiListActivity.class));
        }
    }

    /**
     * A null, empty or blank token counts as logged out. The method also starts LoginActivity in
     * that case, so call it only where that redirect is wanted.
     */
    private boolean isLogin() {
        if (StringUtils.isBlank(BaseDate.getLogin_token(context))) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // The count comes from the names alone, and icons are read at the same positions.
        return menuNames.length;
    }

    class DHViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_dh_root)
        LinearLayout ll_dh_root;
        @BindView(R.id.iv_dh_icon)
        ImageView iv_dh_icon;
        @BindView(R.id.tv_dh_name)
        TextView tv_dh_name;

        public DHViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
