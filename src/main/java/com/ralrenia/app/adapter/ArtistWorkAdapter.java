/*
 * Lists an artist's artworks as cards and hands taps back to the caller by position.
 * onBindViewHolder fills each card from the entity at its position: image, title, comment and view
 * counts, the tv_shenghe label and the favourite state. Root taps go to onItem and favourite taps
 * to onPrase. The adapter never changes the list or the favourite state itself. After a toggle the
 * caller must update the entity and notify the adapter before the card redraws.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.ArtworksNewEntity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;

import java.util.List;

public class ArtistWorkAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ArtworksNewEntity> list_artwork;

    /**
     * Caller-supplied handler for the two tap targets on a card. Both methods receive the adapter
     * position captured at bind time, not an artwork id.
     */
    public interface OnClickListener {
        void onItem(int pos);

        void onPrase(int pos);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ArtistWorkAdapter(Context context, List<ArtworksNewEntity> list_artwork) {
        this.context = context;
        this.list_artwork = list_artwork;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_artistwork, parent, false);
        return new ArtistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistViewHolder artistViewHolder = (ArtistViewHolder) holder;
        ArtworksNewEntity artwork = list_artwork.get(position);
        // The image is scaled with fitCenter, so the whole artwork shows inside the view without
        // cropping.
        GlideUtils.fitCenter(context, "" + artwork.getAttach().getUrl(), artistViewHolder.iv_artistwork_image);
        artistViewHolder.tv_artistwork_name.setText("" + artwork.getTitle());
        // Concatenating with an empty string turns the counts into text, so 7 comments shows as
        // "7". A null value would show as "null".
        artistViewHolder.tv_artistwork_chat.setText("" + artwork.getComments());
        artistViewHolder.tv_useruse_eyes.setText("" + artwork.getViews());
        // Status "0" shows the tv_shenghe label and any other status hides it. Both branches run
        // on every bind so a recycled card does not keep the label of an earlier artwork.
        if (artwork.getStatus().equals("0")) {
            artistViewHolder.tv_shenghe.setVisibility(View.VISIBLE);
        } else {
            artistViewHolder.tv_shenghe.setVisibility(View.GONE);
        }

        // onClickListener must be set before any card is tapped, since the handler calls it
        // directly.
        artistViewHolder.rl_artistwork_root.setOnClickListener(v -> onClickListener.onItem(position));

        // An isFavorite of 1 draws the toggle as favourited; any other value draws it as not
        // favourited.
        HanMoUtils.whitecollection(context, artistViewHolder.tv_artistwork_well,
                artwork.getIsFavorite() == 1);

        artistViewHolder.tv_artistwork_well.setOnClickListener(v -> onClickListener.onPrase(position));
    }

    @Override
    public int getItemCount() {
        return list_artwork.size();
    }


    class ArtistViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_artistwork_image)
        ImageView iv_artistwork_image;
        @BindView(R.id.tv_artistwork_name)
        TextView tv_artistwork_name;
        @BindView(R.id.rl_artistwork_root)
        RelativeLayout rl_artistwork_root;
        @BindView(R.id.tv_artistwork_chat)
        TextView tv_artistwork_chat;
        @BindView(R.id.tv_artistwork_well)
        TextView tv_artistwork_well;
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;
        @BindView(R.id.tv_shenghe)
        TextView tv_shenghe;

        public ArtistViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
