/*
 * Shows artists from a list bean as rows with avatar, name, VIP flag and user-type flag, and opens
 * the artist's home page when a row is tapped. onCreateViewHolder inflates the newer row layout
 * and the holder binds its views. onBindViewHolder copies the entry at the given position into
 * those views and installs a click handler. No listener is offered to the caller: navigation
 * happens inside the adapter through the stored context.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.telvalio.base.been.ArtistsListBean;

import java.util.List;

public class ArtistListNewAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ArtistsListBean.DataList> list_artist;

    public ArtistListNewAdapter(Context context, List<ArtistsListBean.DataList> list_artist) {
        this.context = context;
        this.list_artist = list_artist;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_head_name_new, parent, false);
        return new ArtistListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistListViewHolder artistListViewHolder = (ArtistListViewHolder) holder;
        ArtistsListBean.DataList artist = list_artist.get(position);
        // Name and avatar URL are passed on without a blank check. The VIP flag is set both ways
        // on every bind, so a recycled row never keeps the previous artist's flag: isVip 1 shows
        // it and any other value hides it. The user-type flag is chosen by UserTypeImageSetUtil
        // from the user type together with the organ-artist marker.
        if (artist != null) {
            String artist_name = artist.getName();
            String artist_head_image = artist.getUrl();
            //艺术家姓名
            artistListViewHolder.tv_artistlist_name.setText(artist_name);
            //艺术家头像
            GlideUtils.bigUserHead(context, artist_head_image, artistListViewHolder.iv_artistlist_head);
        }
        //会员标识
        artistListViewHolder.iv_vip_flag.setVisibility(artist.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        //用户类型标识
        UserTypeImageSetUtil.setImage(artistListViewHolder.iv_ysj_flag, artist.getUserType(),artist.getIsOrganArtist());

        /**
         * 艺术家item点击事件，打开艺术家首页
         */
        artistListViewHolder.ll_artistlist_root.setOnClickListener(new OnMultiClickListener() {
            // OnMultiClickListener routes the tap to onMultiClick, which holds the navigation.
            @Override
            public void onMultiClick(View v) {
                // Taps on entries whose user type is 0 do nothing. Any other type starts
                // UserHomeActivity and passes the id as a string extra under "user_id", for
                // example id 42 becomes "42".
                if (artist.getUserType() != 0) {
                    context.startActivity(new Intent(context, UserHomeActivity.class)
                            .putExtra("user_id", artist.getId() + "")
                    );
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_artist.size();
    }


    class ArtistListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_artistlist_name)
        TextView tv_artistlist_name;
        @BindView(R.id.ll_artistlist_root)
        LinearLayout ll_artistlist_root;
        @BindView(R.id.iv_artistlist_head)
        ImageView iv_artistlist_head;
        @BindView(R.id.iv_vip_flag)
        ImageView iv_vip_flag;
        @BindView(R.id.iv_ysj_flag)
        ImageView iv_ysj_flag;

        public ArtistListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
