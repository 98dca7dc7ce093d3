/*
 * Lists organizations as RecyclerView rows showing a name and avatar. onBindViewHolder fills each
 * row from the JiGouDetailBean.jigouList item at its position. A tap calls
 * JumpToNewActivity.goJiGouHome with that item's id and template. There is no caller listener
 * here: navigation starts straight from the adapter's Context.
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
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.JiGouDetailBean;

import java.util.List;

public class FenzhiJiGouAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference. The caller's later changes show once the adapter is notified.
     */
    private List<JiGouDetailBean.jigouList> list_artist;

    public FenzhiJiGouAdapter(Context context, List<JiGouDetailBean.jigouList> list_artist) {
        this.context = context;
        this.list_artist = list_artist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fenzhi_jigou, parent, false);
        return new ArtistListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistListViewHolder artistHolder = (ArtistListViewHolder) holder;
        JiGouDetailBean.jigouList artistEntity = list_artist.get(position);

        if (artistEntity != null) {
            String name = artistEntity.getName();
            String avatar = artistEntity.getAvatar();

            artistHolder.tv_artistlist_name.setText(name);
            GlideUtils.bigUserHead(context, avatar, artistHolder.iv_artistlist_head);
            // The template is read at bind time and captured by the listener, along with the
            // entity, for use when the row is tapped.
            String template = artistEntity.getTemplate();
            artistHolder.ll_artistlist_root.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    JumpToNewActivity.goJiGouHome(context, artistEntity.getId(), template);
                }
            });
        } else {
            // A null entry removes any listener left by an earlier bind of this recycled row, so
            // tapping it does nothing. The name and avatar are left as they were.
            artistHolder.ll_artistlist_root.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list_artist.size();
    }

    class ArtistListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_artistlist_root)
        LinearLayout ll_artistlist_root;
        @BindView(R.id.iv_artistlist_head)
        ImageView iv_artistlist_head;
        @BindView(R.id.iv_ysj_flag)
        ImageView iv_ysj_flag;

        @BindView(R.id.tv_artistlist_name)
        TextView tv_artistlist_name;

        public ArtistListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
