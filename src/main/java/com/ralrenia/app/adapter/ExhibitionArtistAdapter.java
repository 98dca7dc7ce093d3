/*
 * Shows the artists of an exhibition as a RecyclerView list. onCreateViewHolder inflates one row
 * layout, whose views the holder binds through Butter Knife. onBindViewHolder fills the row from
 * the artist at that position: name, avatar, VIP mark, a type flag and a follow button. Taps on
 * the row and on the follow button go to the OnArtistItemClickListener the caller sets, carrying
 * the artist id or the row position. Because rows are recycled, the bind resets the flag image,
 * name color, follow visibility and click listeners on each pass before applying per-artist
 * values.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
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
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.telvalio.base.been.NewExhibitionDetailsBean;

import java.util.List;

public class ExhibitionArtistAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NewExhibitionDetailsBean.Users> list_artist;
    /**
     * Receives both kinds of tap. It is dereferenced without a null check inside the click
     * handlers, so it must be set before a clickable row is tapped.
     */
    public OnArtistItemClickListener onArtistItemClickListener;

    public void setOnArtistItemClickListener(OnArtistItemClickListener onArtistItemClickListener) {
        this.onArtistItemClickListener = onArtistItemClickListener;
    }

    /**
     * The list is kept by reference, not copied. Changes the caller makes to it appear on the next
     * bind after the adapter is notified.
     */
    public ExhibitionArtistAdapter(Context context, List<NewExhibitionDetailsBean.Users> list_artist) {
        this.context = context;
        this.list_artist = list_artist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exhibition_artist, parent, false);
        return new ArtistListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistListViewHolder artistHolder = (ArtistListViewHolder) holder;
        NewExhibitionDetailsBean.Users artistEntity = list_artist.get(position);

        if (artistEntity != null) {
            String name = artistEntity.getNickname();
            String avatar = artistEntity.getAvatar();
            // A blank name clears the text, and the avatar is always loaded so a recycled row
            // never keeps the previous artist's picture.
            if (!StringUtils.isBlank(name))
                artistHolder.tv_artistlist_name.setText(name);
            else
                artistHolder.tv_artistlist_name.setText("");
            GlideUtils.bigUserHead(context, avatar, artistHolder.iv_artistlist_head);
        }
        // A null entry leaves the rest of the row exactly as the previous bind of this holder left
        // it.
        if (artistEntity == null)
            return;
        // Defaults for the flag image and name color, restored because the userType 1 branch
        // further down replaces both.
        artistHolder.iv_ysj_flag.setImageResource(R.drawable.ysj_flag);
        artistHolder.tv_artistlist_name.setTextColor(context.getResources().getColor(R.color.hm_color_333333));

        // Only an isVip value of exactly 1 shows the mark; any other value hides it with GONE.
        if (artistEntity.getIsVip() == 1) {  //是否是VIP
            artistHolder.iv_vip_flag.setVisibility(View.VISIBLE);
        } else
            artistHolder.iv_vip_flag.setVisibility(View.GONE);

        // INVISIBLE hides the follow button but keeps its space, so names line up across rows. The
        // empty lambdas replace listeners a recycled row may still hold, so taps on these rows do
        // nothing.
        if (artistEntity.getUserType() == 0 || artistEntity.getOwnerFlag() == 1) {
            artistHolder.ll_guanzhu.setVisibility(View.INVISIBLE);
            artistHolder.ll_artistlist_root.setOnClickListener(v -> {
            });
            artistHolder.ll_guanzhu.setOnClickListener(v -> {
            });
        } else {
            artistHolder.ll_guanzhu.setVisibility(View.VISIBLE);
            // An isFollow of 0 draws the unfollowed state (false); any other value draws the
            // followed state.
            if (artistEntity.getIsFollow() == 0) { //未关注
                HanMoUtils.followSheQuZhiShi(context, artistHolder.ll_guanzhu,
                        artistHolder.tv_guanzhu, artistHolder.iv_guanzhu_image, false);
            } else {
                HanMoUtils.followSheQuZhiShi(context, artistHolder.ll_guanzhu,
                        artistHolder.tv_guanzhu, artistHolder.iv_guanzhu_image, true);
            }

            artistHolder.ll_artistlist_root.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The id is passed as a string, so an id of 42 arrives as "42".
                    onArtistItemClickListener.onArtistItemClickListener(artistEntity.getId() + "");
                }
            });
            artistHolder.ll_guanzhu.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The position is captured at bind time, so it is the index in list_artist
                    // when this row was last bound.
                    onArtistItemClickListener.onArtistItemGuanZhuClickListener(position);
                }
            });
        }

        // This check runs after the follow branch and can override it. For userType 2, or any
        // artist with isOrganArtist 1, UserTypeImageSetUtil chooses the flag image and the follow
        // setup above stays as it is.
        if (artistEntity.getUserType() == 2 || artistEntity.getIsOrganArtist() == 1) {
            UserTypeImageSetUtil.setImage(artistHolder.iv_ysj_flag, artistEntity.getUserType(), artistEntity.getIsOrganArtist());
        }else{
            // userType 1 overrides the follow setup. For example, userType 1 with ownerFlag 0
            // first gets a visible follow button and live listeners, and this block then hides the
            // button, shows the logo flag, colors the name and replaces both listeners with
            // no-ops.
            if (artistEntity.getUserType() == 1) {
                artistHolder.ll_guanzhu.setVisibility(View.INVISIBLE);
                artistHolder.iv_ysj_flag.setVisibility(View.VISIBLE);
                artistHolder.iv_ysj_flag.setImageResource(R.drawable.hm_hmlogo);
                artistHolder.tv_artistlist_name.setTextColor(context.getResources().getColor(R.color.hm_color_D96767));
                artistHolder.ll_artistlist_root.setOnClickListener(v -> {
                });
                artistHolder.ll_guanzhu.setOnClickListener(v -> {
                });
            } else {
                // Any other type, such as 0 or 3 with isOrganArtist not 1, shows no flag.
                artistHolder.iv_ysj_flag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list_artist.size();
    }

    class ArtistListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_artistlist_root)
        LinearLayout ll_artistlist_root;
        @BindView(R.id.ll_guanzhu)
        LinearLayout ll_guanzhu;

        @BindView(R.id.iv_artistlist_head)
        ImageView iv_artistlist_head;
        @BindView(R.id.iv_ysj_flag)
        ImageView iv_ysj_flag;
        @BindView(R.id.iv_vip_flag)
        ImageView iv_vip_flag;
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

    public interface OnArtistItemClickListener {
        void onArtistItemClickListener(String artistId);

        void onArtistItemGuanZhuClickListener(int position);
    }
}
