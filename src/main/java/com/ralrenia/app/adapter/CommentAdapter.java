/*
 * Lists comments, with each row showing the author's avatar and nickname, the time text, the
 * content with smiley spans, and the praise count with its liked state. Tapping the count only
 * passes the row position to OnCommentClickListener. The caller must change the list and notify
 * the adapter for a new count to appear.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.CommentItemEntity;
import com.ralrenia.app.entity.User;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {

    private Context context;
    List<CommentItemEntity> list_comment_items;

    public interface OnCommentClickListener {
        void onCommentClick(int position);
    }
    /**
     * Must be set before a like is tapped, since the click lambda calls it without a null check.
     */
    private OnCommentClickListener onCommentClickListener;

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public CommentAdapter(Context context, List<CommentItemEntity> list_shequ_items) {
        this.context = context;
        this.list_comment_items = list_shequ_items;
    }

    private Boolean thumbUp_sel = false;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_base_comment, viewGroup, false);
        return new CommentViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int i) {
        CommentViewHolder viewHolder = (CommentViewHolder) viewholder;
        CommentItemEntity commentItemEntity = list_comment_items.get(i);

        // Each comment must carry a non-null user, whose avatar and nickname are read directly.
        User user = commentItemEntity.getUser();
        GlideUtils.normalUserHead(context,user.getAvatar(),viewHolder.iv_comment_head);
        viewHolder.tv_comment_name.setText(user.getNickname());
        viewHolder.tv_comment_creat_at.setText(commentItemEntity.getCreated_at_txt());
        displayTextView(viewHolder.tv_comment_content,commentItemEntity.getContent());
        // Concatenation with "" turns the praise count into display text.
        viewHolder.tv_comment_like.setText(commentItemEntity.getPraises()+"");
        // Only an is_praise value of exactly 1 is passed as true, so any other value shows the
        // not-liked state.
        HanMoUtils.thumbsUp(context, viewHolder.tv_comment_like, commentItemEntity.getIs_praise() == 1);


        // The lambda captures the position from this bind, and the listener is replaced on every
        // bind.
        viewHolder.tv_comment_like.setOnClickListener(v -> onCommentClickListener.onCommentClick(i));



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

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * getSmiledText returns text with smiley image spans, and BufferType.SPANNABLE keeps those
     * spans when the text is set.
     */
    private void displayTextView(TextView textView, String text) {
        textView.setText(EaseSmileUtils.getSmiledText(context, text),
                TextView.BufferType.SPANNABLE);
    }

}
