/*
 * Fills artist cards in a RecyclerView from HomeArtistsBean.DataList entries: VIP badge, user-type
 * badge, name, avatar and follow button state. onCreateViewHolder inflates item_home_artist into
 * an ArtistListViewHolder. onBindViewHolder fills it and attaches two click handlers, one for the
 * whole card and one for the follow button. Both handlers call the OnArtistItemClickListener. The
 * card handler first writes two static fields in Constant, which other code reads as shared state.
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
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.telvalio.base.been.HomeArtistsBean;

import java.util.List;

public class HomeArtistAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HomeArtistsBean.DataList> list_artist;
    /**
     * Public and also settable through setOnArtistItemClickListener. Both click handlers call it
     * directly, so it has to be assigned before taps can happen.
     */
    public OnArtistItemClickListener onArtistItemClickListener;

    public void setOnArtistItemClickListener(OnArtistItemClickListener onArtistItemClickListener) {
        this.onArtistItemClickListener = onArtistItemClickListener;
    }

    public HomeArtistAdapter(Context context, List<HomeArtistsBean.DataList> list_artist) {
        this.context = context;
        this.list_artist = list_artist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_artist, parent, false);
        RecyclerView.ViewHolder holder = new ArtistListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ArtistListViewHolder artistHolder = (ArtistListViewHolder) holder;
        final HomeArtistsBean.DataList list = list_artist.get(position);
        // A null entry skips all view updates, so a recycled holder keeps whatever the previous
        // artist showed.
        if(list != null) {
            // Only the value 1 shows the VIP badge; 0, 2 or any other value hides it and frees its
            // space.
            if (list.getIsVip() == 1) {
                artistHolder.iv_vip_flag.setVisibility(View.VISIBLE);
            } else {
                artistHolder.iv_vip_flag.setVisibility(View.GONE);
            }
            UserTypeImageSetUtil.setImage(artistHolder.iv_ysj_flag, list.getUserType(), list.getIsOrganArtist());
                String nickName = list.getNickname();
                String userLogo = list.getAvatar();
            // Both have an else because holders are recycled: a blank value clears the previous
            // artist's.
            if(!StringUtils.isBlank(nickName)) {
                artistHolder.tv_artistlist_name.setText(nickName);
            } else {
                artistHolder.tv_artistlist_name.setText("");
            }
            if(!StringUtils.isBlank(userLogo)) {
                GlideUtils.bigUserHead(context, userLogo, artistHolder.iv_artistlist_head);
            } else {
                GlideUtils.bigUserHead(context, R.drawable.touxiang_def, artistHolder.iv_artistlist_head);
            }
            // Only 0 counts as not followed; any other value, for example 2, draws the followed
            // state.
            if (list.getIsFollow() == 0) {
                HanMoUtils.followSheQuZhiShi(context, artistHolder.ll_guanzhu,  artistHolder.tv_guanzhu, artistHolder.iv_guanzhu_image,false);
            } else {
                HanMoUtils.followSheQuZhiShi(context, artistHolder.ll_guanzhu,  artistHolder.tv_guanzhu, artistHolder.iv_guanzhu_image,true);
            }
        }
        // The two static fields are set before the listener runs, so code reached from the
        // listener can read where the tap came from (5) and which position was tapped.
        artistHolder.ll_artistlist_root.setOnClickListener(v -> {
            Constant.FROME_ARTIST = 5;
            Constant.FROME_ARTIST_JIGOU_POSITION = position;
            onArtistItemClickListener.onArtistItemClickListener(list.getId() + "");
        });
        // The follow button reports just the position, leaving the listener to look up the entry
        // and change its follow state.
        artistHolder.ll_guanzhu.setOnClickListener(v -> {
            onArtistItemClickListener.onArtistItemGuanZhuClickListener(position);
        });
    }

    @Override
    public int getItemCount() {
        return list_artist.size();
    }

    class ArtistListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ysj_flag)
        ImageView iv_ysj_flag;
        @BindView(R.id.iv_vip_flag)
        ImageView iv_vip_flag;
        @BindView(R.id.ll_artistlist_root)
        LinearLayout ll_artistlist_root;
        @BindView(R.id.ll_guanzhu)
        LinearLayout ll_guanzhu;
        @BindView(R.id.iv_artistlist_head)
        ImageView iv_artistlist_head;
        @BindView(R.id.iv_guanzhu_image)
        ImageView iv_guanzhu_image;
        @BindView(R.id.tv_artistlist_name)
        TextView tv_artistlist_name;
        @BindView(R.id.tv_guanzhu)
        TextView tv_guanzhu;

        public ArtistListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One callback receives the artist id as text for opening the artist; the other receives the
     * list position for a follow tap.
     */
    public interface OnArtistItemClickListener {
        void onArtistItemClickListener(String artistId);
        void onArtistItemGuanZhuClickListener(int position);
    }
}
