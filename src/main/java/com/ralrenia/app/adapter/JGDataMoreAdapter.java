/*
 * Lists JGDataMoreBean.DataList entries, one row each. A row shows the title and five counters:
 * views, likes, favourites, comments and shares. Each counter is passed through
 * StringNumToWan.getNum before it is displayed. No click handling is set up on any row.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.utils.StringNumToWan;
import com.telvalio.base.been.JGDataMoreBean;

import java.util.List;

public class JGDataMoreAdapter extends  RecyclerView.Adapter {
    private Context context;
    private List<JGDataMoreBean.DataList> list_artist;
    private boolean isJG;
    public JGDataMoreAdapter(Context context, List<JGDataMoreBean.DataList> list_artist,boolean isJG) {
        this.context = context;
        this.list_artist = list_artist;
        this.isJG = isJG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jg_data_more, viewGroup, false);
        return new ArtistListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistListViewHolder artistListViewHolder = (ArtistListViewHolder) holder;
        // The entry is read once per bind and reused for all six fields.
        JGDataMoreBean.DataList dataListBean = list_artist.get(position);
        artistListViewHolder.tv_mine_name.setText(dataListBean.getTitle());

        // The five counters are formatted one by one with the same helper.
        artistListViewHolder.tv_pl.setText(StringNumToWan.getNum(dataListBean.getCommentCount()));
        artistListViewHolder.tv_sc.setText(StringNumToWan.getNum(dataListBean.getFavoriteCount()));
        artistListViewHolder.tv_dz.setText(StringNumToWan.getNum(dataListBean.getPraiseCount()));
        artistListViewHolder.tv_share.setText(StringNumToWan.getNum(dataListBean.getShareCount()));
        artistListViewHolder.tv_ll.setText(StringNumToWan.getNum(dataListBean.getViewCount()));

    }
    /**
     * The holder maps each stat field to its view through ButterKnife, which fills the fields when
     * the constructor calls bind.
     */
    class ArtistListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_artistlist_root)
        LinearLayout ll_artistlist_root;
        @BindView(R.id.tv_mine_name)
        TextView tv_mine_name;//作品名
        @BindView(R.id.tv_ll)
        TextView tv_ll;//浏览量
        @BindView(R.id.tv_dz)
        TextView tv_dz;//点赞量
        @BindView(R.id.tv_sc)
        TextView tv_sc;//收藏量
        @BindView(R.id.tv_pl)
        TextView tv_pl;//评论量
        @BindView(R.id.tv_share)
        TextView tv_share;//分享量
        public ArtistListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public int getItemCount() {
        return list_artist.size();
    }
}
