package com.ralrenia.app.adapter;

import android.content.Context;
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
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.TongZhiDetailListBean;

import java.util.List;

/**
 * 通知消息详情适配器
 */
public class TongZhiListDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TongZhiDetailListBean.DataList> list_message;

    private OnSysMessageListener onSysMessageListener;

    /**
     * Both click handlers call this listener without a null check, so it must be set before rows
     * can be tapped or long-pressed.
     */
    public void setOnSysMessageListener(OnSysMessageListener onSysMessageListener) {
        this.onSysMessageListener = onSysMessageListener;
    }

    /**
     * Both callbacks get the position captured when the row was bound; the long-press one also
     * gets the item id and the row view.
     */
    public interface OnSysMessageListener {
        void onItemMssClickListener(int position);

        void onLongItemMssClickListener(String id, LinearLayout rl_sys_body, int position);
    }

    public TongZhiListDetailAdapter(Context context, List<TongZhiDetailListBean.DataList> list_message) {
        this.context = context;
        this.list_message = list_message;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false);
        return new SysMessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SysMessageViewHolder messageViewHolder = (SysMessageViewHolder) holder;
        TongZhiDetailListBean.DataList dataList = list_message.get(position);
        final String id = dataList.getId();
        GlideUtils.normalUserHead(context, dataList.getThumbnail(), messageViewHolder.iv_message_head);

        // The badge is made visible on every bind. A status outside 1 to 4 leaves its text, color
        // and background as last set on this recycled view.
        messageViewHolder.tv_chuli.setVisibility(View.VISIBLE);
        messageViewHolder.tv_message_name.setText(dataList.getTitle());
        messageViewHolder.tv_message_question.setText(dataList.getContent());
        if (StringUtils.isEmpty(dataList.getDateline())) {
            messageViewHolder.tv_message_time.setText("");
        } else {
            messageViewHolder.tv_message_time.setText(dataList.getDateline());
        }
        int status = dataList.getStatus();//状态 1-待处理 2-已同意 3-已拒绝 4-已失效
        if (status == 1) {
            messageViewHolder.tv_chuli.setText("待处理");
            messageViewHolder.tv_chuli.setTextColor(context.getResources().getColor(R.color.hm_color_D96767));
            messageViewHolder.tv_chuli.setBackgroundResource(R.drawable.hm_shape_solide_corner_ffeaea);
        } else if (status == 2) {
            messageViewHolder.tv_chuli.setText("已同意");
            messageViewHolder.tv_chuli.setTextColor(context.getResources().getColor(R.color.hm_color_999999));
            messageViewHolder.tv_chuli.setBackgroundResource(R.drawable.hm_shape_solide_corner_f1f1f1);
        } else if (status == 3) {
            messageViewHolder.tv_chuli.setText("已拒绝");
            messageViewHolder.tv_chuli.setTextColor(context.getResources().getColor(R.color.hm_color_999999));
            messageViewHolder.tv_chuli.setBackgroundResource(R.drawable.hm_shape_solide_corner_f1f1f1);
        } else if (status == 4) {
            messageViewHolder.tv_chuli.setText("已失效");
            messageViewHolder.tv_chuli.setTextColor(context.getResources().getColor(R.color.hm_color_999999));
            messageViewHolder.tv_chuli.setBackgroundResource(R.drawable.hm_shape_solide_corner_f1f1f1);
        }
        // The unread marker shows only when isRead is exactly 0; any other value hides it.
        if (dataList.getIsRead() == 0) {
            messageViewHolder.tv_message_number.setVisibility(View.VISIBLE);
        } else {
            messageViewHolder.tv_message_number.setVisibility(View.GONE);
        }
        // The position passed on is the one captured at bind time and is not refreshed if items
        // move without a rebind.
        messageViewHolder.rl_sys_body.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onSysMessageListener.onItemMssClickListener(position);

            }
        });

        /**
         * 长按消息条目
         */

        messageViewHolder.rl_sys_body.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onSysMessageListener.onLongItemMssClickListener(id, messageViewHolder.rl_sys_body, position);
                // Returning false leaves the long press unconsumed, so lifting the finger can also
                // fire the click handler above.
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
        @BindView(R.id.tv_chuli)
        TextView tv_chuli;

        public SysMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
