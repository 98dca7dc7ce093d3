/*
 * Shows a list of comments in a RecyclerView, with avatar, name, time, like count, emoji-parsed
 * text and up to three reply previews in each row. The caller supplies the list and two listener
 * interfaces. onBindViewHolder fills a CommentViewHolder from one DataList and wires its clicks:
 * like, reply and delete go back through the listeners, while the user, organ and reply-detail
 * screens are opened directly. The type code and the showText flag decide which reply and delete
 * controls appear. Both listeners must be set before a user taps the controls that call them.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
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
import com.ralrenia.app.ui.activity.CommentReplyDetailActivity;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.telvalio.base.been.SheQuCommnetListBean;

import java.util.List;

public class SheQuCommentAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Screen code: 1101 and 1104 hide the reply and delete controls, and 1101 also hides the reply
     * row of comments the user does not own. It is passed on to the reply detail screen.
     */
    private int type;
    private boolean showText;//只做评论显示，隐藏评论框下面的icon
    /**
     * Held by reference, not copied, so the caller's later changes to this list show up once the
     * adapter is notified.
     */
    List<SheQuCommnetListBean.DataList> list_comment_items;
    private SheQuCommentAdapter.OnCommentReplyClickListener onCommentReplyClickListener;
    private SheQuCommentAdapter.OnCommentClickListener onCommentClickListener;

    public void setOnCommentReplyClickListener(SheQuCommentAdapter.OnCommentReplyClickListener onCommentReplyClickListener) {
        this.onCommentReplyClickListener = onCommentReplyClickListener;
    }

    public void setOnCommentClickListener(SheQuCommentAdapter.OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public SheQuCommentAdapter(Context mContext, List<SheQuCommnetListBean.DataList> list_comment_items, int type, boolean showText) {
        this.context = mContext;
        this.list_comment_items = list_comment_items;
        this.type = type;
        this.showText = showText;
    }

    /**
     * Leaves showText at its default of false, so only type decides whether the reply and delete
     * controls are hidden.
     */
    public SheQuCommentAdapter(Context mContext, List<SheQuCommnetListBean.DataList> list_comment_items, int type) {
        this.context = mContext;
        this.list_comment_items = list_comment_items;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever viewType is. attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shequ_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only returns CommentViewHolder.
        CommentViewHolder holderMy = (CommentViewHolder) holder;
        SheQuCommnetListBean.DataList commentItemEntity = list_comment_items.get(position);
        GlideUtils.normalUserHead(context, commentItemEntity.getAvatar(), holderMy.iv_comment_head);
        holderMy.tv_comment_name.setText(commentItemEntity.getNickname());
        holderMy.tv_comment_creat_at.setText(commentItemEntity.getDateline());
        // Content goes through displayTextView, so emoji codes become images and line breaks
        // become spaces.
        displayTextView(holderMy.tv_comment_content, commentItemEntity.getContent());
        List<SheQuCommnetListBean.ReplyList> replyList = commentItemEntity.getReplyList();
        // Only an isVip of exactly 1 shows the badge; any other value hides it.
        if (commentItemEntity.getIsVip() == 1) {
            holderMy.iv_vip_flag.setVisibility(View.VISIBLE);
        } else {
            holderMy.iv_vip_flag.setVisibility(View.GONE);
        }
        UserTypeImageSetUtil.setImage(holderMy.iv_ysj_flag, commentItemEntity.getUserType(), commentItemEntity.getIsOrganArtist());
        // Replies past the third are skipped. tv_reply1 to tv_reply3 are hidden first and made
        // visible only for the replies shown.
        holderMy.tv_reply1.setVisibility(View.GONE);
        holderMy.tv_reply2.setVisibility(View.GONE);
        holderMy.tv_reply3.setVisibility(View.GONE);
        // An empty reply list hides the whole reply block.
        if (ListUtils.isEmpty(replyList)) {
            holderMy.ll_re_huifu.setVisibility(View.GONE);
        } else {
            holderMy.ll_re_huifu.setVisibility(View.VISIBLE);
            for (int i = 0; i < replyList.size(); i++) {
                String name;
                String html;
                SheQuCommnetListBean.ReplyList replyListBean = replyList.get(i);
                String repleName = replyListBean.getReplyName();
                String nickName = replyListBean.getName();
                String content = replyListBean.getContent();
                // Default form for a direct reply: a bold name, a full-width colon, then the
                // content, all in #333333.
                html = "<font color=\"#333333\" face=\"verdana\"><b>" + nickName + "：</b></font><font color=\"#333333\">" + content + "</font>";
                // When a reply names another person, the line becomes name 回复 replyName： content.
                // For example, name A, replyName B and content hi give A回复B：hi. Here name is the
                // same getName value as nickName.
                if (!StringUtils.isEmpty(repleName)) {
                    name = replyListBean.getName();
                    html = "<font color=\"#333333\" face=\"verdana\"><b>" + name + "</b></font><font color=\"#333333\">回复</font><font color=\"#333333\" face=\"verdana\"><b>" + repleName + "：</b></font><font color=\"#333333\">" + content + "</font>";
                }
                // Only indexes 0 to 2 are placed. Later entries still get their HTML built but are
                // never shown.
                if (i == 0) {
                    holderMy.tv_reply1.setVisibility(View.VISIBLE);
                    holderMy.tv_reply1.setText(Html.fromHtml(html));
                } else if (i == 1) {
                    holderMy.tv_reply2.setVisibility(View.VISIBLE);
                    holderMy.tv_reply2.setText(Html.fromHtml(html));
                } else if (i == 2) {
                    holderMy.tv_reply3.setVisibility(View.VISIBLE);
                    holderMy.tv_reply3.setText(Html.fromHtml(html));
                }
            }
        }
        int replyCount = commentItemEntity.getReplyCount();
        // The link uses the server's replyCount, not replyList.size(). For a replyCount of 12 it
        // reads 查看全部12条回复; for 3 it is hidden.
        if (replyCount > 3) {
            holderMy.tv_more_three.setText("查看全部" + replyCount + "条回复");
            holderMy.tv_more_three.setVisibility(View.VISIBLE);
        } else {
            holderMy.tv_more_three.setVisibility(View.GONE);
        }

        // A like count of zero shows empty text instead of 0; other counts are formatted by
        // StringNumToWan.
        if (commentItemEntity.getPraises() != 0) {
            holderMy.tv_comment_like.setText(StringNumToWan.getNum(commentItemEntity.getPraises()));
        } else {
            holderMy.tv_comment_like.setText("");
        }
        // Reset to visible first because an earlier bind of this holder may have hidden it.
        holderMy.ll_huifu.setVisibility(View.VISIBLE);
        // Delete shows only for the user's own comment (ownerFlag 1). For someone else's comment
        // on a 1101 screen, the whole reply row is hidden as well.
        if (commentItemEntity.getOwnerFlag() == 1) {
            holderMy.tv_del.setVisibility(View.VISIBLE);
        } else {
            if (type == 1101) {
                holderMy.ll_huifu.setVisibility(View.GONE);
            }
            holderMy.tv_del.setVisibility(View.GONE);
        }
        // This runs after the owner branch and overrides it. On a 1104 screen an owned comment
        // still loses its delete control, and the reply icon and text are hidden, while ll_huifu
        // stays visible.
        if (type == 1101 || type == 1104 || showText) {
            holderMy.iv_huifu_image.setVisibility(View.GONE);
            holderMy.tv_huifu.setVisibility(View.GONE);
            holderMy.tv_del.setVisibility(View.GONE);
        }
        // Sets the like view's liked state from isPraise, with 1 meaning liked.
        HanMoUtils.thumbsUpHm(context, holderMy.tv_comment_like, commentItemEntity.getIsPraise() == 1);
        // Passes the position captured at bind time. The listener is called without a null check,
        // so onCommentClickListener must be set before a like is tapped.
        holderMy.tv_comment_like.setOnClickListener(view -> {
            onCommentClickListener.onCommentClick(position);
        });
        holderMy.iv_comment_head.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Subject type 2901 opens the organ home page with organId and template. Any other
                // type opens UserHomeActivity with the user_id extra.
                if (commentItemEntity.getSubjectType() == 2901) {
                    JumpToNewActivity.goJiGouHome(context, commentItemEntity.getOrganId() + "", commentItemEntity.getTemplate());
                } else {
                    Intent intent = new Intent(context, UserHomeActivity.class);
                    intent.putExtra("user_id", commentItemEntity.getUserId());
                    context.startActivity(intent);
                }
            }
        });
        // The reply icon and the reply text do the same thing: each sends the commenter's
        // nickname, the comment id as a string and the bind position.
        holderMy.iv_huifu_image.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onCommentReplyClickListener.onCommentReplyClick(commentItemEntity.getNickname(), commentItemEntity.getId() + "", position);
            }
        });
        holderMy.tv_huifu.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onCommentReplyClickListener.onCommentReplyClick(commentItemEntity.getNickname(), commentItemEntity.getId() + "", position);
            }
        });
        holderMy.tv_del.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Uses getLayoutPosition at tap time instead of the captured position, so the
                // value matches the row's current place after earlier removals.
                onCommentReplyClickListener.onCommentDelClick(commentItemEntity.getId() + "", holderMy.getLayoutPosition());
            }
        });
        holderMy.ll_re_huifu.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The detail screen gets the comment id under "chatEntity", together with this
                // adapter's type, showText and the commenter's userId.
                context.startActivity(new Intent(context, CommentReplyDetailActivity.class).putExtra("chatEntity", commentItemEntity.getId() + "").putExtra("type", type).putExtra("showText", showText)
                        .putExtra("userId", commentItemEntity.getUserId()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Follows the shared list's size at the moment of the call.
        return list_comment_items.size();
    }

    public interface OnCommentReplyClickListener {
        /**
         * replyName receives the comment author's nickname and dataId the comment id as text.
         */
        void onCommentReplyClick(String replyName, String dataId, int position);

        /**
         * postion is the holder's layout position at tap time, unlike the bind-time position
         * passed to onCommentReplyClick.
         */
        void onCommentDelClick(String dataId, int postion);

    }

    public interface OnCommentClickListener {
        void onCommentClick(int position);
    }

    /**
     * 显示带表情的文本，换行替换为空格
     *
     * @param textView
     * @param content
     */
    private void displayTextView(TextView textView, String content) {
        // Each newline becomes four spaces, so the text shows as one run. content must not be
        // null.
        content = content.replace("\n", "    ");
        // EaseSmileUtils turns emoji codes in the text into image spans, and BufferType.SPANNABLE
        // keeps those spans when the text is set.
        Spannable span = EaseSmileUtils.getSmiledText(context, content);
        textView.setText(span, TextView.BufferType.SPANNABLE);
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position. onCreateViewHolder ignores viewType and still inflates the one layout.
        return position;
    }

    /**
     * Holds the views of one row. The fields are package-private so the generated binding class
     * can assign them.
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
        @BindView(R.id.tv_comment_like)
        TextView tv_comment_like;
        @BindView(R.id.tv_comment_content)
        TextView tv_comment_content;
        @BindView(R.id.tv_huifu)
        TextView tv_huifu;
        @BindView(R.id.tv_reply1)
        TextView tv_reply1;
        @BindView(R.id.tv_reply2)
        TextView tv_reply2;
        @BindView(R.id.tv_reply3)
        TextView tv_reply3;
        @BindView(R.id.tv_more_three)
        TextView tv_more_three;
        @BindView(R.id.tv_del)
        TextView tv_del;
        @BindView(R.id.ll_re_huifu)
        LinearLayout ll_re_huifu;
        @BindView(R.id.ll_huifu)
        LinearLayout ll_huifu;

        public CommentViewHolder(View itemView) {

            super(itemView);
            // Fills the @BindView fields through
            // SheQuCommentAdapter$CommentViewHolder_ViewBinding, which throws if any id is missing
            // from the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
