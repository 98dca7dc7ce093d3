package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.DianZanSystemListBean;

import java.util.List;

/**
 * Lists system messages from list_message, which is held by reference rather than copied. Changes
 * the caller makes to that list show only after the caller notifies the adapter.
 */
public class SysMessageAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnSysMessageListener onSysMessageListener;
    private List<DianZanSystemListBean.DataList> list_message;

    public void setOnSysMessageListener(OnSysMessageListener onSysMessageListener) {
        this.onSysMessageListener = onSysMessageListener;
    }

    public SysMessageAdapter(Context context, List<DianZanSystemListBean.DataList> list_message) {
        this.context = context;
        this.list_message = list_message;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false);
        return new SysMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final SysMessageViewHolder messageViewHolder = (SysMessageViewHolder) holder;
        DianZanSystemListBean.DataList dataList = list_message.get(position);
        String id = dataList.getId();
        GlideUtils.normalUserHead(context, dataList.getThumbnail(), messageViewHolder.iv_message_head);
        messageViewHolder.tv_message_name.setText(dataList.getTitle());
        messageViewHolder.tv_message_question.setText(dataList.getMessage());

        // An empty dateline sets "" explicitly, because a reused holder would otherwise keep the
        // previous row's time.
        if (StringUtils.isEmpty(dataList.getDateline())) {
            messageViewHolder.tv_message_time.setText("");
        } else {
            messageViewHolder.tv_message_time.setText(dataList.getDateline());
        }
        // An isRead of 0 means unread and shows the badge. Any other value hides it. Both branches
        // run so that recycled rows never keep a stale badge.
        if (dataList.getIsRead() == 0) {
            messageViewHolder.tv_message_number.setVisibility(View.VISIBLE);
        } else {
            messageViewHolder.tv_message_number.setVisibility(View.GONE);
        }

        // setOnSysMessageListener must be called before the first tap, since the listener is used
        // here without a check. The position passed on is the one captured at bind time.
        messageViewHolder.rl_sys_body.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onSysMessageListener.onItemMssClickListener(position);

            }
        });
        messageViewHolder.rl_sys_body.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so other handling of the event
                // can still run.
                onSysMessageListener.onLongItemMssClickListener(id, messageViewHolder.rl_sys_body, position);
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_message.size();
    }

    class SysMessageViewHolder extends RecyclerView.ViewHolder {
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

        public SysMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TimeMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sys_message_time)
        TextView tv_sys_message_time;


        public TimeMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives item taps and long presses. id is the item's getId(), and linearLayout is the
     * pressed row.
     */
    public interface OnSysMessageListener {
        public void onItemMssClickListener(int positon);

        void onLongItemMssClickListener(String id, LinearLayout linearLayout, int position);
    }
}
