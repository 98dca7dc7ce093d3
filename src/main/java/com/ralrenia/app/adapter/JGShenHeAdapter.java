/*
 * Shows JGShenHeListBean.DataList entries as item_jg_shenhe rows. Each row has an avatar loaded
 * through GlideUtils, a name, a VIP badge, a user-type icon and a status area chosen by
 * getVerifyStatus. onCreateViewHolder inflates the row and ButterKnife binds its views.
 * onBindViewHolder resets the time view and then picks one of three status layouts. Only in the
 * default layout does tv_detail get a click that opens JGUserDetailActivity for that entry,
 * passing its id and whether the type icon is shown.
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
import com.ralrenia.app.ui.activity.JGUserDetailActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.telvalio.base.been.JGShenHeListBean;

import java.util.List;

public class JGShenHeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<JGShenHeListBean.DataList> list_artist;

    public JGShenHeAdapter(Context context, List<JGShenHeListBean.DataList> list) {
        this.context = context;
        this.list_artist = list;
    }


    private OnCommentClickListener onCommentClickListener;

    public interface OnCommentClickListener {
        void onDelClick(String trim);

    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.onCommentClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jg_shenhe, viewGroup, false);
        return new ArtistListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ArtistListViewHolder artistListViewHolder = (ArtistListViewHolder) viewHolder;
        JGShenHeListBean.DataList artistEntity = list_artist.get(i);

        GlideUtils.bigUserHead(context, artistEntity.getAvatar(), artistListViewHolder.iv_mine_head);
        artistListViewHolder.tv_mine_name.setText(artistEntity.getName());
        //0-否，1-是
        artistListViewHolder.iv_mine_vip.setVisibility(artistEntity.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        // The helper decides the type icon from getUserType and getIsOrganArtist; its resulting
        // visibility is read back later for the isArt extra.
        UserTypeImageSetUtil.setImage( artistListViewHolder.iv_mine_artist,artistEntity.getUserType(),artistEntity.getIsOrganArtist());

        // Reset first because a recycled holder may come from a status 4 row, which hides the
        // time.
        artistListViewHolder.tv_time.setVisibility(View.VISIBLE);
        artistListViewHolder.tv_time.setText("");
        // Status 4 shows only the under-review label and hides time and detail. Status 5 shows the
        // rejected label with createdAt as the time. Any other value hides the label and shows the
        // detail button and the time.
        if (artistEntity.getVerifyStatus() == 4) {
            artistListViewHolder.tv_time.setVisibility(View.GONE);
            artistListViewHolder.tv_shz.setVisibility(View.VISIBLE);
            artistListViewHolder.tv_shz.setText("官方审核中");
            artistListViewHolder.tv_detail.setVisibility(View.GONE);
        } else if (artistEntity.getVerifyStatus() == 5) {
            artistListViewHolder.tv_shz.setText("平台已拒绝");
            artistListViewHolder.tv_shz.setVisibility(View.VISIBLE);
            artistListViewHolder.tv_detail.setVisibility(View.GONE);
            artistListViewHolder.tv_time.setText(artistEntity.getCreatedAt());
        } else {
            artistListViewHolder.tv_shz.setVisibility(View.GONE);
            artistListViewHolder.tv_detail.setVisibility(View.VISIBLE);
            artistListViewHolder.tv_time.setText(artistEntity.getCreatedAt());

            // Set only in this branch; rows with status 4 or 5 may keep an older listener, but
            // tv_detail is hidden there.
            artistListViewHolder.tv_detail.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // The id is turned into a string with + "", and isArt reflects the icon
                    // visibility that UserTypeImageSetUtil left at bind time.
                    context.startActivity(new Intent(context, JGUserDetailActivity.class)
                            .putExtra("user_id", artistEntity.getId() + "")
                            .putExtra("isArt", artistListViewHolder.iv_mine_artist.getVisibility() == View.VISIBLE));
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // Read from the caller's list each time, so the count follows that list's current size.
        return list_artist.size();
    }

    class ArtistListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_artistlist_root)
        LinearLayout ll_artistlist_root;
        @BindView(R.id.iv_mine_head)
        ImageView iv_mine_head;
        @BindView(R.id.iv_mine_vip)
        ImageView iv_mine_vip;
        @BindView(R.id.iv_mine_artist)
        ImageView iv_mine_artist;
        @BindView(R.id.tv_mine_name)
        TextView tv_mine_name;
        @BindView(R.id.tv_shz)
        TextView tv_shz;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ArtistListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


}
