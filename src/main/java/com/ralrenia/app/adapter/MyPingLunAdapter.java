/*
 * Lists the user's comments: each row shows one MyCommentBean.DataList with its creation time, its
 * content rendered with emoji spans, and the name of the item it was made on. Row layout depends
 * on the verify value fixed at construction, not on the item. Taps on the item name go to the
 * PingLunOnClistListener set through setOnPingLunOnClistListener. That listener can be set before
 * or after binding, because the click handler reads the field only when tapped.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.telvalio.base.been.MyCommentBean;

import java.util.List;

/**
 * 我的评论列表
 */
public class MyPingLunAdapter extends RecyclerView.Adapter {

    private List<MyCommentBean.DataList> list_video;
    private Context context;
    private PingLunOnClistListener pingLunOnClistListener;
    /**
     * Applies to every row alike: 20 shows the verify message in place of the item name, 0 hides
     * the name and the time, and any other value shows both and enables the tap on the name.
     */
    private int verify;

    public void setOnPingLunOnClistListener(PingLunOnClistListener pingLunOnClistListener) {
        this.pingLunOnClistListener = pingLunOnClistListener;
    }

    public MyPingLunAdapter(Context context, List<MyCommentBean.DataList> list_video, int verify) {
        this.context = context;
        this.list_video = list_video;
        this.verify = verify;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_my_pinglun, parent, false);
        return new VideoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        final MyCommentBean.DataList videos = list_video.get(position);

        viewHolder.tv_pinglun_time.setText(videos.getCreatedAt());
        displayTextView(viewHolder.tv_pinglun_title, videos.getContent());
        viewHolder.tv_pinglun_content.setText(videos.getDataName());

        // verify never changes for one adapter, so every row takes the same branch, and visibility
        // set here is never undone by a holder recycled from the other branch.
        if (verify == 20) {//没有通过显示原因
            viewHolder.tv_wei_tongguo.setVisibility(View.VISIBLE);
            viewHolder.tv_pinglun_content.setVisibility(View.GONE);
            viewHolder.tv_wei_tongguo.setText(videos.getVerifyMessage());
            // Only rejected rows give the time a white background and zero padding.
            viewHolder.tv_pinglun_time.setBackgroundColor(0xFFFFFFFF);
            viewHolder.tv_pinglun_time.setPadding(0, 0, 0, 0);
        } else {//审核成功显示具体文章
            viewHolder.tv_wei_tongguo.setVisibility(View.GONE);

            if (verify == 0) {//正在审核的隐藏
                viewHolder.tv_wei_tongguo.setVisibility(View.GONE);
                viewHolder.tv_pinglun_content.setVisibility(View.GONE);
                viewHolder.tv_pinglun_time.setVisibility(View.GONE);
            }
            // Each bind attaches a new listener that captures this row's item. If no listener is
            // set at tap time, the tap does nothing; otherwise it passes the comment id, the
            // item's id and the item's type.
            viewHolder.tv_pinglun_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pingLunOnClistListener != null) {
                        pingLunOnClistListener.onPingLunOnClistListener(videos.getId(), videos.getDataId(), videos.getDataType());
                    }
                }
            });
        }


    }

    /**
     * Converts the text into a Spannable with EaseSmileUtils.getSmiledText and sets it with
     * BufferType.SPANNABLE, so the emoji spans stay in the displayed text.
     */
    private void displayTextView(TextView tv_name_dynamic_select, String text) {
        Spannable span = EaseSmileUtils.getSmiledText(context, text);
        // 设置内容
        tv_name_dynamic_select.setText(span, TextView.BufferType.SPANNABLE);
    }

    @Override
    public int getItemCount() {
        return list_video.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pinglun_title)
        TextView tv_pinglun_title;
        @BindView(R.id.tv_pinglun_content)
        TextView tv_pinglun_content;
        @BindView(R.id.tv_wei_tongguo)
        TextView tv_wei_tongguo;
        @BindView(R.id.tv_pinglun_time)
        TextView tv_pinglun_time;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the comment id, the id of the item it was made on and that item's type, in that
     * order.
     */
    public interface PingLunOnClistListener {
        public void onPingLunOnClistListener(int id, int dataId, int type);
    }
}
