/*
 * Lists selectable entries, showing each one's avatar and name, with a mark on the entry that is
 * already chosen. Each bind reads the item's isChoose flag twice. The first read shows or hides
 * tv_sel, and the second, inside the row click handler, lets only isChoose 0 reach the caller's
 * OnCommentClickListener with the item's id and template. The list is held by reference and read
 * at bind time.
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
import com.telvalio.base.been.ChangeJGListBean;

import java.util.List;

//更换机构
public class ChangeJGAdapter extends RecyclerView.Adapter {
    private Context context;
    List<ChangeJGListBean.DataList> list_comment_items;
    /**
     * Set by the caller. The click handler in onBindViewHolder calls it without a null check, so
     * it must be set before a row with isChoose 0 is tapped.
     */
    private OnCommentClickListener onCommentClickListener;

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public interface OnCommentClickListener {
        public void onCommentClick(String id,String template);
    }

    public ChangeJGAdapter(Context context, List<ChangeJGListBean.DataList> list_comment_items) {
        super();
        this.context = context;
        this.list_comment_items = list_comment_items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sel_change_jigou, parent, false);
        CommentViewHolder viewHolder = new CommentViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        ChangeJGListBean.DataList item = list_comment_items.get(position);
        GlideUtils.normalUserHead(context, item.getAvatar(), commentViewHolder.iv_mine_head);
        commentViewHolder.tv_mine_name.setText(item.getName());

        // Only isChoose 1 shows the mark; any other value hides it.
        commentViewHolder.tv_sel.setVisibility(item.getIsChoose() == 1?View.VISIBLE:View.GONE);
        // only an entry that is not already chosen can be selected
        commentViewHolder.ll_user.setOnClickListener(view -> {
            // A value that is neither 0 nor 1, such as 2, hides the mark and also ignores taps.
            // Such an entry looks unchosen but cannot be picked.
            if(item.getIsChoose() == 0){
                onCommentClickListener.onCommentClick(item.getId(), item.getTemplate());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_comment_items.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_mine_head)
        ImageView iv_mine_head;
        @BindView(R.id.tv_mine_name)
        TextView tv_mine_name;
        @BindView(R.id.tv_sel)
        TextView tv_sel;
        @BindView(R.id.ll_user)
        LinearLayout ll_user;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
