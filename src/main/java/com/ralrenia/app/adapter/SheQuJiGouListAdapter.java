/*
 * Binds organizations from a shared list into rows and keeps each entry's isFollow flag in step
 * with the follow button. A follow tap first checks for a login token. With one, the hosting
 * BaseActivity sends the request, the flag is changed on the entry at once and the row is rebound,
 * so the button redraws without waiting for a reply. Opening a home page records the tapped
 * position in static Constant fields shared with other screens.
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
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.SheQuJGBean;

import java.util.List;

/**
 * Horizontal row of organizations in the community feed (社区 → 机构), each with logo, name and a
 * follow button. A tap opens the organization's home page; the follow button follows at once and
 * asks before unfollowing, as the artist row next to it does.
 */
public class SheQuJiGouListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SheQuJGBean.DataList> list_jigou;

    public SheQuJiGouListAdapter(Context context, List<SheQuJGBean.DataList> list_jigou) {
        this.context = context;
        this.list_jigou = list_jigou;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shequ_jigou, parent, false);
        return new JiGouViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final JiGouViewHolder jigouHolder = (JiGouViewHolder) holder;
        final SheQuJGBean.DataList list = list_jigou.get(position);
        // A blank name shows as an empty string, which also overwrites text left by a recycled
        // row.
        jigouHolder.tv_jigou_name.setText(StringUtils.isBlank(list.getName()) ? "" : list.getName());
        if (!StringUtils.isBlank(list.getAvatar())) {
            GlideUtils.bigUserHead(context, list.getAvatar(), jigouHolder.iv_jigou_head);
        }
        // Any non-zero isFollow counts as followed; the helper is given the button's three views
        // to redraw.
        HanMoUtils.followSheQuZhiShi(context, jigouHolder.ll_guanzhu, jigouHolder.tv_guanzhu, jigouHolder.iv_guanzhu_image, list.getIsFollow() != 0);

        jigouHolder.ll_jigou_root.setOnClickListener(v -> {
            // The organization home writes the new follow state to FROME_JIGOU; the feed applies it
            // to this position on resume. 5 means "unchanged".
            Constant.FROME_JIGOU = 5;
            Constant.FROME_ARTIST_JIGOU_POSITION = position;
            // The id is turned into a string, and when getTemplate() is null or empty the template
            // "0" is passed instead.
            JumpToNewActivity.goJiGouHome(context, list.getId() + "", StringUtils.isEmpty(list.getTemplate()) ? "0" : list.getTemplate());
        });
        jigouHolder.ll_guanzhu.setOnClickListener(v -> {
            // Without a login token the tap only opens the login screen; isFollow and the row stay
            // unchanged.
            if (StringUtils.isBlank(BaseDate.getLogin_token(context))) {
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            // The context handed to this adapter must be a BaseActivity, since the follow request
            // is sent through it; any other kind of context makes this cast throw.
            final BaseActivity activity = (BaseActivity) context;
            if (list.getIsFollow() == 0) {
                // The flag is set to 1 right after the request is issued, without waiting for its
                // result. notifyItemChanged then rebinds the row so the button redraws from the
                // new value.
                activity.initFriendJiGouNew(list.getId() + "", true);
                list.setIsFollow(1);
                notifyItemChanged(position);
            } else {
                // Unfollowing happens only from the dialog's confirm callback. That callback
                // closes the dialog first, then sends the request and sets the flag to 0.
                BaseActivity.guanZhuDialogDialog(context, view -> {
                    BaseActivity.photoDialogCancel();
                    activity.initFriendJiGouNew(list.getId() + "", false);
                    list.setIsFollow(0);
                    notifyItemChanged(position);
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_jigou.size();
    }

    class JiGouViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_jigou_root)
        LinearLayout ll_jigou_root;
        @BindView(R.id.iv_jigou_head)
        ImageView iv_jigou_head;
        @BindView(R.id.tv_jigou_name)
        TextView tv_jigou_name;
        @BindView(R.id.ll_guanzhu)
        LinearLayout ll_guanzhu;
        @BindView(R.id.iv_guanzhu_image)
        ImageView iv_guanzhu_image;
        @BindView(R.id.tv_guanzhu)
        TextView tv_guanzhu;

        public JiGouViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
