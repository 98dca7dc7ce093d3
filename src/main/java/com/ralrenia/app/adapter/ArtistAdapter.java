/*
 * Shows users as artist rows, each with an avatar, a nickname, follower and following counts and a
 * follow button, and sends taps to onArtistClistListener. Each row's follow state lives in a
 * one-element array captured by the click lambda. At bind time it is seeded from the user's
 * is_friends flag through HanMoUtils.follow, which styles the button and returns the state to
 * keep. A follow tap first reports the id and the current state, then passes that state to
 * HanMoUtils.follow and stores the returned value. Both handlers call the listener directly, so it
 * must be set before any tap.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.User;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;

import java.util.List;

public class ArtistAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<User> list_artist;
    private onArtistClistListener onArtistClistListener;
    /**
     * One field shared by all rows, holding the state of whichever row was last bound or tapped;
     * the per-row state is kept in rowFriend.
     */
    private boolean isFriend = false;

    public void setOnArtistClistListener(ArtistAdapter.onArtistClistListener onArtistClistListener) {
        this.onArtistClistListener = onArtistClistListener;
    }

    public ArtistAdapter(Context context, List<User> list_artist) {
        this.context = context;
        this.list_artist = list_artist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_base_user_artist, parent, false);
        return new ArtistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArtistViewHolder artistViewHolder = (ArtistViewHolder) holder;
        User user = list_artist.get(position);
        GlideUtils.bigUserHead(context,user.getAvatar(),artistViewHolder.iv_artist_head);
        artistViewHolder.tv_artist_name.setText(user.getNickname());
        // Builds followers + "粉丝·" + favorite + "关注", so 12 and 3 give "12粉丝·3关注". getStatistics
        // must not be null here.
        artistViewHolder.tv_artist_fans.setText(user.getStatistics().getFollowers() + "粉丝·" + user.getStatistics().getFavorite() + "关注");
        // is_friends equal to 1 counts as already followed; any other value counts as not
        // followed.
        isFriend = HanMoUtils.follow(context, artistViewHolder.rl_friend_bg, artistViewHolder.tv_artist_like, list_artist.get(position).getIs_friends() == 1);
        // A one-element array lets the lambda update its captured state from one tap to the next.
        // That state lasts only until the holder is bound again.
        final boolean[] rowFriend = {isFriend};
        artistViewHolder.tv_artist_like.setOnClickListener(v -> {
            // The listener receives the state as it was before this tap is handed to
            // HanMoUtils.follow.
            onArtistClistListener.onClickArtistText(list_artist.get(position).getId(), rowFriend[0]);
            rowFriend[0] = HanMoUtils.follow(context, artistViewHolder.rl_friend_bg, artistViewHolder.tv_artist_like, rowFriend[0]);
            isFriend = rowFriend[0];
        });
        artistViewHolder.ll_artist_root.setOnClickListener(v -> {
            onArtistClistListener.onClickArtist(list_artist.get(position).getId());
        });
    }

    @Override
    public int getItemCount() {
        return list_artist.size();
    }

    class ArtistViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_friend_bg)
        RelativeLayout rl_friend_bg;
        @BindView(R.id.ll_artist_root)
        LinearLayout ll_artist_root;
        @BindView(R.id.iv_artist_head)
        ImageView iv_artist_head;
        @BindView(R.id.tv_artist_name)
        TextView tv_artist_name;
        @BindView(R.id.tv_artist_tag1)
        TextView tv_artist_tag1;
        @BindView(R.id.tv_artist_tag2)
        TextView tv_artist_tag2;
        @BindView(R.id.tv_artist_tag3)
        TextView tv_artist_tag3;
        @BindView(R.id.tv_artist_fans)
        TextView tv_artist_fans;
        @BindView(R.id.tv_artist_like)
        TextView tv_artist_like;

        public ArtistViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Callbacks for a tap on the row (artist id) and a tap on the follow button (artist id plus
     * the follow state before the tap).
     */
    public interface onArtistClistListener {
        public void onClickArtist(Long ArtisId);

        public void onClickArtistText(Long ArtisId, boolean Be);

    }
}
