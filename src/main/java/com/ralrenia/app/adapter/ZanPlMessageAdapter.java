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
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.CommentMsgListBean;

import java.util.List;

/**
 * Lists like and comment messages from list_message. Item taps and long presses go to the
 * OnSysMessageListener, while avatar taps open the user's home page from here.
 */
public class ZanPlMessageAdapter extends RecyclerView.Adapter {

    private List<CommentMsgListBean.DataList> list_message;
    private int type;
    private Context context;
    private OnSysMessageListener onSysMessageListener;

    public void setOnSysMessageListener(OnSysMessageListener onSysMessageListener) {
        this.onSysMessageListener = onSysMessageListener;
    }

    //监听的回调接口
    public interface OnSysMessageListener {
        void onItemMssClickListener(int position);               //单击事件
        void onLongItemMssClickListener(String id, LinearLayout view, int position);    //长按事件
    }

    /**
     * The list is kept by reference, so later changes to it appear after a notify call. A type of
     * 4 also shows the model name on each row.
     */
    public ZanPlMessageAdapter(Context context, List<CommentMsgListBean.DataList> list_message, int type) {
        this.context = context;
        this.list_message = list_message;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zan_pl_message, parent, false);
        return new SysMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SysMessageViewHolder messageViewHolder = (SysMessageViewHolder) holder;
        final CommentMsgListBean.DataList dataList = list_message.get(position);
        final String id = dataList.getId();
        GlideUtils.normalUserHead(context, dataList.getThumbnail(), messageViewHolder.iv_message_head);
        messageViewHolder.tv_message_name.setText(dataList.getTitle());
        messageViewHolder.tv_message_question.setText(dataList.getMessage());
        String beanTime = dataList.getDateline();                                           //时间
        // Only type 4 touches tv_view; for any other type it keeps the visibility set in the
        // layout.
        if(type == 4){
            messageViewHolder.tv_view.setVisibility(View.VISIBLE);
            messageViewHolder.tv_view.setText(dataList.getModelName());
        }

        // Both flags are set on every bind, so a recycled holder never keeps the previous row's
        // flags. User type 2 shows the ysj flag and isVip 1 shows the VIP flag.
        messageViewHolder.iv_ysj_flag.setVisibility(dataList.getUserType() == 2 ? View.VISIBLE : View.GONE);
        messageViewHolder.iv_vip_flag.setVisibility(dataList.getIsVip() == 1 ? View.VISIBLE : View.GONE);   //VIP
        //如果传过来的时间为空，则不显示时间
        if (StringUtils.isEmpty(beanTime)) {
            // The text is cleared rather than left alone, so a recycled holder does not show the
            // previous row's time.
            messageViewHolder.tv_message_time.setText("");
        } else {
            messageViewHolder.tv_message_time.setText(dataList.getDateline());
        }
        //IsRead == 0  代表  未读
        if (dataList.getIsRead() == 0) {
            messageViewHolder.tv_message_number.setVisibility(View.VISIBLE);     //显示未读标记
        } else {
            messageViewHolder.tv_message_number.setVisibility(View.GONE);        //隐藏未读标记
        }

        //条目--》点击事件
        messageViewHolder.rl_sys_body.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reports the position captured when this row was bound.
                onSysMessageListener.onItemMssClickListener(position);
            }
        });

        //条目--》长按事件
        messageViewHolder.rl_sys_body.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onSysMessageListener.onLongItemMssClickListener(id, messageViewHolder.rl_sys_body, position);
                // Returning false leaves the long press unconsumed, so the platform may also
                // deliver a click when the finger lifts.
                return false;
            }
        });

        //头像--》点击事件
        messageViewHolder.iv_message_head.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The target screen reads the user id from the "user_id" extra.
                context.startActivity(new Intent(context, UserHomeActivity.class).putExtra("user_id", dataList.getUserId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_message.size();
    }

    class SysMessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_ysj_flag)
        ImageView iv_ysj_flag;
        @BindView(R.id.iv_vip_flag)
        ImageView iv_vip_flag;
        @BindView(R.id.tv_view)
        TextView tv_view;
        @BindView(R.id.rl_sys_body)
        LinearLayout rl_sys_body;
        @BindView(R.id.iv_follow_head)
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

}
