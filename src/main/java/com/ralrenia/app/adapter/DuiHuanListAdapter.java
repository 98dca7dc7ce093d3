/*
 * RecyclerView adapter for a list of DuiHuanListBean.DataList entries, each row showing an image
 * loaded through GlideUtils and the entry's content text. SysMessageViewHolder gets its views from
 * ButterKnife. Tapping a row opens DuiHuanDetailActivity with the entry's id. The adapter has no
 * holder type parameter, so onBindViewHolder casts the holder. That cast holds because
 * onCreateViewHolder returns a SysMessageViewHolder for every view type.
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
import com.ralrenia.app.ui.activity.DuiHuanDetailActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.DuiHuanListBean;

import java.util.List;

public class DuiHuanListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly.
     */
    private List<DuiHuanListBean.DataList> list_message;

    public DuiHuanListAdapter(Context context, List<DuiHuanListBean.DataList> list_message) {
        this.context = context;
        this.list_message = list_message;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context and attachToRoot false, so the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_duihuan_item, parent, false);
        return new SysMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SysMessageViewHolder tempHolder = (SysMessageViewHolder) holder;

        final DuiHuanListBean.DataList dataList = list_message.get(position);
        // The id is captured as a final int, so the listener opens the entry that was bound when
        // the listener was set.
        final int id = dataList.getId();

        GlideUtils.normalUserHead(context,dataList.getUrl(),tempHolder.iv_message_head);
        tempHolder.tv_message_name.setText(dataList.getContent());

        //兑换详情
        tempHolder.rl_sys_body.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the id is passed as "dataId"; the detail screen gets nothing else from this
                // row.
                context.startActivity(new Intent(context, DuiHuanDetailActivity.class)
                        .putExtra("dataId",id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_message.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter. The binding class
     * assigns these package-private fields directly.
     */
    class SysMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_sys_body)
        LinearLayout rl_sys_body;
        @BindView(R.id.iv_message_head)
        ImageView iv_message_head;
        @BindView(R.id.tv_message_name)
        TextView tv_message_name;

        public SysMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
