/*
 * Binds a RecyclerView of comments. Each row shows the poster's avatar, name, date,
 * smiley-rendered text and praise count, and a tap on the praise count goes to
 * OnCommentClickListener with the row position. When is_myself is true, each row also shows either
 * a reply button, if the comment has no reply, or the reply's text and praise count; taps on these
 * go to OnCommentReplyClickListener. The list passed in is held by reference and read on every
 * bind. The listeners are called without null checks, so they must be set before the user can tap.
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
import com.ralrenia.app.utils.StringNumToWan;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.telvalio.base.been.GameCommentListBean;

import java.util.List;

public class HMCommentAdapter extends RecyclerView.Adapter {
    private Context context;
    List<GameCommentListBean.DataList> list_comment_items;

    private OnCommentClickListener onCommentClickListener;
    private OnCommentReplyClickListener onCommentReplyClickListener;
    private Boolean thumbUp_sel = false;
    /**
     * False when the two-argument constructor is used; onBindViewHolder then leaves the reply
     * views as the layout inflates them.
     */
    private boolean is_myself;

    public void setOnCommentReplyClickListener(OnCommentReplyClickListener onCommentReplyClickListener) {
        this.onCommentReplyClickListener = onCommentReplyClickListener;
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public HMCommentAdapter(Context context, List<GameCommentListBean.DataList> list_comment_items, boolean is_myself) {
        this.context = context;
        this.list_comment_items = list_comment_items;
        this.is_myself = is_myself;
    }
    public HMCommentAdapter(Context context, List<GameCommentListBean.DataList> list_comment_items) {
        this.context = context;
        this.list_comment_items = list_comment_items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_base_hm_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder holder1 = (CommentViewHolder) holder;
        GameCommentListBean.DataList commentItemEntity = list_comment_items.get(position);
        GlideUtils.normalUserHead(context, commentItemEntity.getAvatar(), holder1.iv_comment_head);
        holder1.tv_comment_name.setText(commentItemEntity.getNickname());
        holder1.tv_comment_creat_at.setText(commentItemEntity.getDateline());

        displayTextView(holder1.tv_comment_content,commentItemEntity.getContent());
        // A zero count shows empty text instead of "0"; any other count is formatted by
        // StringNumToWan.
        if (commentItemEntity.getPraises() != 0) {
            holder1.tv_comment_like.setText(StringNumToWan.getNum(commentItemEntity.getPraises()));
        } else {
            holder1.tv_comment_like.setText("");
        }
        // An isPraise of 1 is shown as liked; every other value is shown as not liked.
        HanMoUtils.thumbsUpHm(context, holder1.tv_comment_like,commentItemEntity.getIsPraise() == 1 ? true : false);
        // The lambda captures the position at bind time, and the listener receives that index.
        holder1.tv_comment_like.setOnClickListener((view) -> {
            onCommentClickListener.onCommentClick(position);
        });
        if (is_myself) {
            GameCommentListBean.Reply reply = commentItemEntity.getReply();
            // With no reply, the reply button shows and the reply block hides; with a reply, the
            // reverse. Because both views are set either way, a recycled row never keeps the other
            // state.
            if (reply == null) {
                holder1.tv_huifu.setVisibility(View.VISIBLE);
                holder1.ll_huifu.setVisibility(View.GONE);
            } else {
                holder1.tv_huifu.setVisibility(View.GONE);
                holder1.ll_huifu.setVisibility(View.VISIBLE);
                holder1.tv_comment_zuozhe.setText(reply.getContent());

                if (reply.getPraises() != 0) {
                    holder1.tv_comment_like_zuozhe.setText(StringNumToWan.getNum(reply.getPraises()));
                } else {
                    holder1.tv_comment_like_zuozhe.setText("");
                }
                HanMoUtils.thumbsUpHm(context, holder1.tv_comment_like_zuozhe,reply.getIsPraise() == 1 ? true : false);
                 holder1.tv_comment_like_zuozhe.setOnClickListener((view) -> {
                    onCommentReplyClickListener.onCommentReplyPraiseClick(position);
                });
            }
            // Passes the comment id as a string, built by appending it to an empty string.
            holder1.tv_huifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCommentReplyClickListener.onCommentReplyClick(commentItemEntity.getId() + "");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list_comment_items.size();
    }


    public interface OnCommentClickListener {
        /**
         * 点赞
         *
         * @param position
         */
        void onCommentClick(int position);
    }

    public interface OnCommentReplyClickListener {
        /**
         * 点赞
         *
         * @param position
         */
        void onCommentReplyPraiseClick(int position);

        /**
         * 回复
         *
         * @param comment_id
         */
        void onCommentReplyClick(String comment_id);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_comment_head)
        ImageView iv_comment_head;
        @BindView(R.id.tv_comment_name)
        TextView tv_comment_name;
        @BindView(R.id.tv_comment_content)
        TextView tv_comment_content;
        @BindView(R.id.tv_comment_creat_at)
        TextView tv_comment_creat_at;
        @BindView(R.id.tv_comment_like)
        TextView tv_comment_like;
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
            // ButterKnife fills the @BindView fields here through the matching ViewBinding class,
            // so the fields can be used once the constructor returns.
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * EaseSmileUtils turns emoji codes in str into image spans, and the SPANNABLE buffer type
     * keeps those spans on the view.
     */
    private void displayTextView(TextView textView,String str){
        textView.setText(EaseSmileUtils.getSmiledText(context, str),
                TextView.BufferType.SPANNABLE);
    }

}
