/*
 * Shows community comment replies in a RecyclerView, one inflated row per list entry, and turns
 * taps on a row into listener callbacks or new screens. onBindViewHolder reads the entry at the
 * position, fills avatar, name, date and content, sets badge and delete visibility, and attaches
 * click handlers that close over that entry. Reply and delete taps call the listener set through
 * setOnCommentReplyClickListener, so it has to be set before rows are tapped unless showText is
 * true. The list is held by reference, so later changes to it show only after the caller notifies
 * the adapter.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.telvalio.base.been.SheQuCommnetReplyListBean;

import java.util.List;

public class SheQuCommentReplyAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount and onBindViewHolder read this list directly, so its size is the row count.
     */
    List<SheQuCommnetReplyListBean.DataList> list_comment_items;
    private Context context;
    private OnCommentReplyClickListener onCommentReplyClickListener;
    private OnCommentClickListener onCommentClickListener;
    private int type;
    /**
     * When true, the reply controls are hidden on bind, and the reply and delete handlers return
     * without calling the listener; the avatar tap still works.
     */
    private boolean showText;

    public void setOnCommentReplyClickListener(OnCommentReplyClickListener onCommentReplyClickListener) {
        this.onCommentReplyClickListener = onCommentReplyClickListener;
    }


    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }


    public SheQuCommentReplyAdapter(Context context, List<SheQuCommnetReplyListBean.DataList> list_comment_items, int type,boolean showText) {
        this.context = context;
        this.list_comment_items = list_comment_items;
        this.type = type;
        this.showText = showText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shequ_reply_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder manager_holder = (CommentViewHolder) holder;
        SheQuCommnetReplyListBean.DataList commentItemEntity = list_comment_items.get(position);
        GlideUtils.normalUserHead(context, commentItemEntity.getAvatar(), manager_holder.iv_comment_head);
        manager_holder.tv_comment_name.setText(commentItemEntity.getName());
        manager_holder.tv_comment_creat_at.setText(commentItemEntity.getDateline());

        // This hides the reply icon, the reply text and the delete view, but the owner-flag check
        // below then sets the delete view's visibility again.
        if (showText) {
            manager_holder.iv_huifu_image.setVisibility(View.GONE);
            manager_holder.tv_huifu.setVisibility(View.GONE);
            manager_holder.tv_del.setVisibility(View.GONE);
        }

        // Only an owner flag of 1 shows the delete view; any other value hides it.
        if (commentItemEntity.getOwnerFlag() == 1) {
            manager_holder.tv_del.setVisibility(View.VISIBLE);
        } else {
            manager_holder.tv_del.setVisibility(View.GONE);
        }


        manager_holder.iv_comment_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subject type 2901 opens the organisation home with the organisation ID as a
                // string plus the template; any other type opens UserHomeActivity with the user ID
                // under "user_id".
                if (commentItemEntity.getSubjectType() == 2901) {
                    JumpToNewActivity.goJiGouHome(context,commentItemEntity.getOrganId()+"",commentItemEntity.getTemplate());
                }else {
                    context.startActivity(new Intent(context, UserHomeActivity.class).putExtra("user_id", commentItemEntity.getUserId()));
                }


            }
        });
        String replyName = commentItemEntity.getReplyName();

        // With no reply name, the content goes through displayTextView so smiley codes become
        // images. Otherwise the content is wrapped in font tags after a fixed label and the bold
        // reply name with a colon, and Html.fromHtml renders it without the smiley conversion.
        if (StringUtils.isEmpty(replyName)) {
            displayTextView(manager_holder.tv_comment_content,commentItemEntity.getContent());
        } else {
            String s = "</font><font color=\"#333333\">回复</font><font color=\"#333333\" face=\"verdana\"><b>" + replyName + "：</b></font><font color=\"#333333\">" + commentItemEntity.getContent() + "</font>";
            manager_holder.tv_comment_content.setText(Html.fromHtml(s));
        }

        if (commentItemEntity.getIsVip() == 1) {
            manager_holder.iv_vip_flag.setVisibility(View.VISIBLE);
        } else {
            manager_holder.iv_vip_flag.setVisibility(View.GONE);
        }
        // UserTypeImageSetUtil picks this badge from the user type and the organ-artist flag.
        UserTypeImageSetUtil.setImage(manager_holder.iv_ysj_flag, commentItemEntity.getUserType(), commentItemEntity.getIsOrganArtist());


        manager_holder.tv_comment_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showText) {
                    return;
                }
                // The entry's name and its ID as a string go to the listener, which handles the
                // reply.
                onCommentReplyClickListener.onCommentReplyClick(commentItemEntity.getName(), commentItemEntity.getId() + "");
            }
        });

        manager_holder.iv_huifu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showText) {
                    return;
                }
                onCommentReplyClickListener.onCommentReplyClick(commentItemEntity.getName(), commentItemEntity.getId() + "");
            }

        });

        manager_holder.tv_huifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showText) {
                    return;
                }
                onCommentReplyClickListener.onCommentReplyClick(commentItemEntity.getName(), commentItemEntity.getId() + "");
            }
        });

        manager_holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showText) {
                    return;
                }
                // Delete passes only the entry ID, converted to a string.
                onCommentReplyClickListener.onCommentDelClick(commentItemEntity.getId() + "");
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_comment_items.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the inflated row, so
     * they are set before any bind runs.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_vip_flag)
        ImageView iv_vip_flag;
        @BindView(R.id.iv_ysj_flag)
        ImageView iv_ysj_flag;
        @BindView(R.id.iv_huifu_image)
        ImageView iv_huifu_image;
        @BindView(R.id.iv_comment_head)
        ImageView iv_comment_head;
        @BindView(R.id.tv_comment_name)
        TextView tv_comment_name;
        @BindView(R.id.tv_comment_creat_at)
        TextView tv_comment_creat_at;
        @BindView(R.id.tv_comment_content)
        TextView tv_comment_content;
        @BindView(R.id.tv_huifu)
        TextView tv_huifu;
        @BindView(R.id.tv_del)
        TextView tv_del;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnCommentClickListener {
        void onCommentClick(int position);
    }

    public interface OnCommentReplyClickListener {
        void onCommentReplyClick(String name, String id);
        void onCommentDelClick(String id);
    }

    /**
     * BufferType.SPANNABLE keeps the image spans that getSmiledText adds to the text.
     */
    private void displayTextView(TextView holder, String msgBodyText) {
        holder.setText(EaseSmileUtils.getSmiledText(context, msgBodyText), TextView.BufferType.SPANNABLE);
    }
}
