/*
 * Binds each ZuoYeDetailBean.CommentList entry to an item_zuoye_py_list row showing the teacher
 * name, then either the text or a voice bar. The form is chosen by whether commentUrl is blank. A
 * tap on the voice bar hands commentUrl to the listener registered with setonLitemClick. Taps are
 * ignored while no listener is set.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.ZuoYeDetailBean;

import java.util.List;

/**
 * Comments (评语) already written on a homework, on the correcting screen: teacher name, then
 * either the text or, for a voice comment (one with a commentUrl), a voice bar with its length.
 * Tapping the voice bar hands the audio url to the listener, which plays it.
 */
public class ZuoYePYListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ZuoYeDetailBean.CommentList> list_correct;
    /**
     * Read only when a tap happens, so it may be set or replaced after the list is shown.
     */
    private OnLitemClick onLitemClick;

    public ZuoYePYListAdapter(Context context, List<ZuoYeDetailBean.CommentList> list_correct) {
        this.context = context;
        this.list_correct = list_correct;
    }

    public void setonLitemClick(OnLitemClick onLitemClick) {
        this.onLitemClick = onLitemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zuoye_py_list, parent, false);
        return new PYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PYViewHolder viewHolder = (PYViewHolder) holder;
        final ZuoYeDetailBean.CommentList correct = list_correct.get(position);
        viewHolder.tv_py_name.setText(correct.getTeacherName());
        // Both views get their visibility set in each branch because RecyclerView reuses rows. A
        // row last used for a voice comment would otherwise keep its text hidden.
        if (StringUtils.isBlank(correct.getCommentUrl())) {
            viewHolder.tv_py_content.setVisibility(View.VISIBLE);
            viewHolder.ll_py_voice.setVisibility(View.GONE);
            viewHolder.tv_py_content.setText(correct.getContent());
        } else {
            viewHolder.tv_py_content.setVisibility(View.GONE);
            viewHolder.ll_py_voice.setVisibility(View.VISIBLE);
            // The length is joined with "s" as it is; for example 7 shows as "7s".
            viewHolder.tv_py_seconds.setText(correct.getSeconds() + "s");
        }
        // Attached for every row, but the bar is GONE for text comments, so only voice rows can
        // fire it.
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

    class PYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_py_root)
        LinearLayout ll_py_root;
        @BindView(R.id.tv_py_name)
        TextView tv_py_name;
        @BindView(R.id.tv_py_content)
        TextView tv_py_content;
        @BindView(R.id.ll_py_voice)
        LinearLayout ll_py_voice;
        @BindView(R.id.tv_py_seconds)
        TextView tv_py_seconds;

        public PYViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLitemClick {
        /**
         * Receives the commentUrl of the tapped comment.
         */
        void onItemClick(String url);
    }
}
