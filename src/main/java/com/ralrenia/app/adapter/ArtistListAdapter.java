/*
 * Shows a list of artists as rows of avatar and name, and reports row taps to the caller as a user
 * id. RecyclerView reads the size from getItemCount, and onCreateViewHolder inflates a row whose
 * views ButterKnife binds into the holder. onBindViewHolder then fills those views from the entity
 * at the given position and attaches the click handler. The list is stored, not copied, so changes
 * the caller makes to it show up once the adapter is notified.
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
import com.ralrenia.app.entity.ArtistEntity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.StringUtils;

import java.util.List;

public class ArtistListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ArtistEntity> list_artist;

    public interface OnArtistItemClickListener {
        void onArtistItemClickListener(String user_id);
    }

    /**
     * Receives the tapped row's user id, turned into text by prefixing an empty string (id 42
     * becomes "42"). The click handler calls it directly, so it must be set before any row is
     * tapped.
     */
    public OnArtistItemClickListener onArtistItemClickListener;

    public void setOnArtistItemClickListener(OnArtistItemClickListener onArtistItemClickListener) {
        this.onArtistItemClickListener = onArtistItemClickListener;
    }

    public ArtistListAdapter(Context context, List<ArtistEntity> list_artist) {
        this.context = context;
        this.list_artist = list_artist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes its layout params from parent while RecyclerView
        // itself adds it to the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_head_name, parent, false);
        return new ArtistListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistListViewHolder artistListViewHolder = (ArtistListViewHolder) holder;
        ArtistEntity artist = list_artist.get(position);
        if (artist != null) {
            String artist_name = artist.getName();
            String artist_head_image = artist.getAvatar();
            //艺术家姓名
            if (!StringUtils.isBlank(artist_name)) {
                artistListViewHolder.tv_artistlist_name.setText(artist_name);
            } else {
                // A blank name clears the text so a recycled row does not keep the previous
                // artist's name.
                artistListViewHolder.tv_artistlist_name.setText("");
            }
            //艺术家头像
            if (!StringUtils.isBlank(artist_head_image)) {
                GlideUtils.bigUserHead(context, artist_head_image, artistListViewHolder.iv_artistlist_head);
            } else {
                // For the same reason a blank avatar falls back to a fixed drawable instead of
                // leaving the old image.
                artistListViewHolder.iv_artistlist_head.setImageResource(R.drawable.touxiang_def);
            }
        }
        /**
         * 艺术家item点击事件，回调用户id
         */
        artistListViewHolder.ll_artistlist_root.setOnClickListener(
                v -> onArtistItemClickListener.
                        onArtistItemClickListener("" + list_artist.get(position).getUser_id())
        );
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

        public ArtistListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
