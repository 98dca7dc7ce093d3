/*
 * Gives a RecyclerView one item_base_banner row per NewsEntity in the list passed in, and each
 * holder exposes its MZBannerView through ButterKnife. initNewsOnClick forwards a special id and a
 * news id to the OnClickItem set with setOnClickNewsItemListener.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.NewsEntity;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.banner.MZBannerView;

import java.util.List;

public class HomeSlidesAdapter extends RecyclerView.Adapter {

    /**
     * Click receiver; null until setOnClickNewsItemListener is called.
     */
    private OnClickItem onClickItem;

    public void setOnClickNewsItemListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface OnClickItem {
        void onClickNewsItem(Long specialId, int newsId);
    }

    private Context context;
    private List<NewsEntity> list_news;

    public HomeSlidesAdapter(Context context, List<NewsEntity> list_news) {
        this.context = context;
        this.list_news = list_news;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_base_banner, parent, false);
        return new NewsBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsEntity newsEntity = list_news.get(position);
        newsEntity.getThumbnail();
        newsEntity.getType();
        StringUtils.isBlank(newsEntity.getOrigin());
        NewsBannerViewHolder bHolder = (NewsBannerViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list's current size.
        return list_news.size();
    }

    class NewsBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mz_base_banner)
        MZBannerView mz_base_banner;

        public NewsBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any listener on view with one that passes specialId and newsId, fixed at the time
     * of this call, to onClickItem. The receiver must already be set, or the click throws
     * NullPointerException. specialId is a boxed Long, so it may be null and is forwarded as it
     * is.
     */
    private void initNewsOnClick(View view, Long specialId, int newsId) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem.onClickNewsItem(specialId, newsId);
            }
        });
    }

}
