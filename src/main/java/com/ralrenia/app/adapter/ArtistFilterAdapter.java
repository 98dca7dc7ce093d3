/*
 * Displays a mixed list in which type-0 entries are letter headers and type-1 entries are artist
 * rows. getItemViewType returns each entry's own type, and that value chooses both the layout in
 * onCreateViewHolder and the branch in onBindViewHolder. Artist rows show the avatar and name from
 * the advanced entity, and the counts and id from its User. A tap on an artist row passes the
 * user's id as a string to the listener. getPosition maps a letter to the index of the first entry
 * carrying it.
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
import com.ralrenia.app.entity.LetterActistAdEntity;
import com.ralrenia.app.entity.StatisticEntity;
import com.ralrenia.app.entity.User;
import com.ralrenia.app.utils.GlideUtils;

import java.util.List;

public class ArtistFilterAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LetterActistAdEntity> list_letter;

    private OnArtistItemClickListener onArtistItemClickListener;

    public void setOnArtistItemClickListener(OnArtistItemClickListener onArtistItemClickListener) {
        this.onArtistItemClickListener = onArtistItemClickListener;
    }

    public ArtistFilterAdapter(Context context, List<LetterActistAdEntity> list_letter) {
        this.context = context;
        this.list_letter = list_letter;
    }

    @Override
    public int getItemViewType(int position) {
        // Types are expected to be 0 or 1. For any other value onCreateViewHolder returns null and
        // onBindViewHolder does nothing.
        return list_letter.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_adapter_user_artist_letter, parent, false);
                viewHolder = new ArtistLetterViewHolder(view1);
                break;
            case 1:
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_adapter_user_artist, parent, false);
                viewHolder = new ArtistViewHolder(view2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (list_letter.get(position).getType()) {
            case 0:
                ArtistLetterViewHolder letterViewHolder = (ArtistLetterViewHolder) holder;
                // Concatenating with "" turns the first letter into a String whatever its type; a
                // null value shows as "null".
                letterViewHolder.tv_artistletter_letter.setText("" + list_letter.get(position).getFirstLetter());
                break;
            case 1:
                ArtistViewHolder artistViewHolder = (ArtistViewHolder) holder;
                // The "" prefix means a null avatar reaches GlideUtils as the text "null" rather
                // than as null.
                GlideUtils.bigUserHead(context, "" + list_letter.get(position).getActistAdvancedEntity().getAvatar(), artistViewHolder.iv_artist_head);
                artistViewHolder.tv_artist_name.setText(list_letter.get(position).getActistAdvancedEntity().getName());
                // The user and its statistics must not be null here; the listener lambda also
                // captures this user.
                User user = list_letter.get(position).getActistAdvancedEntity().getUser();
                StatisticEntity statisticEntity = user.getStatistics();
                // Builds followers + "粉丝·" + friends + "关注", so 8 and 2 give "8粉丝·2关注".
                artistViewHolder.tv_artist_fans.setText(statisticEntity.getFollowers() + "粉丝·" + statisticEntity.getFriends() + "关注");
                artistViewHolder.ll_root.setOnClickListener(v -> {
                    // The listener must be set before a row is tapped. The id is turned into a
                    // String because OnItemArtist takes one.
                    onArtistItemClickListener.OnItemArtist(user.getId() + "");
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list_letter.size();
    }

    class ArtistViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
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

        public ArtistViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ArtistLetterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_artistletter_letter)
        TextView tv_artistletter_letter;

        public ArtistLetterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A linear scan returns the index of the first entry whose first letter equals letter. When
     * nothing matches it returns 0, the same as a match at the top, so a caller cannot tell the
     * two apart. letter must not be null, because equals is called on it.
     */
    public int getPosition(String letter) {
        for (int i = 0; i < list_letter.size(); i++) {
            if (letter.equals(list_letter.get(i).getFirstLetter())) {
                return i;
            }
        }

        return 0;
    }

    public interface OnArtistItemClickListener {
        public void OnItemArtist(String Id);
    }
}
