/*
 * Lists game comments in a RecyclerView, each row with avatar, name, date, text passed through
 * EaseSmileUtils and a praise count. When built with is_myself true, each row also shows either a
 * reply button or the existing reply with its own praise count. Taps are not handled here: praise
 * taps go to OnCommentClickListener by position, and reply and reply-praise taps go to
 * OnCommentReplyClickListener. Both listeners are called without null checks, so they must be set
 * before any tap that reaches them.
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
import com.ralrenia.app.utils.HanMoUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.telvalio.base.been.GameCommentListBean;

import java.util.List;

public class GameCommentAdapter extends RecyclerView.Adapter {

    private OnCommentClickListener onCommentClickListener;
    private OnCommentReplyClickListener onCommentReplyClickListener;
    public void setOnCommentReplyClickListener(OnCommentReplyClickListener onCommentReplyClickListener) {
        this.onCommentReplyClickListener = onCommentReplyClickListener;
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    private Context context;
    /**
     * Held by reference; rows are read from it at bind time, so changes by the caller show after a
     * notify call.
     */
    List<GameCommentListBean.DataList> list_comment_items;
    /**
     * Left false by the two-argument constructor, so that form never shows or wires the reply
     * views.
     */
    private boolean is_myself;

    private Boolean thumbUp_sel = false;

    public GameCommentAdapter(Context context, List<GameCommentListBean.DataList> list_comment_items, boolean is_myself) {
        this.context = context;
        this.list_comment_items = list_comment_items;
        this.is_myself = is_myself;
    }

    public GameCommentAdapter(Context context, List<GameCommentListBean.DataList> list_comment_items) {
        this.context = context;
        this.list_comment_items = list_comment_items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_base_comment, viewGroup, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final int position = i;
        final CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
        final GameCommentListBean.DataList commentItemEntity = list_comment_items.get(position);
        GlideUtils.normalUserHead(context, commentItemEntity.getAvatar(), commentViewHolder.iv_comment_head);
        commentViewHolder.tv_comment_name.setText(commentItemEntity.getNickname());
        commentViewHolder.tv_comment_creat_at.setText(commentItemEntity.getDateline());
        displayTextView(commentViewHolder.tv_comment_content, commentItemEntity.getContent());
        // A count of zero shows empty text rather than "0".
        if (commentItemEntity.getPraises() != 0) {
            commentViewHolder.tv_comment_like.setText(commentItemEntity.getPraises()+"");
        } else {
            commentViewHolder.tv_comment_like.setText("");
        }
        // Passes true only when isPraise is exactly 1.
        HanMoUtils.thumbsUp(context, commentViewHolder.tv_comment_like, commentItemEntity.getIsPraise() == 1);
        // The lambda keeps the bind-time position, which the listener uses to find the comment.
        commentViewHolder.tv_comment_like.setOnClickListener(view -> onCommentClickListener.onCommentClick(position));
        // When false, the reply views keep the visibility they were inflated with, and no reply
        // listeners are set.
        if (is_myself) {
            //评论对我开放
            GameCommentListBean.Reply reply = commentItemEntity.getReply();
            // No reply shows the reply button; an existing reply hides the button and shows the
            // reply block, set in both cases because holders are reused.
            if (reply == null) {
                commentViewHolder.tv_huifu.setVisibility(View.VISIBLE);
                commentViewHolder.ll_huifu.setVisibility(View.GONE);
            } else {
                commentViewHolder.tv_huifu.setVisibility(View.GONE);
                commentViewHolder.ll_huifu.setVisibility(View.VISIBLE);
                commentViewHolder.tv_comment_zuozhe.setText(reply.getContent());
                if (reply.getPraises() != 0) {
                    commentViewHolder.tv_comment_like_zuozhe.setText(reply.getPraises()+"");
                } else {
                    commentViewHolder.tv_comment_like_zuozhe.setText("");
                }
                HanMoUtils.thumbsUp(context,commentViewHolder.tv_comment_like_zuozhe,reply.getIsPraise() == 1);
                // Reports the comment's row position, not a reply id.
                commentViewHolder.tv_comment_like_zuozhe.setOnClickListener(view -> onCommentReplyClickListener.onCommentReplyPraiseClick(position));
            }
            commentViewHolder.tv_huifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The comment id is sent as a string for the reply flow.
                    onCommentReplyClickListener.onCommentReplyClick(""+commentItemEntity.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list_comment_items.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_comment_head)
        ImageView iv_comment_head;
        @BindView(R.id.tv_comment_name)
        TextView tv_comment_name;
        @BindView(R.id.tv_comment_creat_at)
        TextView tv_comment_creat_at;
        @BindView(R.id.tv_comment_like)
        TextView tv_comment_like;
        @BindView(R.id.tv_comment_content)
        TextView tv_comment_content;
        @BindView(R.id.tv_comment_like_zuozhe)
        TextView tv_comment_like_zuozhe;
        @BindView(R.id.tv_huifu)
        TextView tv_huifu;
        @BindView(R.id.tv_comment_zuozhe)
        TextView tv_comment_zuozhe;
        @BindView(R.id.ll_huifu)
        LinearLayout ll_huifu;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnCommentClickListener {
        void onCommentClick(int position);
    }
    public interface OnCommentReplyClickListener {
        void onCommentReplyClick(String findCommentId);

        void onCommentReplyPraiseClick(int position);
    }


    /**
     * Passes the text through EaseSmileUtils.getSmiledText and sets it as a spannable buffer, so
     * the spans in the result stay in the TextView.
     */
    private void displayTextView(TextView textView, String para) {
        textView.setText(EaseSmileUtils.getSmiledText(context, para),
                TextView.BufferType.SPANNABLE);
    }

}
