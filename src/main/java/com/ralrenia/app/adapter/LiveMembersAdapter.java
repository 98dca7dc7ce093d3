/*
 * Lists the entries of a LiveMemberListBean with avatar, name, badge icons, fan and follow counts
 * and a follow control. onBindViewHolder fills a row from its DataList, chooses the follow button
 * look from isFollow and installs either an unfollow or a follow click handler on ll_guanzhu. Both
 * handlers check login through the hosting BaseActivity, report to the OnItemClickListener, update
 * follow state and fan count in the bean, then call notifyItemChanged so the next bind installs
 * the opposite handler. The context must be a BaseActivity.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.telvalio.base.been.LiveMemberListBean;

import java.util.List;

public class LiveMembersAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LiveMemberListBean.DataList> list_follow;
    private boolean isShowGuanZhu;
    /**
     * Only the value 3 is tested, and it shows tv_jiejin in every row.
     */
    private int type;

    public LiveMembersAdapter(Context context, List<LiveMemberListBean.DataList> list, boolean isShowGuanZhu, int type) {
        this.context = context;
        this.list_follow = list;
        this.isShowGuanZhu = isShowGuanZhu;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_members, viewGroup, false);
        return new FollowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final FollowHolder followHolder = (FollowHolder) viewHolder;
        final LiveMemberListBean.DataList followEntity = list_follow.get(position);
        GlideUtils.normalUserHead(context, followEntity.getAvatar(), followHolder.iv_follow_head);
        followHolder.tv_follow_name.setText(followEntity.getNickName());
        // With isShowGuanZhu set, the follow control is shown for each row whose ownerFlag is not
        // 1; without it the control is hidden in all rows.
        if (isShowGuanZhu) {
            followHolder.ll_guanzhu.setVisibility(View.VISIBLE);
            followHolder.ll_guanzhu.setVisibility(followEntity.getOwnerFlag() == 1 ? View.GONE : View.VISIBLE);
        } else {
            followHolder.ll_guanzhu.setVisibility(View.GONE);
        }
        followHolder.tv_jiejin.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        int isFollow = followEntity.getIsFollow();
        if (followEntity.getIsVip() == 1) {
            followHolder.iv_vip_flag.setVisibility(View.VISIBLE);
        } else {
            followHolder.iv_vip_flag.setVisibility(View.GONE);
        }
        UserTypeImageSetUtil.setImage(followHolder.iv_ysj_flag, followEntity.getUserType(),followEntity.getIsOrganArtist());
        // The user id travels as a String extra named user_id, made by appending an empty string
        // to the id.
        followHolder.iv_follow_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去主页
                context.startActivity(new Intent(context, UserHomeActivity.class).putExtra("user_id", followEntity.getUserId() + ""));
            }
        });

        // Counts are read from the bean, so the +1 and -1 edits made by the click handlers appear
        // here after notifyItemChanged.
        followHolder.tv_fensi.setText(StringNumToWan.getNum(followEntity.getFans()));
        followHolder.tv_guanzhu.setText(StringNumToWan.getNum(followEntity.getFollow()));
        // Made visible on every bind so that a holder last bound to an isFollow 2 row does not
        // keep the icon hidden.
        followHolder.iv_guanzhu.setVisibility(View.VISIBLE);
        // isFollow 0 draws the not-followed look and 1 the followed look; 2 draws followed, hides
        // the icon and labels the button 互相关注, and -1 hides the control.
        if (isFollow == 0) {
            isFriend = false;
            HanMoUtils.followUserHome(context, followHolder.ll_guanzhu, followHolder.tv_guanzhu_button, followHolder.iv_guanzhu, false);
        } else if (isFollow == 1) {
            isFriend = true;
            HanMoUtils.followUserHome(context, followHolder.ll_guanzhu, followHolder.tv_guanzhu_button, followHolder.iv_guanzhu, true);
        } else if (isFollow == 2) {
            isFriend = true;
            HanMoUtils.followUserHome(context, followHolder.ll_guanzhu, followHolder.tv_guanzhu_button, followHolder.iv_guanzhu, true);
            followHolder.iv_guanzhu.setVisibility(View.GONE);
            followHolder.tv_guanzhu_button.setText("互相关注");
        } else if (isFollow == -1) {
            // For -1 or any other value isFriend is not assigned, so the handler choice below uses
            // the value left by an earlier bind.
            followHolder.ll_guanzhu.setVisibility(View.GONE);
        }
        // The branch is chosen from isFriend at bind time; the callbacks pass that branch's state.
        if (isFriend) {
            followHolder.ll_guanzhu.setOnClickListener(new OnMultiClickListener() {

                @Override
                public void onMultiClick(View v) {
                    // 判断用户是否正常
                    if (!((BaseActivity) context).isLogin(context)) return;

                    ((BaseActivity) context).guanZhuDialogDialog(context, mView -> {
                        ((BaseActivity) context).photoDialogCancel();
                        // The unfollow path reports through onFollowClick with true, while the
                        // follow path reports through onFansClick with false.
                        onItemClickListener.onFollowClick(followEntity.getUserId() + "", true);
                        HanMoUtils.followUserHome(context, followHolder.ll_guanzhu, followHolder.tv_guanzhu_button, followHolder.iv_guanzhu, false);
                        followHolder.iv_guanzhu.setVisibility(View.VISIBLE);
                        // Example: a row with isFollow 2 and 10 fans becomes isFollow 0 with 9
                        // fans, and the rebind draws it as not followed with the follow handler.
                        followEntity.setIsFollow(0);
                        followEntity.setFans(followEntity.getFans() - 1);
                        notifyItemChanged(position);
                    });
                }
            });
        } else {
            followHolder.ll_guanzhu.setOnClickListener(new OnMultiClickListener() {

                @Override
                public void onMultiClick(View v) {
                    // 判断用户是否正常
                    if (!((BaseActivity) context).isLogin(context)) return;

                    onItemClickListener.onFansClick(followEntity.getUserId() + "", false);
                    HanMoUtils.followUserHome(context, followHolder.ll_guanzhu, followHolder.tv_guanzhu_button, followHolder.iv_guanzhu, true);
                    // Example: isFollow 0 with 9 fans becomes isFollow 1 with 10 fans, so a row
                    // that was mutual before unfollowing comes back as 1, not 2.
                    followEntity.setIsFollow(1);
                    followEntity.setFans(followEntity.getFans() + 1);
                    // The rebind redraws the row from the bean, replacing the view changes made
                    // just above and installing the unfollow handler.
                    notifyItemChanged(position);
                }
            });

        }

        followHolder.tv_jiejin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the row's getHuanxinUsername value to the listener. This view is shown
                // only when type is 3.
                onItemClickListener.onClickItem(followEntity.getHuanxinUsername());
            }
        });
    }

    /**
     * One field for the whole adapter. Each bind with isFollow 0, 1 or 2 writes it just before the
     * handler choice reads it, so it holds no per-row state.
     */
    private boolean isFriend = false;

    @Override
    public int getItemCount() {
        return list_follow.size();
    }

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
        @BindView(R.id.tv_jiejin)
        TextView tv_jiejin;
        @BindView(R.id.tv_fensi)
        TextView tv_fensi;
        @BindView(R.id.tv_guanzhu_button)
        TextView tv_guanzhu_button;
        @BindView(R.id.ll_guanzhu)
        LinearLayout ll_guanzhu;

        public FollowHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Must be called before any row is tapped, because every handler calls the listener directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onFollowClick(String id, boolean isAttention);

        void onFansClick(String id, boolean isAttention);

        void onClickItem(String username);
    }
}
