/*
 * Shows the message home list: each row takes one WeiDuMesListBean.DataList and fills its avatar,
 * title, text, time and unread badge, and a tap opens a screen chosen by the item's type. The list
 * is kept as passed to the constructor, not copied, and is read again for every count and bind.
 * Holders get their fields through ButterKnife in MessageViewHolder. onBindViewHolder sets every
 * field on both sides of each branch, so a recycled row keeps nothing from its previous item.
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
import com.ralrenia.app.ui.activity.SysMessageActivity;
import com.ralrenia.app.ui.activity.TongZhiDetailListActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.hyphenate.chatuidemo.ui.MainActivity;
import com.telvalio.base.been.WeiDuMesListBean;

import java.util.List;

/**
 * 这是“消息”主页列表的适配器
 */
public class MessageMainAdapter extends RecyclerView.Adapter {
    private List<WeiDuMesListBean.DataList> list_message;
    private Context context;

    public MessageMainAdapter(Context Context, List<WeiDuMesListBean.DataList> list_message) {
        this.context = Context;
        this.list_message = list_message;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the RecyclerView's layout params but leaves
        // attaching the row to the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_message_new, parent, false);
        return new MessageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        WeiDuMesListBean.DataList data = list_message.get(position);
        GlideUtils.normalUserHead(context, data.getThumbnail(), viewHolder.iv_message_head);
        viewHolder.tv_message_name.setText(data.getTitle());
        viewHolder.tv_message_question.setText(data.getMessage());
        // When StringUtils.isEmpty reports no dateline, the text is cleared explicitly, so a
        // recycled row never shows the time of its earlier item.
        if (StringUtils.isEmpty(data.getDateline())) {
            viewHolder.tv_message_time.setText("");
        } else {
            viewHolder.tv_message_time.setText(data.getDateline());
        }
        // The badge appears with text from StringNumToWan.getNum99 only for a positive count. Zero
        // or a negative count hides it with GONE, which also removes its space.
        int unReadCount = data.getUnReadCount();
        if (unReadCount > 0) {
            viewHolder.tv_message_number.setVisibility(View.VISIBLE);
            viewHolder.tv_message_number.setText(StringNumToWan.getNum99(unReadCount));
        } else {
            viewHolder.tv_message_number.setVisibility(View.GONE);
        }
        // The type is read once at bind time and captured by a new listener that replaces the
        // row's old one, so a tap always routes by the item now shown. Type 7 opens
        // TongZhiDetailListActivity and 6 opens MainActivity. Any other value, for example 3,
        // opens SysMessageActivity with the extra "type" set to 3.
        int type = data.getType();
        viewHolder.rl_sys_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 7) {
                    //系统通知
                    context.startActivity(new Intent(context, TongZhiDetailListActivity.class));
                } else if (type == 6) {
                    //个人消息（环信）
                    context.startActivity(new Intent(context, MainActivity.class));
                } else {
                    context.startActivity(new Intent(context, SysMessageActivity.class).putExtra("type", type));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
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
            ButterKnife.bind(this, itemView);
        }
    }
}
