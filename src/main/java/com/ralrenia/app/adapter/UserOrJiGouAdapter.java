/*
 * Shows a list of selectable users in a RecyclerView and reports taps to a listener. Each row
 * shows an avatar loaded through GlideUtils and the nickname with an icon drawable added after it.
 * A marker view appears on chosen rows. Tapping a row passes that user's id to the
 * OnCommentClickListener. The adapter keeps no selection state of its own, so the caller updates
 * isChoose in the list and rebinds.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.ralrenia.app.utils.TextViewUtils;
import com.telvalio.base.been.SelUserBean;

import java.util.List;

public class UserOrJiGouAdapter extends RecyclerView.Adapter {

    private Context context;
    List<SelUserBean.UserList> list_comment_items;
    /**
     * Must be set through setOnCommentClickListener before any row is tapped, since the row click
     * calls it directly.
     */
    private OnCommentClickListener onCommentClickListener;

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public UserOrJiGouAdapter(Context context, List<SelUserBean.UserList> list_comment_items) {
        this.context = context;
        this.list_comment_items = list_comment_items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sel_user_jigou, parent, false);
        return new CommentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        SelUserBean.UserList bean_comment_item = list_comment_items.get(position);

        GlideUtils.normalUserHead(context, bean_comment_item.getAvatar(), commentViewHolder.iv_mine_head);

        Drawable drawable = context.getResources().getDrawable(R.drawable.hm_jigou);
        // The hm_jigou drawable is loaded again on every bind and placed after the nickname text
        // by TextViewUtils.
        TextViewUtils.addDrawableInEnd(commentViewHolder.tv_mine_name, context, drawable, bean_comment_item.getNickname(), 16);

        // Only isChoose equal to 1 shows the marker; any other value hides it with GONE.
        commentViewHolder.tv_sel.setVisibility(bean_comment_item.getIsChoose() == 1 ? View.VISIBLE : View.GONE);
        // The lambda captures this row's item, so a tap reports the id of the item bound most
        // recently to this holder.
        commentViewHolder.ll_user.setOnClickListener(view -> onCommentClickListener.onCommentClick(bean_comment_item.getId()));
    }

    @Override
    public int getItemCount() {
        return list_comment_items.size();
    }


    class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_user)
        LinearLayout ll_user;
        @BindView(R.id.iv_mine_head)
        ImageView iv_mine_head;
        @BindView(R.id.tv_mine_name)
        TextView tv_mine_name;
        @BindView(R.id.tv_sel)
        TextView tv_sel;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCommentClickListener {
        void onCommentClick(int id);
    }
}
