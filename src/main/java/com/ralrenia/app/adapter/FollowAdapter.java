/*
 * Shows followed users and organizations in a RecyclerView, one row per entry of the list passed
 * in, and lets each row toggle its follow state. onBindViewHolder reads the entry, fills the
 * avatar, name, badges and counts, and picks the follow-button look from isFollow and isFan. A tap
 * on the button first goes to the OnItemClickListener, then the entry itself is changed (isFollow,
 * fans) and notifyItemChanged rebinds the row from it. The context is cast to BaseActivity in the
 * click handlers, and the listener is called without a null check, so it must be set before any
 * tap.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.telvalio.base.been.GuanZhuListBean;

import java.util.List;

/**----------------------------------------------------------------------

 * @describe: (我的关注列表适配器)
 ------------------------------------------------------------------------- */
public class FollowAdapter extends RecyclerView.Adapter{
    /**
     * Used to inflate rows, load images and start activities, and cast to BaseActivity for the
     * login check and dialogs.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference, not copied: the click handlers write isFollow and fans straight into
     * these entries, so the caller sees the changes.
     */
    private List<GuanZhuListBean.DataList> list_follow;
    /**
     * Shared across all rows and overwritten on each bind for isFollow 0, 1 and 2; click handlers
     * read the itemIsFriend copy instead.
     */
    private boolean isFriend = false;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public FollowAdapter(Context context, List<GuanZhuListBean.DataList> list_follow) {
        this.context = context;
        this.list_follow = list_follow;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow, viewGroup, false);
        return new FollowHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Final copy so the click handlers can capture it; they keep the position from bind time.
        final int position = i;
        FollowHolder followHolder = (FollowHolder) viewHolder;
        final GuanZhuListBean.DataList followEntity = list_follow.get(position);
        GlideUtils.normalUserHead(context, followEntity.getAvatar(), followHolder.iv_follow_head);
        followHolder.tv_follow_name.setText(followEntity.getNickName());
        // Both branches set visibility because holders are reused and would otherwise keep the
        // last row's state.
        int ownerFlag = followEntity.getOwnerFlag();
        if (ownerFlag == 1) {
            followHolder.ll_guanzhu.setVisibility(View.GONE);//ownerFlag 为 1 时隐藏关注按钮
        } else {
            followHolder.ll_guanzhu.setVisibility(View.VISIBLE);
        }
        // Captured for the avatar click handlers, which pass the bind-time value to onClickItem.
        final int isFollow = followEntity.getIsFollow();
        if (followEntity.getIsVip() == 1) {
            followHolder.iv_vip_flag.setVisibility(View.VISIBLE);
        } else {
            followHolder.iv_vip_flag.setVisibility(View.GONE);
        }
        // Type 1 sets the badge through UserTypeImageSetUtil and opens UserHomeActivity; type 2
        // shows the hm_jigou badge and opens through goJiGouHome; for any other type neither the
        // badge nor the avatar click is set here.
        if (followEntity.getType() == 1) {
            UserTypeImageSetUtil.setImage(followHolder.iv_ysj_flag, followEntity.getUserType(),followEntity.getIsOrganArtist());
            followHolder.iv_follow_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClickItem(position,isFollow);
                    // The user id is turned into a string because the extra is read as a String.
                    context.startActivity(new Intent(FollowAdapter.this.context,UserHomeActivity.class).putExtra("user_id",""+followEntity.getUserId()));
                }
            });
        }else if (followEntity.getType() == 2) {
            followHolder.iv_ysj_flag.setVisibility(View.VISIBLE);
            followHolder.iv_ysj_flag.setImageResource(R.drawable.hm_jigou);
            followHolder.iv_follow_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClickItem(position,isFollow);
                    JumpToNewActivity.goJiGouHome(context, followEntity.getOrganId(), followEntity.getTemplate());
                }
            });
        }
        followHolder.tv_fensi.setText(StringNumToWan.getNum(followEntity.getFans()));
        followHolder.tv_guanzhu.setText(StringNumToWan.getNum(followEntity.getFollow()));
        // Reset to visible on every bind because the mutual-follow cases below hide it on reused
        // holders.
        followHolder.iv_guanzhu.setVisibility(View.VISIBLE);
        // Example: isFollow 1 with isFan 1 draws the followed button, hides the icon and sets
        // "互相关注"; isFollow 2 does the same whatever isFan is; isFollow 0 draws the unfollowed
        // button.
        if (isFollow == 0) {
            isFriend = false;
            HanMoUtils.followUserHome(context, followHolder.ll_guanzhu, followHolder.tv_guanzhu_button, followHolder.iv_guanzhu, isFriend);
        } else if (isFollow == 1) {
            isFriend = true;
            HanMoUtils.followUserHome(context, followHolder.ll_guanzhu, followHolder.tv_guanzhu_button, followHolder.iv_guanzhu, isFriend);
            if (followEntity.getIsFan() == 1) {
                followHolder.iv_guanzhu.setVisibility(View.GONE);
                followHolder.tv_guanzhu_button.setText("互相关注");
            }

        } else if (isFollow == 2) {
            isFriend = true;
            HanMoUtils.followUserHome(context, followHolder.ll_guanzhu, followHolder.tv_guanzhu_button, followHolder.iv_guanzhu, isFriend);
            followHolder.iv_guanzhu.setVisibility(View.GONE);
            followHolder.tv_guanzhu_button.setText("互相关注");
        } else if (isFollow == -1) {
            followHolder.ll_guanzhu.setVisibility(View.GONE);
        }
        // 绑定时的关注状态，避免点击时读到其他条目写入的字段值
        final boolean itemIsFriend = isFriend;
        // A followed row asks for confirmation before unfollowing; an unfollowed row follows on
        // the first tap.
        if (isFriend) {
            followHolder.ll_guanzhu.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Without login the tap ends here, leaving the entry and the row unchanged.
                    if (!((BaseActivity)context).isLogin(context)){
                        return;
                    }
                    ((BaseActivity)context).guanZhuDialogDialog(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((BaseActivity)context).photoDialogCancel();
                            // The dialog is dismissed first, then the listener gets the bind-time
                            // follow state, which is true on this path.
                            onItemClickListener.onFollowClick(followEntity.getType(),followEntity.getOrganId(),""+followEntity.getUserId(),itemIsFriend);
                            HanMoUtils.followUserHome(context, followHolder.ll_guanzhu, followHolder.tv_guanzhu_button, followHolder.iv_guanzhu, false);
                            followHolder.iv_guanzhu.setVisibility(View.VISIBLE);
                            // The entry is updated locally: with fans at 10 it becomes 9 and
                            // isFollow 0, so the rebind below takes the unfollowed branch.
                            followEntity.setIsFollow(0);
                            int fans = followEntity.getFans();
                            followEntity.setFans(--fans);
                            notifyItemChanged(position);
                        }
                    });

                }
            });
        } else {
            // Read at bind time and used to decide whether a new follow becomes mutual.
            final int isFan = followEntity.getIsFan();
            followHolder.ll_guanzhu.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (!((BaseActivity)context).isLogin(context)){
                        return;
                    }
                    // The listener gets false here, the bind-time follow state of this row.
                    onItemClickListener.onFansClick(followEntity.getType(),followEntity.getOrganId(), ""+followEntity.getUserId(), itemIsFriend);
                    HanMoUtils.followUserHome(context, followHolder.ll_guanzhu, followHolder.tv_guanzhu_button, followHolder.iv_guanzhu, true);
                    // Example: with isFan 1 and fans 5 the entry ends as isFollow 2 and fans 6;
                    // with isFan 0 it ends as isFollow 1 and fans 6.
                    followEntity.setIsFollow(1);
                    if (isFan == 1) {
                        followHolder.iv_guanzhu.setVisibility(View.GONE);
                        followHolder.tv_guanzhu_button.setText("互相关注");
                        followEntity.setIsFollow(2);
                    }
                    followEntity.setFans(followEntity.getFans() + 1);
                    notifyItemChanged(position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list_follow.size();
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binding class; the returned
     * Unbinder is not kept.
     */
    class FollowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_guanzhu)
        ImageView iv_guanzhu;
        @BindView(R.id.iv_ysj_flag)
        ImageView iv_ysj_flag;
        @BindView(R.id.iv_vip_flag)
        ImageView iv_vip_flag;
        @BindView(R.id.iv_follow_head)
        ImageView iv_follow_head;
        @BindView(R.id.tv_follow_name)
        TextView tv_follow_name;
        @BindView(R.id.tv_guanzhu)
        TextView tv_guanzhu;
        @BindView(R.id.tv_fensi)
        TextView tv_fensi;
        @BindView(R.id.tv_guanzhu_button)
        TextView tv_guanzhu_button;
        @BindView(R.id.ll_guanzhu)
        LinearLayout ll_guanzhu;

        public FollowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * onFollowClick fires after an unfollow is confirmed, onFansClick on a direct follow, and
     * onClickItem on an avatar tap before navigation.
     */
    public interface OnItemClickListener {
        void onFollowClick(int type,String organId, String userId, boolean isFang);
        void onFansClick(int type,String organId,String userId, boolean isFang);
        void onClickItem(int position,int isFollow);
    }

}
