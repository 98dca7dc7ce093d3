/*
 * Shows system news items in a RecyclerView, one item_sysnews row each, and opens
 * SysNewsDtActivity for the tapped item. The adapter keeps the caller's list by reference, so
 * getItemCount and each bind read its current contents. Each holder binds its views through
 * ButterKnife when it is created.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.SysNewsEntity;
import com.ralrenia.app.ui.activity.SysNewsDtActivity;

import java.util.List;

public class SysNewsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SysNewsEntity> list_news;

    public SysNewsAdapter(Context context, List<SysNewsEntity> list_news) {
        this.context = context;
        this.list_news = list_news;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sysnews, parent, false);
        return new SysNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SysNewsViewHolder sysNewsViewHolder = (SysNewsViewHolder) holder;
        // Concatenating with an empty string turns a null title into the text null instead of
        // throwing.
        sysNewsViewHolder.tv_sysnews_title.setText("" + list_news.get(position).getTitle());
        sysNewsViewHolder.tv_sysnews_creatat.setText("发布时间:" + list_news.get(position).getCreated_at_txt());
        // The listener keeps the position passed to this bind, so it opens whatever item sat at
        // that index when the row was last bound.
        sysNewsViewHolder.ll_sysnews_root.setOnClickListener(v -> {
                    // The whole entity goes to the detail screen as an intent extra under the key
                    // sysNewsEntity.
                    context.startActivity(new Intent(context, SysNewsDtActivity.class)
                            .putExtra("sysNewsEntity", list_news.get(position)));
                }
        );
    }

    @Override
    public int getItemCount() {
        return list_news.size();
    }

    class SysNewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_sysnews_root)
        LinearLayout ll_sysnews_root;
        @BindView(R.id.tv_sysnews_title)
        TextView tv_sysnews_title;
        @BindView(R.id.tv_sysnews_creatat)
        TextView tv_sysnews_creatat;

        public SysNewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
