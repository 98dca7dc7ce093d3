/*
 * Shows CanZhanUserBean entries as rows with avatar, name, user-type flag, VIP flag and an edit
 * icon, and reports edit-icon taps by position. The isJG flag, fixed at construction, decides
 * whether the adapter controls the edit icon's visibility. What a tap does is left to the caller
 * through OnLitemClick, which must then update the list and notify the adapter.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.telvalio.base.been.CanZhanUserBean;

import java.util.ArrayList;

public class CanZhanUserListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Row entries: read by position in onBindViewHolder, and their count is what getItemCount
     * reports.
     */
    private ArrayList<CanZhanUserBean> url;
    /**
     * When true, onBindViewHolder leaves the edit icon's visibility alone, so it keeps what the
     * layout or an earlier bind gave it.
     */
    private boolean isJG;

    public interface OnLitemClick {
        void onItemDel(int pos);
    }

    private OnLitemClick onLitemClick;

    public void setonLitemClick(OnLitemClick onLitemClick) {
        this.onLitemClick = onLitemClick;
    }

    public CanZhanUserListAdapter(Context context, ArrayList<CanZhanUserBean> url, boolean isJG) {
        this.context = context;
        this.url = url;
        this.isJG = isJG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_canzhan_users, parent, false);
        return new WorkEditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkEditViewHolder artistListViewHolder = (WorkEditViewHolder) holder;
        CanZhanUserBean artist = url.get(position);
        if (artist != null) {
            String artist_name = artist.getName();
            String artist_head_image = artist.getAvatar();
            //艺术家姓名
            if (!StringUtils.isBlank(artist_name)) {
                artistListViewHolder.tv_artistlist_name.setText(artist_name);
            } else {
                artistListViewHolder.tv_artistlist_name.setText("");
            }
            //艺术家头像
            if (!StringUtils.isBlank(artist_head_image)) {
                GlideUtils.bigUserHead(context, artist_head_image, artistListViewHolder.iv_artistlist_head);
            } else {
                // A blank avatar clears the drawable, unlike the fixed fallback in
                // ArtistListAdapter. This leaves the avatar empty rather than showing the previous
                // person's picture in a recycled row.
                artistListViewHolder.iv_artistlist_head.setImageDrawable(null);
            }
        }

        //用户类型标识
        UserTypeImageSetUtil.setImage(artistListViewHolder.iv_ysj_flag,artist.getUserType(),artist.getIsOrganArtist());
        if (!isJG) {
            // With isJG false, row 0 never shows the edit icon. In a list of three, for example,
            // only rows 1 and 2 show it.
            if (position == 0) {
                artistListViewHolder.iv_edit_item.setVisibility(View.GONE);
            } else {
                artistListViewHolder.iv_edit_item.setVisibility(View.VISIBLE);
            }
        }

        // Both branches run on every bind so the VIP flag of a recycled row matches its new entry;
        // isVip 1 shows the flag and any other value hides it.
        if (artist.getIsVip() == 1) {
            artistListViewHolder.iv_vip_flag.setVisibility(View.VISIBLE);
        } else {
            artistListViewHolder.iv_vip_flag.setVisibility(View.GONE);
        }


        // The listener is attached even when the icon is hidden, and it passes the position bound
        // here. onLitemClick must be set before any icon is tapped.
        artistListViewHolder.iv_edit_item.setOnClickListener(v -> onLitemClick.onItemDel(position));
    }

    @Override
    public int getItemCount() {
        return url.size();
    }


    class WorkEditViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_artistlist_head)
        ImageView iv_artistlist_head;
        @BindView(R.id.tv_artistlist_name)
        TextView tv_artistlist_name;
        @BindView(R.id.iv_edit_item)
        ImageView iv_edit_item;
        @BindView(R.id.iv_ysj_flag)
        ImageView iv_ysj_flag;
        @BindView(R.id.iv_vip_flag)
        ImageView iv_vip_flag;

        public WorkEditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
