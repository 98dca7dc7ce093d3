/*
 * Binds each CorrectListBean to one item_zuoye_pingyu row: avatar, name and creation time, then
 * either the text content or a voice bar. A blank commentUrl selects the text form. Any other
 * value hides the text and shows the length as seconds followed by "s". A tap on the voice bar
 * passes commentUrl to the listener set with setonLitemClick. With no listener set, the tap does
 * nothing.
 */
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
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.CorrectListBean;

import java.util.List;

/**
 * Teacher comments (老师点评) on a homework: avatar, name and time, then either the text or, for a
 * voice comment (one with a commentUrl), a voice bar with its length. Tapping the voice bar hands
 * the audio url to the listener, which plays it.
 */
public class ZuoYeListPYAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CorrectListBean> list_correct;
    /**
     * Optional, and it may be set after the adapter is attached, because the click handler reads
     * it only when a tap happens.
     */
    private OnLitemClick onLitemClick;

    public ZuoYeListPYAdapter(Context context, List<CorrectListBean> list_correct) {
        this.context = context;
        this.list_correct = list_correct;
    }

    public void setonLitemClick(OnLitemClick onLitemClick) {
        this.onLitemClick = onLitemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zuoye_pingyu, parent, false);
        return new PingYuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PingYuViewHolder viewHolder = (PingYuViewHolder) holder;
        final CorrectListBean correct = list_correct.get(position);
        GlideUtils.normalUserHead(context, correct.getAvatar(), viewHolder.iv_py_head);
        viewHolder.tv_py_name.setText(correct.getName());
        viewHolder.tv_py_time.setText(correct.getCreatedAt());
        // Both branches set both visibilities because a recycled row may still show the other form
        // from its previous item. For example, a row first bound to a voice comment (text GONE)
        // and then to a text comment gets its text back to VISIBLE here.
        if (StringUtils.isBlank(correct.getCommentUrl())) {
            viewHolder.tv_py_content.setVisibility(View.VISIBLE);
            viewHolder.ll_py_voice.setVisibility(View.GONE);
            viewHolder.tv_py_content.setText(correct.getContent());
        } else {
            viewHolder.tv_py_content.setVisibility(View.GONE);
            viewHolder.ll_py_voice.setVisibility(View.VISIBLE);
            // A value of 12 is shown as "12s". The value is joined to the string as it is, so no
            // formatting or rounding is applied.
            viewHolder.tv_py_seconds.setText(correct.getSeconds() + "s");
        }
        // The listener is attached in both branches, but the bar is GONE for text comments, so it
        // can only be tapped on voice comments.
        viewHolder.ll_py_voice.setOnClickListener(v -> {
            if (onLitemClick != null) {
                onLitemClick.onItemClick(correct.getCommentUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_correct.size();
    }

    class PingYuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_py_root)
        LinearLayout ll_py_root;
        @BindView(R.id.iv_py_head)
        ImageView iv_py_head;
        @BindView(R.id.tv_py_name)
        TextView tv_py_name;
        @BindView(R.id.tv_py_time)
        TextView tv_py_time;
        @BindView(R.id.tv_py_content)
        TextView tv_py_content;
        @BindView(R.id.ll_py_voice)
        LinearLayout ll_py_voice;
        @BindView(R.id.tv_py_seconds)
        TextView tv_py_seconds;

        public PingYuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the comment's commentUrl; the parameter is named filePath, but the value passed is
     * that url.
     */
    public interface OnLitemClick {
        void onItemClick(String filePath);
    }
}
