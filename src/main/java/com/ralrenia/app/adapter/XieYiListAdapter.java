/*
 * Lists agreements by title. A tap anywhere in the row starts XieYiShowActivity with that
 * agreement's title and URL as extras. onCreateViewHolder inflates item_xieyi_list,
 * XieYiViewHolder binds the root and title, and onBindViewHolder sets the text and a fresh click
 * handler for the position.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.XieYiShowActivity;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.XieYiListBean;

import java.util.List;

/**
 * Agreement (协议) titles; a tap shows the agreement document in XieYiShowActivity.
 */
public class XieYiListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Caller-owned and not copied. Its size is the row count.
     */
    private List<XieYiListBean.DataList> list_xieyi;

    public XieYiListAdapter(Context context, List<XieYiListBean.DataList> list_xieyi) {
        this.context = context;
        this.list_xieyi = list_xieyi;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xieyi_list, parent, false);
        return new XieYiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XieYiViewHolder viewHolder = (XieYiViewHolder) holder;
        final XieYiListBean.DataList dataList = list_xieyi.get(position);
        // Only the title is shown. The URL is used only when the row is tapped.
        viewHolder.tv_xieyi_title.setText(dataList.getTitle());
        // Replaced on each bind, so recycled rows open the agreement they now display.
        viewHolder.ll_xieyi_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Sends the title and url as two extras. The started screen receives no id, only
                // these values.
                context.startActivity(new Intent(context, XieYiShowActivity.class)
                        .putExtra("title", dataList.getTitle())
                        .putExtra("url", dataList.getUrl()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The number of rows equals the number of agreements in the list.
        return list_xieyi.size();
    }

    class XieYiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_xieyi_root)
        LinearLayout ll_xieyi_root;
        @BindView(R.id.tv_xieyi_title)
        TextView tv_xieyi_title;

        public XieYiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
