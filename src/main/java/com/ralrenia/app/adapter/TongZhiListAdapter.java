/*
 * Shows a list of notification summaries in a RecyclerView and opens a detail screen when a row is
 * tapped. Each row inflates item_message_new, and its holder gets its views through ButterKnife.
 * On bind, the adapter copies the item's avatar, name, message, time and unread count into those
 * views. It also sets a click listener on the row body that starts TongZhiDetailListActivity with
 * the item's type and name.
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
import com.ralrenia.app.ui.activity.TongZhiDetailListActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.TongZhiListBean;

import java.util.List;

/**
 * 通知列表适配器
 */
public class TongZhiListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list is kept by reference, so the caller must notify this adapter after
     * changing it.
     */
    private List<TongZhiListBean.DataList> list_message;


    public TongZhiListAdapter(Context context, List<TongZhiListBean.DataList> list_message) {
        this.context = context;
        this.list_message = list_message;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the parent's layout params without adding
        // the row early; RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_message_new, parent, false);
        return new MessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MessageViewHolder messageHolder = (MessageViewHolder) holder;
        final TongZhiListBean.DataList dataList = list_message.get(position);
        GlideUtils.normalUserHead(context, dataList.getThumbnail(), messageHolder.iv_message_head);
        messageHolder.tv_message_name.setText(dataList.getName());
        messageHolder.tv_message_question.setText(dataList.getMessage());
        // A recycled row may still show an older item's time, so an empty dateline is written as
        // empty text rather than skipped.
        if (StringUtils.isEmpty(dataList.getDateline())) {
            messageHolder.tv_message_time.setText("");
        } else {
            messageHolder.tv_message_time.setText(dataList.getDateline());
        }
        int num = dataList.getCount();
        // The badge shows only for a positive count; zero or a negative count hides it with GONE,
        // so it takes no space. Counts are formatted by StringNumToWan.getNum.
        if (num > 0) {
            messageHolder.tv_message_number.setVisibility(View.VISIBLE);
            messageHolder.tv_message_number.setText(StringNumToWan.getNum(num));
        } else {
            messageHolder.tv_message_number.setVisibility(View.GONE);
        }

        // type is read at bind time and captured by the listener. The name is read from the same
        // item object when the row is tapped.
        int type = dataList.getType();
        messageHolder.rl_sys_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, TongZhiDetailListActivity.class)
                        .putExtra("type", type)
                        .putExtra("name", dataList.getName())
                );

            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so an empty list shows no rows.
        return list_message.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_sys_body)
        LinearLayout rl_sys_body;
        @BindView(R.id.iv_message_head)
        ImageView iv_message_head;
        @BindView(R.id.tv_message_name)
        TextView tv_message_name;
        @BindView(R.id.tv_message_time)
        TextView tv_message_time;
        @BindView(R.id.tv_message_question)
        TextView tv_message_question;
        @BindView(R.id.tv_message_number)
        TextView tv_message_number;

        public MessageViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }


}
