/*
 * Feeds a RecyclerView list of posts, choosing a row layout from each ChatEntity's type and
 * filling it from the entity and its poster. getItemViewType returns the entity type, and
 * onCreateViewHolder maps that value to a layout and holder class. onBindViewHolder switches on
 * the same value and casts the holder, so the two switches must agree. The status given at
 * construction changes which controls image rows show. Clicks leave through the
 * OnClickChatListener set with setOnClickChatListener, carrying either the tapped entity or its
 * bound position.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.entity.AttachEntity;
import com.ralrenia.app.entity.ChatEntity;
import com.ralrenia.app.entity.User;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.banner.MZBannerView;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and each bind
 * branch casts to its concrete holder class.
 */
public class TieZiAdapter extends RecyclerView.Adapter {
    /**
     * Receives every row click. The click lambdas read this field when a tap happens, not at bind
     * time, and call it without a null check, so it must be set before the user can tap a row.
     */
    private OnClickChatListener onClickChatListener;

    public void setOnClickChatListener(OnClickChatListener onClickChatListener) {
        this.onClickChatListener = onClickChatListener;
    }

    private Context context;
    /**
     * Stored as passed rather than copied. The adapter reads it on every count, type and bind
     * call, so changes the caller makes show up once the RecyclerView is notified.
     */
    private List<ChatEntity> list_chat;
    /**
     * Only image rows read this. A value of 9 shows tv_wei_tongguo. A value of 10 hides the delete
     * icon and shows the view and comment counts. Any other value shows the icon and hides the
     * counts.
     */
    private int status = 0;

    public TieZiAdapter(Context context, List<ChatEntity> list_chat, int status) {
        this.context = context;
        this.list_chat = list_chat;
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each viewType gets the holder that onBindViewHolder casts to for that type.
        switch (viewType) {
            // viewType is the entity's getType() value; 1, 2, 3 and 70 each have their own layout.
            case 1:
                return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_artist_video_click, parent, false));
            case 2:
                return new VoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_artist_voice_click, parent, false));
            case 3:
                return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_artist_text_click, parent, false));
            case 70:
                return new NewsBannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_base_banner, parent, false));
        }
        // Every other type, 0 included, falls through to the image layout. A type outside 0–3 and
        // 70 therefore gets an image holder that onBindViewHolder leaves unfilled. parent is
        // passed only for layout params, and attachToRoot is false because RecyclerView adds the
        // row itself.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_artist_image_click, parent, false);
        return new ImageViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // chat is final so the click lambdas can hold it. position is captured the same way, so
        // friend and like callbacks get the index the row was bound at.
        final ChatEntity chat = list_chat.get(position);
        List<AttachEntity> attach = chat.getAttach();
        final User user = chat.getUser();
        // Branches on the same value getItemViewType returned, so each cast below matches the
        // holder onCreateViewHolder built for that value.
        switch (chat.getType()) {
            case 0:
                final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // Image rows are filled in this order: header fields, status-driven controls,
                // counts, follow state, then attachments or text. The own-post and admin overrides
                // come last so they take precedence over the follow setup.
                GlideUtils.normalUserHead(context, user.getAvatar(), imageViewHolder.iv_chat_head);
                // Concatenating with "" hands setText a String; a null value shows as the text
                // "null".
                imageViewHolder.tv_chat_name.setText(user.getNickname() + "");
                imageViewHolder.tv_chat_time.setText(chat.getCreated_at_alias() + "");
                imageViewHolder.tv_chat_tittle.setText(chat.getTitle() + "");
                if (status == 9) {
                    imageViewHolder.tv_wei_tongguo.setVisibility(View.VISIBLE);
                } else {
                    imageViewHolder.tv_wei_tongguo.setVisibility(View.GONE);
                }

                if (status == 10) {
                    imageViewHolder.iv_chat_del.setVisibility(View.GONE);
                    imageViewHolder.tv_useruse_eyes.setVisibility(View.VISIBLE);
                    imageViewHolder.tv_useruse_chat.setVisibility(View.VISIBLE);
                } else {
                    imageViewHolder.iv_chat_del.setVisibility(View.VISIBLE);
                    imageViewHolder.tv_useruse_eyes.setVisibility(View.GONE);
                    imageViewHolder.tv_useruse_chat.setVisibility(View.GONE);
                }
                imageViewHolder.iv_chat_del.setOnClickListener(view -> {
                    onClickChatListener.onClickLikeListener(position);
                });

                // With no category, tv_chat_tag is left untouched.
                if (chat.getCategory() != null) {
                    imageViewHolder.tv_chat_tag.setText(chat.getCategory().getTitle() + "");
                }
                imageViewHolder.tv_useruse_eyes.setText(chat.getViews() + "");
                imageViewHolder.tv_useruse_chat.setText(chat.getComments() + "");
                imageViewHolder.tv_useruse_like.setOnClickListener(view -> {
                    onClickChatListener.onClickLikeListener(position);
                });

                // The last argument is true only when getIs_friends() is 1. HanMoUtils.follow
                // receives it along with the follow container and its label.
                HanMoUtils.follow(context, imageViewHolder.ll_chat_friend, imageViewHolder.tv_chat_friend, user.getIs_friends() == 1);
                imageViewHolder.ll_chat_friend.setOnClickListener(view -> {
                    onClickChatListener.onClickFriendListener(position);
                });

                // With attachments, the image block replaces the text body; with none, the text
                // body is shown instead.
                if (!ListUtils.isEmpty(attach)) {
                    imageViewHolder.ll_chat_image.setVisibility(View.VISIBLE);
                    imageViewHolder.tv_chat_content.setVisibility(View.GONE);
                    // One attachment fills the single large image, loaded with fitCenter.
                    if (attach.size() == 1) {
                        imageViewHolder.iv_chat_image_one.setVisibility(View.VISIBLE);
                        imageViewHolder.rl_exinfo_list_image.setVisibility(View.VISIBLE);
                        GlideUtils.fitCenter(context, attach.get(0).getUrl(), imageViewHolder.iv_chat_image_one);
                    } else if (attach.size() == 2) {
                        imageViewHolder.ll_chat_image_three.setVisibility(View.VISIBLE);
                        GlideUtils.square(context, attach.get(0).getUrl(), imageViewHolder.iv_chat_image_three_left);
                        GlideUtils.square(context, attach.get(1).getUrl(), imageViewHolder.iv_chat_image_three_cent);
                        imageViewHolder.iv_chat_image_three_right.setVisibility(View.INVISIBLE);

                    } else if (attach.size() >= 3) {
                        imageViewHolder.ll_chat_image_three.setVisibility(View.VISIBLE);
                        GlideUtils.square(context, attach.get(0).getUrl(), imageViewHolder.iv_chat_image_three_left);
                        GlideUtils.square(context, attach.get(1).getUrl(), imageViewHolder.iv_chat_image_three_cent);
                        GlideUtils.square(context, attach.get(2).getUrl(), imageViewHolder.iv_chat_image_three_right);
                    }
                } else {
                    imageViewHolder.ll_chat_image.setVisibility(View.GONE);
                    imageViewHolder.tv_chat_content.setVisibility(View.VISIBLE);
                    imageViewHolder.tv_chat_content.setText(chat.getText() + "");
                }

                // Tapping the row body reports the entity itself, not its position.
                imageViewHolder.ll_text_root.setOnClickListener(view -> {
                    onClickChatListener.onClickTextListener(chat);
                });

                // A non-blank session id must parse as a long, or Long.parseLong throws
                // NumberFormatException. When it equals the poster's id, the follow control is
                // hidden.
                if (!StringUtils.isBlank(BaseDate.getSessionId(context))) {
                    if (user.getId() == Long.parseLong(BaseDate.getSessionId(context))) {
                        imageViewHolder.ll_chat_friend.setVisibility(View.GONE);
                    }
                }
                if (user != null) {
                    // When getIs_admin() is 1, the follow control is hidden and the name and
                    // avatar are replaced with a fixed name and the app logo. This overwrites what
                    // the header steps set earlier in the branch.
                    if (user.getIs_admin() == 1) {
                        imageViewHolder.ll_chat_friend.setVisibility(View.GONE);
                        imageViewHolder.tv_chat_name.setText("示例官方");
                        GlideUtils.normalUserHead(context, R.drawable.hm_app_logo, imageViewHolder.iv_chat_head);
                    }
                }
                break;
            case 3:
                // Text rows have no bound views, so nothing is filled in.
                final TextViewHolder textViewHolder = (TextViewHolder) holder;
                break;
            case 2:
                final VoiceViewHolder voiceViewHolder = (VoiceViewHolder) holder;
                // The label is the first attachment's getTime() followed by a double-quote mark,
                // so 12 gives 12". With no attachments it reads 0".
                if (!ListUtils.isEmpty(attach)) {
                    voiceViewHolder.tv_chat_voice_time.setText(attach.get(0).getTime() + "\"");
                } else {
                    voiceViewHolder.tv_chat_voice_time.setText("0\"");
                }
                GlideUtils.normalUserHead(context, user.getAvatar(), voiceViewHolder.iv_chat_head);
                voiceViewHolder.tv_chat_name.setText(user.getNickname() + "");
                voiceViewHolder.tv_chat_time.setText(chat.getCreated_at_alias() + "");
                voiceViewHolder.tv_chat_tittle.setText(chat.getTitle() + "");

                if (chat.getCategory() != null) {
                    voiceViewHolder.tv_chat_tag.setText(chat.getCategory().getTitle() + "");
                }
                voiceViewHolder.tv_useruse_eyes.setText(chat.getViews() + "");
                voiceViewHolder.tv_useruse_chat.setText(chat.getComments() + "");
                voiceViewHolder.tv_useruse_like.setOnClickListener(view -> {
                    onClickChatListener.onClickLikeListener(position);
                });

                HanMoUtils.follow(context, voiceViewHolder.ll_chat_friend, voiceViewHolder.tv_chat_friend, user.getIs_friends() == 1);
                voiceViewHolder.ll_chat_friend.setOnClickListener(view -> {
                    onClickChatListener.onClickFriendListener(position);
                });

                // A tap anywhere on the voice row reports the entity through onClickVoiceListener.
                voiceViewHolder.ll_voice_root.setOnClickListener(view -> {
                    onClickChatListener.onClickVoiceListener(chat);
                });

                // Same session check as image rows: the follow control is hidden when the session
                // id equals the poster's id.
                if (!StringUtils.isBlank(BaseDate.getSessionId(context))) {
                    if (user.getId() == Long.parseLong(BaseDate.getSessionId(context))) {
                        voiceViewHolder.ll_chat_friend.setVisibility(View.GONE);
                    }
                }
                if (user != null) {
                    if (user.getIs_admin() == 1) {
                        voiceViewHolder.ll_chat_friend.setVisibility(View.GONE);
                        voiceViewHolder.tv_chat_name.setText("示例官方");
                        GlideUtils.normalUserHead(context, R.drawable.hm_app_logo, voiceViewHolder.iv_chat_head);
                    }
                }
                break;
            case 1:
                final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                GlideUtils.normalUserHead(context, user.getAvatar(), videoViewHolder.iv_chat_head);
                videoViewHolder.tv_chat_name.setText(user.getNickname() + "");
                videoViewHolder.tv_chat_time.setText(chat.getCreated_at_alias() + "");
                videoViewHolder.tv_chat_tittle.setText(chat.getTitle() + "");

                if (chat.getCategory() != null) {
                    videoViewHolder.tv_chat_tag.setText(chat.getCategory().getTitle() + "");
                }
                videoViewHolder.tv_useruse_eyes.setText(chat.getViews() + "");
                videoViewHolder.tv_useruse_chat.setText(chat.getComments() + "");
                videoViewHolder.tv_useruse_like.setOnClickListener(view -> {
                    onClickChatListener.onClickLikeListener(position);
                });

                HanMoUtils.follow(context, videoViewHolder.ll_chat_friend, videoViewHolder.tv_chat_friend, user.getIs_friends() == 1);
                videoViewHolder.ll_chat_friend.setOnClickListener(view -> {
                    onClickChatListener.onClickFriendListener(position);
                });

                // The thumbnail comes from the first attachment. A blank thumbnail URL, or no
                // attachments at all, falls back to the default horizontal drawable.
                if (!ListUtils.isEmpty(attach)) {
                    String thumailurl = chat.getAttach().get(0).getThumailurl();
                    if (!StringUtils.isBlank(thumailurl)) {
                        GlideUtils.horizontal(context, thumailurl, videoViewHolder.iv_chat_video);
                    } else {
                        videoViewHolder.iv_chat_video.setImageResource(R.drawable.hm_bg_default_horizontal);
                    }
                } else {
                    videoViewHolder.iv_chat_video.setImageResource(R.drawable.hm_bg_default_horizontal);
                }

                // A tap on the video row reports the entity through onClickVideoListener.
                videoViewHolder.ll_video_root.setOnClickListener(view -> {
                    onClickChatListener.onClickVideoListener(chat);
                });

                if (!StringUtils.isBlank(BaseDate.getSessionId(context))) {
                    if (user.getId() == Long.parseLong(BaseDate.getSessionId(context))) {
                        videoViewHolder.ll_chat_friend.setVisibility(View.GONE);
                    }
                }
                // Admin posters get the fixed name and app logo here too, after the follow setup
                // so the control stays hidden.
                if (user != null) {
                    if (user.getIs_admin() == 1) {
                        videoViewHolder.ll_chat_friend.setVisibility(View.GONE);
                        videoViewHolder.tv_chat_name.setText("示例官方");
                        GlideUtils.normalUserHead(context, R.drawable.hm_app_logo, videoViewHolder.iv_chat_head);
                    }
                }
                break;
            case 70://Banner
                // Banner rows are created with an MZBannerView, but nothing is set on it here.
                final NewsBannerViewHolder mBannerViewHolder = (NewsBannerViewHolder) holder;
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the entity's type unchanged; this value becomes the viewType onCreateViewHolder
        // receives.
        return list_chat.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list_chat.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever rows before it are
        // inserted or removed.
        return position;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_exinfo_list_image)
        RelativeLayout rl_exinfo_list_image;
        @BindView(R.id.tv_chat_tag)
        TextView tv_chat_tag;
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;
        @BindView(R.id.tv_wei_tongguo)
        TextView tv_wei_tongguo;
        @BindView(R.id.ll_text_root)
        LinearLayout ll_text_root;
        @BindView(R.id.iv_chat_head)
        ImageView iv_chat_head;
        @BindView(R.id.iv_chat_del)
        ImageView iv_chat_del;
        @BindView(R.id.tv_chat_name)
        TextView tv_chat_name;
        @BindView(R.id.tv_chat_time)
        TextView tv_chat_time;
        @BindView(R.id.tv_chat_tittle)
        TextView tv_chat_tittle;

        @BindView(R.id.iv_chat_image_one)
        ImageView iv_chat_image_one;

        @BindView(R.id.iv_chat_image_two_left)
        ImageView iv_chat_image_two_left;
        @BindView(R.id.iv_chat_image_two_right)
        ImageView iv_chat_image_two_right;

        @BindView(R.id.iv_chat_image_three_left)
        ImageView iv_chat_image_three_left;
        @BindView(R.id.iv_chat_image_three_right)
        ImageView iv_chat_image_three_right;
        @BindView(R.id.iv_chat_image_three_cent)
        ImageView iv_chat_image_three_cent;

        @BindView(R.id.ll_chat_image_two)
        LinearLayout ll_chat_image_two;
        @BindView(R.id.ll_chat_image_three)
        LinearLayout ll_chat_image_three;

        @BindView(R.id.tv_chat_content)
        TextView tv_chat_content;
        @BindView(R.id.ll_chat_image)
        LinearLayout ll_chat_image;

        @BindView(R.id.ll_chat_friend)
        LinearLayout ll_chat_friend;
        @BindView(R.id.tv_chat_friend)
        TextView tv_chat_friend;


        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        public TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 2; tv_chat_voice_time carries the duration label and ll_voice_root takes the
     * row click.
     */
    class VoiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chat_tag)
        TextView tv_chat_tag;
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;
        @BindView(R.id.ll_voice_root)
        LinearLayout ll_voice_root;
        @BindView(R.id.iv_chat_head)
        ImageView iv_chat_head;
        @BindView(R.id.tv_chat_name)
        TextView tv_chat_name;
        @BindView(R.id.tv_chat_time)
        TextView tv_chat_time;
        @BindView(R.id.tv_chat_tittle)
        TextView tv_chat_tittle;

        @BindView(R.id.ll_chat_friend)
        LinearLayout ll_chat_friend;
        @BindView(R.id.tv_chat_friend)
        TextView tv_chat_friend;

        @BindView(R.id.tv_chat_voice_time)
        TextView tv_chat_voice_time;

        public VoiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 1; iv_chat_video shows the thumbnail and ll_video_root takes the row click.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chat_tag)
        TextView tv_chat_tag;
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;
        @BindView(R.id.ll_video_root)
        LinearLayout ll_video_root;
        @BindView(R.id.iv_chat_head)
        ImageView iv_chat_head;
        @BindView(R.id.tv_chat_name)
        TextView tv_chat_name;
        @BindView(R.id.tv_chat_time)
        TextView tv_chat_time;
        @BindView(R.id.tv_chat_tittle)
        TextView tv_chat_tittle;
        @BindView(R.id.iv_chat_video)
        ImageView iv_chat_video;

        @BindView(R.id.ll_chat_friend)
        LinearLayout ll_chat_friend;
        @BindView(R.id.tv_chat_friend)
        TextView tv_chat_friend;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 70, holding only the banner view.
     */
    class NewsBannerViewHolder extends RecyclerView.ViewHolder {//Banner
        @BindView(R.id.mz_base_banner)
        MZBannerView mz_base_banner;

        public NewsBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Voice, video and text callbacks get the ChatEntity captured at bind time. Friend and like
     * callbacks get only the bound position, so the implementer must look the item up itself.
     */
    public interface OnClickChatListener {
        void onClickVoiceListener(ChatEntity chat);

        void onClickVideoListener(ChatEntity chat);

        void onClickTextListener(ChatEntity chat);

        void onClickFriendListener(int position);

        void onClickLikeListener(int position);
    }
}
