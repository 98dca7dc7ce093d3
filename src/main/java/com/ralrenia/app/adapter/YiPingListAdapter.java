/*
 * Lists reviews from the caller's list, writing the title, author and content of each YiPingBean
 * into a row of item_yiping_list. There is one view type and no click handling, so every holder is
 * a YiPingViewHolder bound through ButterKnife.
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
import com.telvalio.base.been.YiPingBean;

import java.util.List;

/**
 * Art reviews (艺评) of an exhibition, side by side: title, author and the review text.
 */
public class YiPingListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list itself, not a copy: after changing it the owner must notify the adapter,
     * and a null list makes getItemCount throw.
     */
    private List<YiPingBean> list_item;

    public YiPingListAdapter(Context context, List<YiPingBean> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yiping_list, parent, false);
        return new YiPingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final YiPingViewHolder viewHolder = (YiPingViewHolder) holder;
        final YiPingBean dataList = list_item.get(position);
        // All three texts are set on every bind, so a recycled holder never shows the previous
        // review's values.
        viewHolder.tv_yiping_title.setText(dataList.getTitle());
        viewHolder.tv_yiping_author.setText(dataList.getAuthor());
        viewHolder.tv_yiping_content.setText(dataList.getContent());
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    /**
     * The fields are package-private so the binding class in this package can assign them
     * directly.
     */
    class YiPingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_yiping_root)
        LinearLayout ll_yiping_root;
        @BindView(R.id.tv_yiping_title)
        TextView tv_yiping_title;
        @BindView(R.id.tv_yiping_author)
        TextView tv_yiping_author;
        @BindView(R.id.tv_yiping_content)
        TextView tv_yiping_content;

        public YiPingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
