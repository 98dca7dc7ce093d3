/*
 * Shows video entries with a title, background thumbnail, topic tag, author or origin line, view
 * and comment counts, and a like icon that reflects favorite state. onBindViewHolder fills the
 * fixed views and hands the author block and the like and share wiring to initUserUse. Every tap
 * (row, avatar, like, share) is forwarded to the OnClickItem given through
 * setOnClickVeItemListener. That listener must be set before any tap, since each handler calls it
 * without a null check.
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
import com.ralrenia.app.entity.ThumbnailEntity;
import com.ralrenia.app.entity.User;
import com.ralrenia.app.entity.VideoEntity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.StringUtils;

import java.util.List;

public class HomeVideoAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VideoEntity> list_video;

    public HomeVideoAdapter(Context context, List<VideoEntity> list_video) {
        this.context = context;
        this.list_video = list_video;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_news_video, parent, false);

        VideoViewHolder videoViewHolder = new VideoViewHolder( inflate);
        return videoViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoholder= (VideoViewHolder) holder;
        final VideoEntity videoEntity = list_video.get(position);
        // Every entity needs a non-null thumbnail, because getUrl is called on it directly.
        ThumbnailEntity thumbnail = videoEntity.getThumbnail();
        videoholder.tv_video_tittle.setText( videoEntity.getTitle());
        GlideUtils.background(context,thumbnail.getUrl(),videoholder.iv_video_bg);

        // Both branches set visibility, so a recycled holder never keeps the previous row's topic
        // tag.
        if (videoEntity.getIs_topic() == 1){
            videoholder.tv_istopic.setVisibility(View.VISIBLE);
        }else{
            videoholder.tv_istopic.setVisibility(View.GONE);
        }

        initUserUse(videoholder.iv_useruse_head,videoholder.tv_useruse_name,videoholder.tv_useruse_eyes,videoholder.tv_useruse_chat,videoholder.tv_useruse_share, videoholder.tv_useruse_like,videoEntity,position);

        // The id is sent as a string, and position is the value captured when this row was bound.
        videoholder.ll_video_root.setOnClickListener(view ->{
            onClickItem.onClickVideoItem(""+videoEntity.getId(),videoEntity.getIs_topic(),position);
        });
    }

    @Override
    public int getItemCount() {
        return list_video.size();
    }

    /**
     * Settles the author line in three passes that can overwrite each other. First, a blank origin
     * shows the user's nickname and avatar, otherwise the origin text. Next, an admin user
     * switches to the fixed app name and logo. Last, a non-blank origin overrides again: the fixed
     * name gets the logo, and any other origin hides the avatar.
     */
    private void initUserUse(ImageView iv_useruse_head, TextView tv_useruse_name, TextView tv_useruse_eyes, TextView tv_useruse_chat, TextView tv_useruse_share, TextView tv_useruse_like, VideoEntity newsdata, int layoutPosition) {
        if (StringUtils.isBlank(newsdata.getOrigin())) {
            User user = newsdata.getUser();
            if (user != null) {
                tv_useruse_name.setText("" + user.getNickname());
                GlideUtils.smallUserHead(context, user.getAvatar(), iv_useruse_head);
                iv_useruse_head.setVisibility(View.VISIBLE);
                iv_useruse_head.setOnClickListener(view -> {
                    // The user is read again at tap time rather than captured, so the id comes
                    // from the entity's current user.
                    onClickItem.onClickVideoUserHeadItem(newsdata.getUser().getId());
                });
            }
        }else{
            LogUtil.i(""+newsdata.getTitle());
            iv_useruse_head.setVisibility(View.GONE);
            tv_useruse_name.setText(""+newsdata.getOrigin());
        }

        // Both drawables are set explicitly so recycled like views match this entry's favorite
        // flag (1 means selected).
        if (newsdata.getIs_favorite() == 1) {
            tv_useruse_like.setBackgroundResource(com.ralrenia.app.R.drawable.hm_icon_like_sel);
        } else {
            tv_useruse_like.setBackgroundResource(com.ralrenia.app.R.drawable.hm_icon_like);
        }
        tv_useruse_eyes.setText("" + newsdata.getViews());
        tv_useruse_chat.setText("" + newsdata.getComments() );
        //管理员
        User user = newsdata.getUser();
        if (user != null && user.getIs_admin() == 1) {

            tv_useruse_name.setVisibility(View.VISIBLE);
            iv_useruse_head.setVisibility(View.VISIBLE);
            tv_useruse_name.setText("青松艺苑");
            GlideUtils.normalUserHead(context, com.ralrenia.app.R.drawable.hm_app_logo, iv_useruse_head);

        }

        // This block runs after the admin block, so a non-blank origin decides the final name and
        // avatar even for an admin user.
        if (!StringUtils.isBlank(newsdata.getOrigin())){
            if (newsdata.getOrigin().equals("青松艺苑")){
                tv_useruse_name.setVisibility(View.VISIBLE);
                iv_useruse_head.setVisibility(View.VISIBLE);
                tv_useruse_name.setText("青松艺苑");
                GlideUtils.normalUserHead(context, com.ralrenia.app.R.drawable.hm_app_logo, iv_useruse_head);

            }else{
                tv_useruse_name.setVisibility(View.VISIBLE);
                iv_useruse_head.setVisibility(View.GONE);
                tv_useruse_name.setText(""+newsdata.getOrigin());

            }

        }
        // Like and share report the bind-time layoutPosition, not the entity id.
        tv_useruse_like.setOnClickListener(view ->
                onClickItem.onClickVideoLikeItem(layoutPosition));

        tv_useruse_share.setOnClickListener(view ->
                onClickItem.onClickVideoShareItem(layoutPosition));
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.ralrenia.app.R.id.ll_video_root)
        LinearLayout ll_video_root;
        @BindView(com.ralrenia.app.R.id.iv_video_bg)
        ImageView iv_video_bg;
        @BindView(com.ralrenia.app.R.id.tv_video_tittle)
        TextView tv_video_tittle;
        @BindView(com.ralrenia.app.R.id.iv_useruse_head)
        ImageView iv_useruse_head;
        @BindView(com.ralrenia.app.R.id.tv_useruse_name)
        TextView tv_useruse_name;
        @BindView(com.ralrenia.app.R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;
        @BindView(com.ralrenia.app.R.id.tv_useruse_chat)
        TextView tv_useruse_chat;
        @BindView(com.ralrenia.app.R.id.tv_useruse_share)
        TextView tv_useruse_share;
        @BindView(com.ralrenia.app.R.id.tv_useruse_like)
        TextView tv_useruse_like;
        @BindView(com.ralrenia.app.R.id.tv_istopic)
        TextView tv_istopic;

        public VideoViewHolder( View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
    /**
     * This is the listener used by every click handler in this adapter. It is set only through
     * setOnClickVeItemListener.
     */
    private OnClickItem onClickItem;

    public void setOnClickVeItemListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface OnClickItem {
        void onClickVideoItem(String id, int is_topic ,int position);
        void onClickVideoUserHeadItem(Long id);
        void onClickVideoLikeItem(int position);
        void onClickVideoShareItem(int position);

    }
}
