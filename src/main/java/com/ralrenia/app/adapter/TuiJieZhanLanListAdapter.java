/*
 * Binds recommended exhibition entries to rows. onCreateViewHolder inflates item_tuijie_zhanlan
 * and ZhanLanViewHolder binds its views. onBindViewHolder loads the thumbnail and name for the
 * position and sets a click handler that starts ExDetialsActivity with the entry id. The thumbnail
 * URL is loaded as stored, with no resize query.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ralrenia.app.ui.activity.ExDetialsActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.TuiJieExhibitionListBean;

import java.util.List;

/**
 * Recommended exhibitions on the exhibition detail screen, side by side: cover and name. A tap
 * opens that exhibition.
 */
public class TuiJieZhanLanListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Caller-owned list, not copied. It is read on every bind and every count.
     */
    private List<TuiJieExhibitionListBean.DataList> list_item;

    public TuiJieZhanLanListAdapter(Context context, List<TuiJieExhibitionListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tuijie_zhanlan, parent, false);
        return new ZhanLanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ZhanLanViewHolder viewHolder = (ZhanLanViewHolder) holder;
        final TuiJieExhibitionListBean.DataList dataList = list_item.get(position);
        // Uses the adapter's own context rather than the application context, and the URL exactly
        // as stored in the entry.
        GlideUtils.imageCenterCrop(context, dataList.getThumbnail(), viewHolder.iv_zhanlan_image, 4);
        viewHolder.tv_zhanlan_name.setText(dataList.getName());
        // Set again on every bind, so a recycled holder never opens an earlier entry.
        viewHolder.ll_zhanlan_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The extra key comes from ExDetialsActivity.EX_ID, so the sending and receiving
                // sides share one name.
                context.startActivity(new Intent(context, ExDetialsActivity.class).putExtra(ExDetialsActivity.EX_ID, dataList.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Matches the list size when called. Entries added later appear only after a notify call.
        return list_item.size();
    }

    class ZhanLanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_zhanlan_root)
        LinearLayout ll_zhanlan_root;
        @BindView(R.id.iv_zhanlan_image)
        ImageView iv_zhanlan_image;
        @BindView(R.id.tv_zhanlan_name)
        TextView tv_zhanlan_name;

        public ZhanLanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
