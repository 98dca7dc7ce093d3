/*
 * Binds organisation announcement beans to item_jg_gonggao rows and launches
 * JGGongGaoDetailActivity on tap. The isJG flag is set once in the constructor and sent unchanged
 * with every launch, so one adapter instance works in a single mode for all its rows. The list is
 * shared with the caller, who edits it and notifies the adapter.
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
import com.ralrenia.app.ui.activity.JGGongGaoDetailActivity;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.JGGongGaoListBean;

import java.util.List;

/**
 * Organisation announcement (公告) rows: title, publisher and time. A tap opens the announcement;
 * isJG tells the detail screen to use the organisation-manager endpoint (with withdraw/draft
 * controls) instead of the public one.
 */
public class JGGongGaoAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<JGGongGaoListBean.DataList> list_gonggao;
    /**
     * There is no setter, so switching mode means building a new adapter.
     */
    private boolean isJG;

    public JGGongGaoAdapter(Context context, List<JGGongGaoListBean.DataList> list_gonggao, boolean isJG) {
        this.context = context;
        this.list_gonggao = list_gonggao;
        this.isJG = isJG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jg_gonggao, parent, false);
        return new GongGaoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GongGaoViewHolder viewHolder = (GongGaoViewHolder) holder;
        final JGGongGaoListBean.DataList dataList = list_gonggao.get(position);
        viewHolder.tv_gonggao_title.setText(dataList.getTitle());
        // Adds the "发布人：" prefix to the publisher. A null issuer would appear as the text "null"
        // because of string concatenation.
        viewHolder.tv_gonggao_issuer.setText("发布人：" + dataList.getIssuer());
        // The creation time is shown exactly as the bean holds it, with no formatting applied
        // here.
        viewHolder.tv_gonggao_time.setText(dataList.getCreatedAt());
        viewHolder.ll_gonggao_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The extras are matched by key string, so renaming "dataId" or "isJG" here needs
                // the same change where the detail screen reads them.
                context.startActivity(new Intent(context, JGGongGaoDetailActivity.class)
                        .putExtra("dataId", dataList.getId())
                        .putExtra("isJG", isJG));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_gonggao.size();
    }

    /**
     * Package-private fields let the binding class assign the views.
     */
    class GongGaoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_gonggao_root)
        LinearLayout ll_gonggao_root;
        @BindView(R.id.tv_gonggao_title)
        TextView tv_gonggao_title;
        @BindView(R.id.tv_gonggao_issuer)
        TextView tv_gonggao_issuer;
        @BindView(R.id.tv_gonggao_time)
        TextView tv_gonggao_time;

        public GongGaoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
