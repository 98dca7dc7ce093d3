/*
 * Shows a list of ChatEntity posts in a RecyclerView, picking one of five row layouts from each
 * entity's type. getItemViewType returns that type, and onCreateViewHolder inflates the matching
 * layout and holder. onBindViewHolder then looks up the same entity by position, casts the holder
 * to the class the type selects, and fills avatar, name, time, title, tag, counters, favorite and
 * follow state and the type's media. Taps are not handled here: each row forwards them to the
 * OnClickChatListener set with setOnClickChatListener, passing either the position or the entity.
 * The isEdel flag, fixed by the constructor, replaces the favorite state with a clear icon on
 * every image, video and voice row.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.AttachEntity;
import com.ralrenia.app.entity.ChatEntity;
import com.ralrenia.app.entity.User;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.banner.MZBannerView;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

    private Context context; // 上下文
    /**
     * getItemCount, getItemViewType and onBindViewHolder all index this same list object, so its
     * size and order must not change between those calls without the adapter being notified.
     */
    private List<ChatEntity> list_chat; // 数据
    /**
     * When true, the like view of image, video and voice rows shows the clear icon instead of the
     * favorite state; it is set only through the constructor.
     */
    private boolean isEdel = false;

    /**
     * The click lambdas read this field when tapped, not when bound, so a listener set after rows
     * are bound still receives their taps; it must be set before any tap.
     */
    public void setOnClickChatListener(OnClickChatListener onClickChatListener) {
        this.onClickChatListener = onClickChatListener;
    }

    private OnClickChatListener onClickChatListener;

    public ChatAdapter(Context context, List<ChatEntity> list_chat, boolean isEdel) {
        this.context = context;
        this.list_chat = list_chat;
        this.isEdel = isEdel;
    }

    /**
     * Shorthand for an adapter without the clear icon, with isEdel false.
     */
    public ChatAdapter(Context context, List<ChatEntity> list_chat) {
        this(context, list_chat, false);
    }

    /**
     * viewType is the entity type from getItemViewType; attachToRoot is false so RecyclerView adds
     * the row itself, while parent still supplies the layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            // Type 70 gives a banner row; types 0, 1, 2 and 3 give image, video, voice and text
            // rows.
            case 70:
                view = LayoutInflater.from(context).inflate(R.layout.item_base_banner, parent, false);
                viewHolder = new NewsBannerViewHolder(view);
                break;
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_artist_image_click, parent, false);
                viewHolder = new ImageViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_artist_video_click, parent, false);
                viewHolder = new VideoViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_artist_voice_click, parent, false);
                viewHolder = new VoiceViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_artist_text_click, parent, false);
                viewHolder = new TextViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * The cast in each case holds only because getItemViewType and this switch read the same
     * getType value; if an entity's type changed after its holder was created without the adapter
     * being notified, the cast would throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured by the like and follow lambdas, which report the position as it was when this
        // row was bound.
        final int fPosition = position;
        ChatEntity chatEntity = list_chat.get(position);
        List<AttachEntity> attach = chatEntity.getAttach();
        // Types 0, 1 and 2 read the user's avatar and nickname at once, so those entities need a
        // user.
        User user = chatEntity.getUser();

        switch (chatEntity.getType()) {
            case 70:
                // Only the cast happens for banners; the banner view's content is not set here.
                NewsBannerViewHolder news = (NewsBannerViewHolder) holder;
                break;
            case 0:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // The avatar and name set here are replaced later for admin users, so that
                // override has to stay after these calls.
                GlideUtils.normalUserHead(context, user.getAvatar(), imageViewHolder.iv_chat_head);
                // Appending "" turns each value into text; a null value is shown as the word null.
                imageViewHolder.tv_chat_name.setText(user.getNickname() + "");
                imageViewHolder.tv_chat_time.setText(chatEntity.getCreated_at_alias() + "");
                imageViewHolder.tv_chat_tittle.setText(chatEntity.getTitle()+"");
                // Category may be null; the tag is written only when it exists.
                if (chatEntity.getCategory() != null) {
                    imageViewHolder.tv_chat_tag.setText(chatEntity.getCategory().getTitle() + "");
                }

                imageViewHolder.tv_useruse_eyes.setText(chatEntity.getViews() + "");
                imageViewHolder.tv_useruse_chat.setText(chatEntity.getComments() + "");
                // In clear mode the like view gets the clear icon on its left and the favorite
                // state is not shown; the tap still goes to onClickLikeListener.
                if (isEdel) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.hm_icon_search_clear);
                    imageViewHolder.tv_useruse_like.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    // Only an isFavorite of exactly 1 shows the item as a favorite.
                    HanMoUtils.collection(context, imageViewHolder.tv_useruse_like, chatEntity.getIsFavorite() == 1);
                }
                imageViewHolder.tv_useruse_like.setOnClickListener(v -> {
                    onClickChatListener.onClickLikeListener(fPosition);
                });

                // Follow state likewise counts as true only when is_friends is 1.
                HanMoUtils.follow(context, imageViewHolder.ll_chat_friend, imageViewHolder.tv_chat_friend, user.getIs_friends() == 1);
                imageViewHolder.ll_chat_friend.setOnClickListener(v -> {
                    onClickChatListener.onClickFriendListener(fPosition);
                });

                /*多个图片展示*/
                int thum = Constant.GAME_MY_IMAGE_WIDTH / 5;
                // Every image container and the text body are hidden first because a recycled
                // holder may still show another post's layout; the branches below turn back on
                // only what this post needs.
                imageViewHolder.ll_chat_image.setVisibility(View.GONE);
                imageViewHolder.iv_chat_image_one.setVisibility(View.GONE);
                imageViewHolder.rl_exinfo_list_image.setVisibility(View.GONE);
                imageViewHolder.ll_chat_image_three.setVisibility(View.GONE);
                imageViewHolder.tv_chat_content.setVisibility(View.GONE);

                // The attachment count picks the layout: one image gets the single large view, two
                // fill the first two of three square slots, and three or more show the first three
                // and ignore the rest; no attachments shows the text body instead.
                if (!ListUtils.isEmpty(attach)) {
                    imageViewHolder.ll_chat_image.setVisibility(View.VISIBLE);
                    if (attach.size() == 1) {
                        imageViewHolder.iv_chat_image_one.setVisibility(View.VISIBLE);
                        imageViewHolder.rl_exinfo_list_image.setVisibility(View.VISIBLE);
                        // A single image is requested at half the base width instead of a fifth;
                        // with a base width of 1000 the URL ends in w_500 rather than w_200, and
                        // integer division drops any remainder, so 1003 gives 501 and 200.
                        thum = Constant.GAME_MY_IMAGE_WIDTH / 2;

                        // The query string asks the image host for a copy resized to thum wide
                        // before GlideUtils loads it.
                        String s_one = attach.get(0).getUrl() + "?x-oss-process=image/resize,w_" + thum;
                        GlideUtils.fitCenter(context, s_one, imageViewHolder.iv_chat_image_one);

                    }
                    /*两张图也使用三图布局*/
                    else if (attach.size() == 2) {

                        imageViewHolder.ll_chat_image_three.setVisibility(View.VISIBLE);

                        GlideUtils.square(context, attach.get(0).getUrl() + "?x-oss-process=image/resize,w_" + thum, imageViewHolder.iv_chat_image_three_left);
                        GlideUtils.square(context, attach.get(1).getUrl() + "?x-oss-process=image/resize,w_" + thum, imageViewHolder.iv_chat_image_three_cent);

                        // INVISIBLE rather than GONE keeps the empty third slot's space, so two
                        // images take the same slots as in a three-image row.
                        imageViewHolder.iv_chat_image_three_right.setVisibility(View.INVISIBLE);

                    }
                    else if (attach.size() >= 3) {

                        imageViewHolder.ll_chat_image_three.setVisibility(View.VISIBLE);

                        GlideUtils.square(context, attach.get(0).getUrl() + "?x-oss-process=image/resize,w_" + thum, imageViewHolder.iv_chat_image_three_left);
                        GlideUtils.square(context, attach.get(1).getUrl() + "?x-oss-process=image/resize,w_" + thum, imageViewHolder.iv_chat_image_three_cent);
                        // The right slot is made visible again because a holder recycled from a
                        // two-image row would still have it INVISIBLE.
                        imageViewHolder.iv_chat_image_three_right.setVisibility(View.VISIBLE);
                        GlideUtils.square(context, attach.get(2).getUrl() + "?x-oss-process=image/resize,w_" + thum, imageViewHolder.iv_chat_image_three_right);
                    }
                } else {
                    // With no attachments, the post's text stands in for the images.
                    imageViewHolder.tv_chat_content.setVisibility(View.VISIBLE);
                    imageViewHolder.tv_chat_content.setText(chatEntity.getText() + "");
                }

                // A tap anywhere on the row root passes the whole entity, not the position.
                imageViewHolder.ll_text_root.setOnClickListener(v -> {
                    onClickChatListener.onClickTextListener(chatEntity);
                });

                // The follow button is shown again before the checks, since a recycled holder may
                // have hidden it for an earlier row.
                imageViewHolder.ll_chat_friend.setVisibility(View.VISIBLE);
                // Own posts hide the follow button: a blank session id skips the check, otherwise
                // the id is parsed as a long and compared with the author id, so a non-empty
                // session id must be numeric or parseLong throws NumberFormatException.
                if (!StringUtils.isBlank(BaseDate.getSessionId(context)) && user.getId() == Long.parseLong(BaseDate.getSessionId(context))) {
                    imageViewHolder.ll_chat_friend.setVisibility(View.GONE);
                }

                // 管理员账号显示官方名称和图标
                if (user != null && user.getIs_admin() == 1) {
                    // Admin authors show the fixed official name and the app logo with no follow
                    // button, overriding what was set above.
                    imageViewHolder.ll_chat_friend.setVisibility(View.GONE);
                    imageViewHolder.tv_chat_name.setText("示例书画");
                    GlideUtils.normalUserHead(context, R.drawable.hm_app_logo, imageViewHolder.iv_chat_head);
                }

                break;
            case 1:
                // Video rows repeat the image row's header, counter, like and follow handling;
                // only the media and the root click differ.
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                GlideUtils.normalUserHead(context, user.getAvatar(), videoHolder.iv_chat_head);
                videoHolder.tv_chat_name.setText(user.getNickname() + "");
                videoHolder.tv_chat_time.setText(chatEntity.getCreated_at_alias() + "");
                videoHolder.tv_chat_tittle.setText(chatEntity.getTitle() + "");
                if (chatEntity.getCategory() != null) {
                    videoHolder.tv_chat_tag.setText(chatEntity.getCategory().getTitle() + "");
                }
                videoHolder.tv_useruse_eyes.setText(chatEntity.getViews() + "");
                videoHolder.tv_useruse_chat.setText(chatEntity.getComments() + "");

                if (isEdel) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.hm_icon_search_clear);
                    videoHolder.tv_useruse_like.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    HanMoUtils.collection(context, videoHolder.tv_useruse_like, chatEntity.getIsFavorite() == 1);
                }
                videoHolder.tv_useruse_like.setOnClickListener(v -> {
                    onClickChatListener.onClickLikeListener(fPosition);
                });

                HanMoUtils.follow(context, videoHolder.ll_chat_friend, videoHolder.tv_chat_friend, user.getIs_friends() == 1);
                videoHolder.ll_chat_friend.setOnClickListener(v -> {
                    onClickChatListener.onClickFriendListener(fPosition);
                });

                // The preview comes from the first attachment's thumbnail URL; a missing list or a
                // blank URL sets the default horizontal image, which also clears any preview a
                // recycled holder still shows.
                if (!ListUtils.isEmpty(attach)) {
                    String thumailurl = chatEntity.getAttach().get(0).getThumailurl();
                    if (!StringUtils.isBlank(thumailurl)) {
                        GlideUtils.horizontal(context, thumailurl, videoHolder.iv_chat_video);
                    } else {
                        videoHolder.iv_chat_video.setImageResource(R.drawable.hm_bg_default_horizontal);
                    }
                } else {
                    videoHolder.iv_chat_video.setImageResource(R.drawable.hm_bg_default_horizontal);
                }

                // Row taps go to onClickVideoListener with the entity.
                videoHolder.ll_video_root.setOnClickListener(v -> {
                    onClickChatListener.onClickVideoListener(chatEntity);
                });

                // The same own-post and admin rules as the image row apply here.
                videoHolder.ll_chat_friend.setVisibility(View.VISIBLE);
                if (!StringUtils.isBlank(BaseDate.getSessionId(context)) && user.getId() == Long.parseLong(BaseDate.getSessionId(context))) {
                    videoHolder.ll_chat_friend.setVisibility(View.GONE);
                }

                // 管理员账号显示官方名称和图标
                if (user != null && user.getIs_admin() == 1) {
                    videoHolder.ll_chat_friend.setVisibility(View.GONE);
                    videoHolder.tv_chat_name.setText("示例书画");
                    GlideUtils.normalUserHead(context, R.drawable.hm_app_logo, videoHolder.iv_chat_head);
                }

                break;
            case 2:
                VoiceViewHolder voiceViewHolder = (VoiceViewHolder) holder;
                // Voice duration comes from the first attachment followed by a double-quote mark,
                // so a time of 15 reads 15"; with no attachments it reads 0".
                if (!ListUtils.isEmpty(attach)) {
                    voiceViewHolder.tv_chat_voice_time.setText(chatEntity.getAttach().get(0).getTime() + "\"");
                } else {
                    voiceViewHolder.tv_chat_voice_time.setText("0\"");
                }
                GlideUtils.normalUserHead(context, user.getAvatar(), voiceViewHolder.iv_chat_head);
                voiceViewHolder.tv_chat_name.setText(user.getNickname() + "");
                voiceViewHolder.tv_chat_time.setText(chatEntity.getCreated_at_alias() + "");
                voiceViewHolder.tv_chat_tittle.setText(chatEntity.getTitle() + "");
                if (chatEntity.getCategory() != null) {
                    voiceViewHolder.tv_chat_tag.setText(chatEntity.getCategory().getTitle() + "");
                }

                voiceViewHolder.tv_useruse_eyes.setText(chatEntity.getViews() + "");
                voiceViewHolder.tv_useruse_chat.setText(chatEntity.getComments() + "");

                if (isEdel) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.hm_icon_search_clear);
                    voiceViewHolder.tv_useruse_like.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    HanMoUtils.collection(context, voiceViewHolder.tv_useruse_like, chatEntity.getIsFavorite() == 1);
                }
                voiceViewHolder.tv_useruse_like.setOnClickListener(v -> {
                    onClickChatListener.onClickLikeListener(fPosition);
                });

                HanMoUtils.follow(context, voiceViewHolder.ll_chat_friend, voiceViewHolder.tv_chat_friend, user.getIs_friends() == 1);
                voiceViewHolder.ll_chat_friend.setOnClickListener(v -> {
                    onClickChatListener.onClickFriendListener(fPosition);
                });

                // Tapping the voice root passes the entity to onClickVoiceListener.
                voiceViewHolder.ll_voice_root.setOnClickListener(v -> {
                    onClickChatListener.onClickVoiceListener(chatEntity);
                });

                voiceViewHolder.ll_chat_friend.setVisibility(View.VISIBLE);
                if (!StringUtils.isBlank(BaseDate.getSessionId(context)) && user.getId() == Long.parseLong(BaseDate.getSessionId(context))) {
                    voiceViewHolder.ll_chat_friend.setVisibility(View.GONE);
                }

                // 管理员账号显示官方名称和图标
                if (user != null && user.getIs_admin() == 1) {
                    voiceViewHolder.ll_chat_friend.setVisibility(View.GONE);
                    voiceViewHolder.tv_chat_name.setText("示例书画");
                    GlideUtils.normalUserHead(context, R.drawable.hm_app_logo, voiceViewHolder.iv_chat_head);
                }

                break;
            case 3:
                // Text rows have no bound views, so only the cast runs.
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                break;
        }
    }

    /**
     * This value is the viewType that onCreateViewHolder switches on, so each entity's type must
     * be one of 70, 0, 1, 2 or 3.
     */
    @Override
    public int getItemViewType(int position) {
        return list_chat.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list_chat.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so it changes whenever rows move or are inserted.
        return i;
    }

    /**
     * Holds the image row's views; ButterKnife.bind fills the annotated fields through
     * ChatAdapter$ImageViewHolder_ViewBinding, which throws if any id is missing from the layout.
     */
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
        @BindView(R.id.ll_text_root)
        LinearLayout ll_text_root;
        @BindView(R.id.iv_chat_head)
        ImageView iv_chat_head;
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

        /**
         * Binding in the constructor means every field is set before onBindViewHolder first reads
         * it.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the video row's views, filled through ChatAdapter$VideoViewHolder_ViewBinding.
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

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the voice row's views, filled through ChatAdapter$VoiceViewHolder_ViewBinding.
     */
    class VoiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_voice_root)
        LinearLayout ll_voice_root;
        @BindView(R.id.tv_chat_voice_time)
        TextView tv_chat_voice_time;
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

        public VoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Text rows declare no bound fields; the holder only wraps the inflated view.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the banner row's MZBannerView, filled through
     * ChatAdapter$NewsBannerViewHolder_ViewBinding.
     */
    class NewsBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mz_base_banner)
        MZBannerView mz_base_banner;

        public NewsBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives all row taps: voice, text and video row taps pass the entity, while friend and like
     * taps pass the row position from bind time.
     */
    public interface OnClickChatListener {
        public void onClickVoiceListener(ChatEntity chatEntity);

        public void onClickTextListener(ChatEntity chatEntity);

        public void onClickVideoListener(ChatEntity chatEntity);

        public void onClickFriendListener(int position);

        public void onClickLikeListener(int position);

    }
}
