/*
 * Renders a mixed feed of NewsEntity items in a RecyclerView, choosing one of ten row layouts per
 * entry. getItemViewType passes the entry's type code through when it is one of 0 to 7, 9, 70 or
 * 1000 and maps any other code to 5, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder switches again on the same type code, sending unknown codes to the big-image
 * branch so each cast matches. Most branches share initUserUse for the author, counts, like and
 * share controls. User actions are forwarded to the OnClickItem listener, which must be set before
 * any row is tapped.
 */
package com.ralrenia.app.adapter;

import android.annotation.SuppressLint;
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
import com.ralrenia.app.entity.AttachEntity;
import com.ralrenia.app.entity.NewsEntity;
import com.ralrenia.app.entity.ThumbnailEntity;
import com.ralrenia.app.entity.TopicEntity;
import com.ralrenia.app.entity.User;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.banner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onCreateViewHolder and onBindViewHolder deal in the
 * base ViewHolder and each branch casts to its concrete holder.
 */
public class HomeNewsAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate row layouts, load images through GlideUtils and read drawables.
     */
    private Context context;
    /**
     * The caller's list, stored without copying, so changes the caller makes to it are seen on the
     * next bind; every position argument indexes into it.
     */
    private List<NewsEntity> list_news;
    //对于兼容的适配器,需要添加编辑的标志
    private boolean isEdit = false;
    /**
     * Receives every row click; it must be set through setOnClickNewsItemListener before the user
     * taps a row, as the handlers call it directly.
     */
    private OnClickItem onClickItem;

    public void setOnClickNewsItemListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    /**
     * Makes a tap on view report the given id and bind-time position through onClickNewsItem;
     * setting a new listener replaces any earlier one on the same recycled view.
     */
    private void initNewsOnClick(View view, Long id, int position) {
        //点击图文
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem.onClickNewsItem(id, position);
            }
        });
    }

    /**
     * isEdit switches initUserUse to put the clear icon on the like control instead of the like
     * background.
     */
    public HomeNewsAdapter(Context context, List<NewsEntity> list_news, boolean isEdit) {
        this.context = context;
        this.list_news = list_news;
        this.isEdit = isEdit;
    }

    /**
     * Browsing mode: same as passing isEdit false.
     */
    public HomeNewsAdapter(Context context, List<NewsEntity> list_news) {
        this(context, list_news, false);
    }

    /**
     * Returns the entry's type code itself for the eleven handled codes; onCreateViewHolder has a
     * case for each of these return values, so it never ends with a null holder.
     */
    @Override
    public int getItemViewType(int position) {
        //获取类型
        int type = list_news.get(position).getType();
        //广告图片
        if (type == 1000) {
            return 1000;
        }
        if (type == 7) {//专辑
            return 7;
        }
        if (type == 9) {
            return 9;
        }
        if (type == 70) {
            return 70;
        }
        //三图
        if (type == 3) {
            return 3;
        }
        if (type == 2) {
            return 2;
        }
        if (type == 4) {
            return 4;
        }
        if (type == 1) {
            return 1;
        }
        if (type == 5) {
            return 5;
        }
        if (type == 0) {
            return 0;
        }
        if (type == 6) {
            return 6;
        }
        // Fallback for unknown codes, e.g. 8 becomes 5 and reuses the big-image layout;
        // onBindViewHolder's default branch treats such entries as big-image rows to match.
        return 5;
    }

    /**
     * Inflates with attachToRoot false so RecyclerView can add the row itself; codes 0 and 5 share
     * the big-image layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case 0:
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.item_news_bigtopic, parent, false);
                holder = new NewsBigTopicViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_news_leftimg, parent, false);
                holder = new NewsLeftImgViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_news_onlytext, parent, false);
                holder = new NewsOnlyTextViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_news_threeimg, parent, false);
                holder = new NewsThreeImgViewHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_news_video, parent, false);
                holder = new NewsVideoViewHolder(view);
                break;
            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.item_news_smalltopic, parent, false);
                holder = new NewsSmallTopicViewHolder(view);
                break;
            case 7:
                view = LayoutInflater.from(context).inflate(R.layout.item_base_piclist, parent, false);
                holder = new PicViewHolder(view);
                break;
            case 9:
                view = LayoutInflater.from(context).inflate(R.layout.item_base_tittle, parent, false);
                holder = new NewsTittleViewHolder(view);
                break;
            case 70:
                view = LayoutInflater.from(context).inflate(R.layout.item_base_banner, parent, false);
                holder = new NewsBannerViewHolder(view);
                break;
            case 1000:
                view = LayoutInflater.from(context).inflate(R.layout.item_base_ad, parent, false);
                holder = new ADView(view);
                break;
        }
        return holder;
    }

    /**
     * Reads the entry at position and fills the holder by switching on the entry's type, the same
     * value getItemViewType used, so each cast matches the holder created for that code.
     * Attachments are copied into a local list first, the source flag decides how the author row
     * reads, and each branch wires its own clicks.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //获取实例
        NewsEntity newsEntity = list_news.get(position);
        //处理缩略图
        ThumbnailEntity thumbnail = newsEntity.getThumbnail();
        //处理类型
        int type = newsEntity.getType();
        //判断是否没有来源
        boolean isSame = StringUtils.isBlank(newsEntity.getOrigin());

        //图文列表
        List<AttachEntity> any_attaches = new ArrayList<>();
        // Copying into any_attaches gives later branches a list that is never null, which lets the
        // video branch call size() directly even when the entry has no attachments.
        List<AttachEntity> attach = newsEntity.getAttach();
        if (!ListUtils.isEmpty(attach)) {
            any_attaches.addAll(attach);
        }

        switch (type) {
            //0和5表示大图
            case 0:
            case 5:
            // Unknown codes land here, matching the 5 that getItemViewType returned for them, so
            // the cast to NewsBigTopicViewHolder holds.
            default:
                NewsBigTopicViewHolder holder1 = (NewsBigTopicViewHolder) holder;
                // The first attachment wins over the thumbnail, and the two load through different
                // GlideUtils styles; with neither, no image load is started.
                if (!ListUtils.isEmpty(any_attaches)) {
                    GlideUtils.background(context, any_attaches.get(0).getUrl(), holder1.iv_news_background);
                } else if (thumbnail != null) {
                    GlideUtils.horizontal(context, thumbnail.getUrl(), holder1.iv_news_background);
                }
                holder1.tv_news_remark.setText(newsEntity.getTitle());
                initUserUse(holder1.iv_useruse_head, isSame, holder1.tv_useruse_name, holder1.tv_useruse_eyes, holder1.tv_useruse_chat, holder1.tv_useruse_share, holder1.tv_useruse_like, newsEntity, position);
                //点击图文
                initNewsOnClick(holder1.ll_news_topic_root, newsEntity.getId(), position);
                break;
            case 1:
                //标志左边图片
                NewsLeftImgViewHolder holder2 = (NewsLeftImgViewHolder) holder;
                if (!ListUtils.isEmpty(any_attaches)) {
                    // Same preference as the big-image row, but both sources use the horizontal
                    // style.
                    GlideUtils.horizontal(context, any_attaches.get(0).getUrl(), holder2.iv_news_imageleft);
                } else if (thumbnail != null) {
                    GlideUtils.horizontal(context, thumbnail.getUrl(), holder2.iv_news_imageleft);
                }
                holder2.tv_news_content.setText(newsEntity.getTitle());
                //设置用户使用情况
                initUserUse(holder2.iv_useruse_head, isSame, holder2.tv_useruse_name, holder2.tv_useruse_eyes, holder2.tv_useruse_chat, holder2.tv_useruse_share, holder2.tv_useruse_like, newsEntity, position);
                initNewsOnClick(holder2.ll_leftimage_root, newsEntity.getId(), position);
                break;
            case 2:
                NewsOnlyTextViewHolder holder3 = (NewsOnlyTextViewHolder) holder;
                holder3.tv_news_smalltittle.setText(newsEntity.getTitle());
                // Only the title is set for this layout; the tap target is the row's root.
                initNewsOnClick(holder3.ll_onlytext_root, newsEntity.getId(), position);
                //设置用户使用情况
                initUserUse(holder3.iv_useruse_head, isSame, holder3.tv_useruse_name, holder3.tv_useruse_eyes, holder3.tv_useruse_chat, holder3.tv_useruse_share, holder3.tv_useruse_like, newsEntity, position);
                break;
            case 3:
                NewsThreeImgViewHolder holder4 = (NewsThreeImgViewHolder) holder;
                // Title and up to three images are set by initThreeImage.
                initThreeImage(holder4, newsEntity);
                //设置用户使用情况
                initUserUse(holder4.iv_useruse_head, isSame, holder4.tv_useruse_name, holder4.tv_useruse_eyes, holder4.tv_useruse_chat, holder4.tv_useruse_share, holder4.tv_useruse_like, newsEntity, position);
                initNewsOnClick(holder4.ll_three_root, newsEntity.getId(), position);
                break;
            case 4:
                NewsVideoViewHolder holder5 = (NewsVideoViewHolder) holder;
                // Cover image prefers the first attachment with the background style, else the
                // thumbnail with the horizontal style.
                if (any_attaches.size() > 0) {
                    GlideUtils.background(context, any_attaches.get(0).getUrl(), holder5.iv_video_bg);
                } else if (thumbnail != null) {
                    GlideUtils.horizontal(context, thumbnail.getUrl(), holder5.iv_video_bg);
                }
                holder5.tv_video_tittle.setText(newsEntity.getTitle() + "");
                //设置用户使用情况
                initUserUse(holder5.iv_useruse_head, isSame, holder5.tv_useruse_name, holder5.tv_useruse_eyes, holder5.tv_useruse_chat, holder5.tv_useruse_share, holder5.tv_useruse_like, newsEntity, position);
                //播放视频
                holder5.iv_video_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the cover image reacts to taps, and it reports the entry id without
                        // a position.
                        onClickItem.onClickVideoItem(newsEntity.getId());
                    }
                });
                break;
            case 6:
                NewsSmallTopicViewHolder holder6 = (NewsSmallTopicViewHolder) holder;
                // The small-topic row skips initUserUse; initSmallTopic fills text, images and
                // clicks.
                initSmallTopic(holder6, newsEntity, position);
                break;
            case 7:
                PicViewHolder viewHolder7 = (PicViewHolder) holder;
                // Cover source for the picture list: the first image nested inside the first
                // attachment, else the thumbnail, both with the background style. A first
                // attachment with no nested list also falls back to the thumbnail.
                if (!ListUtils.isEmpty(any_attaches)) {
                    //如果包含子集合
                    if (!ListUtils.isEmpty(any_attaches.get(0).getAttach())) {
                        // The image comes from the first element of the first attachment's own
                        // attach list.
                        GlideUtils.background(context, any_attaches.get(0).getAttach().get(0).getUrl(), viewHolder7.iv_news_background);
                    } else if (thumbnail != null) {//使用缩略图
                        GlideUtils.background(context, thumbnail.getUrl(), viewHolder7.iv_news_background);
                    }
                } else if (thumbnail != null) {
                    GlideUtils.background(context, thumbnail.getUrl(), viewHolder7.iv_news_background);
                }
                viewHolder7.tv_news_remark.setText(newsEntity.getTitle() + "");
                // Counts top-level attachments, not the nested images used for the cover; three
                // attachments show as "3图".
                int count = any_attaches.size();
                viewHolder7.tv_piclist_number.setText(count + "图");
                // Only the cover opens the picture view, via onClickNewsPicItem with the entry id.
                viewHolder7.iv_news_background.setOnClickListener(view -> onClickItem.onClickNewsPicItem(newsEntity.getId()));
                //设置用户使用情况
                initUserUse(viewHolder7.iv_useruse_head, isSame, viewHolder7.tv_useruse_name, viewHolder7.tv_useruse_eyes, viewHolder7.tv_useruse_chat, viewHolder7.tv_useruse_share, viewHolder7.tv_useruse_like, newsEntity, position);
                break;
            case 9://标题
                NewsTittleViewHolder viewHolder9 = (NewsTittleViewHolder) holder;
                // Title rows carry only text: no author row and no click handler.
                viewHolder9.tv_tittle.setText(newsEntity.getTitle());
                break;
            case 70://轮播
                NewsBannerViewHolder viewHolder10 = (NewsBannerViewHolder) holder;
                break;
            case 1000:
                ADView adView = (ADView) holder;
                // Ad rows load only when a thumbnail with a non-blank URL exists, scaled with
                // fitCenter; they get no click handler here.
                if (thumbnail != null && !StringUtils.isBlank(thumbnail.getUrl())) {
                    GlideUtils.fitCenter(context, thumbnail.getUrl() + "", adView.iv_ad);
                }
                break;
        }
    }

    /**
     * 设置用户喜好
     *
     * @param iv_useruse_head  原创用户头像
     * @param isSame           是否没有来源
     * @param tv_useruse_name  原创用户姓名
     * @param tv_useruse_eyes  观看数量
     * @param tv_useruse_chat  评论数量
     * @param tv_useruse_share 分享图标
     * @param tv_useruse_like  点赞图标
     * @param newsEntity       图文数据
     * @param position         当前位置
     */
    private void initUserUse(ImageView iv_useruse_head, boolean isSame, TextView tv_useruse_name, TextView tv_useruse_eyes, TextView tv_useruse_chat, TextView tv_useruse_share, TextView tv_useruse_like, NewsEntity newsEntity, int position) {
        // Three passes run in order and later ones overwrite earlier ones: the source flag picks
        // user or source text, an admin user switches to the official name and app logo, and any
        // non-blank origin finally decides the name again. E.g. an admin user with origin "X"
        // first gets the logo, then the last pass replaces it with "X" and hides the avatar.
        if (isSame) {//没有来源就走用户头像
            iv_useruse_head.setVisibility(View.VISIBLE);
            User user = newsEntity.getUser();
            // With no user and no origin, both name and avatar end up hidden, since neither later
            // pass applies.
            if (user != null) {
                tv_useruse_name.setText(user.getNickname() + "");//设置用户姓名
                GlideUtils.smallUserHead(context, user.getAvatar(), iv_useruse_head);//设置头像图片
                // The avatar tap reports the user's id through onClickUserHeadItem.
                iv_useruse_head.setOnClickListener(view -> onClickItem.onClickUserHeadItem(newsEntity.getUser().getId()));
            } else {//隐藏信息
                tv_useruse_name.setVisibility(View.GONE);
                iv_useruse_head.setVisibility(View.GONE);
            }

        } else { //显示来源
            iv_useruse_head.setVisibility(View.GONE);
            tv_useruse_name.setText(newsEntity.getOrigin() + "");
        }
        //判断是否管理员
        User user = newsEntity.getUser();
        if (user != null) {
            // Admin entries show the fixed official name and the bundled app logo in place of the
            // user's own name and avatar; both views are forced visible because the first pass may
            // have hidden them.
            if (user.getIs_admin() == 1) {
                tv_useruse_name.setVisibility(View.VISIBLE);
                iv_useruse_head.setVisibility(View.VISIBLE);
                //取消显示头像，显示应用logo
                tv_useruse_name.setText("示例书苑");
                GlideUtils.normalUserHead(context, R.drawable.hm_app_logo, iv_useruse_head);
            }
        }
        //判断来源是否是官方
        if (!StringUtils.isBlank(newsEntity.getOrigin())) {
            // The comparison is exact and case-sensitive: only the exact official string gets the
            // logo; any other origin shows as text with the avatar hidden.
            if (newsEntity.getOrigin().equals("示例书苑")) {
                tv_useruse_name.setVisibility(View.VISIBLE);
                iv_useruse_head.setVisibility(View.VISIBLE);
                //取消显示头像，显示应用logo
                tv_useruse_name.setText("示例书苑");
                GlideUtils.normalUserHead(context, R.drawable.hm_app_logo, iv_useruse_head);
            } else {
                tv_useruse_name.setVisibility(View.VISIBLE);
                iv_useruse_head.setVisibility(View.GONE);
                tv_useruse_name.setText(newsEntity.getOrigin() + "");
            }
        }

        // Edit mode puts the clear icon as a left drawable on the like view and leaves its
        // background alone; browsing mode sets the background to the liked or unliked icon
        // depending on is_favorite equal to 1.
        if (isEdit) {

// 使用代码设置drawableLeft
            Drawable drawable = context.getResources().getDrawable(R.drawable.hm_icon_search_clear);
            tv_useruse_like.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {//查看状态
            //设置点赞图标
            if (newsEntity.getIs_favorite() == 1) {
                tv_useruse_like.setBackgroundResource(R.drawable.hm_icon_like_sel);
            } else tv_useruse_like.setBackgroundResource(R.drawable.hm_icon_like);
        }
        //设置观看次数和评论次数
        tv_useruse_eyes.setText(newsEntity.getViews() + "");
        // After the counts, like and share taps are wired to report only the position captured at
        // bind time, with no entry id.
        tv_useruse_chat.setText(newsEntity.getComments() + "");
        //点赞效果
        tv_useruse_like.setOnClickListener(view -> onClickItem.onClickLikeItem(position));
        //分享效果
        tv_useruse_share.setOnClickListener(view -> onClickItem.onClickShareItem(position));
    }

    /**
     * Row count is the live list size; no header or footer rows are added.
     */
    @Override
    public int getItemCount() {
        return list_news.size();
    }

    /**
     * Big-image row, also used for type 5 and unknown codes; ButterKnife.bind fills the annotated
     * fields from itemView through the matching _ViewBinding class.
     */
    class NewsBigTopicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_news_topic_root)
        LinearLayout ll_news_topic_root;
        @BindView(R.id.iv_news_background)
        ImageView iv_news_background;
        @BindView(R.id.tv_news_remark)
        TextView tv_news_remark;
        @BindView(R.id.iv_useruse_head)
        ImageView iv_useruse_head;
        @BindView(R.id.tv_useruse_name)
        TextView tv_useruse_name;
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;

        public NewsBigTopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Left-image row for type 1; the root layout is the tap target.
     */
    class NewsLeftImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_leftimage_root)
        LinearLayout ll_leftimage_root;
        @BindView(R.id.iv_news_imageleft)
        ImageView iv_news_imageleft;
        @BindView(R.id.tv_news_content)
        TextView tv_news_content;
        @BindView(R.id.iv_useruse_head)
        ImageView iv_useruse_head;
        @BindView(R.id.tv_useruse_name)
        TextView tv_useruse_name;
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;

        public NewsLeftImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Text-only row for type 2.
     */
    class NewsOnlyTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_onlytext_root)
        LinearLayout ll_onlytext_root;
        @BindView(R.id.tv_news_imageleft)
        TextView tv_news_imageleft;
        @BindView(R.id.tv_news_smalltittle)
        TextView tv_news_smalltittle;
        @BindView(R.id.iv_useruse_head)
        ImageView iv_useruse_head;
        @BindView(R.id.tv_useruse_name)
        TextView tv_useruse_name;
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;

        public NewsOnlyTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Three-image row for type 3; initThreeImage treats the three ImageViews as slots 0 to 2.
     */
    class NewsThreeImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_three_root)
        LinearLayout ll_three_root;
        @BindView(R.id.tv_news_smalltittle)
        TextView tv_news_smalltittle;
        @BindView(R.id.iv_news_imageleft)
        ImageView iv_news_imageleft;
        @BindView(R.id.iv_news_imagecenter)
        ImageView iv_news_imagecenter;
        @BindView(R.id.iv_news_imageright)
        ImageView iv_news_imageright;
        @BindView(R.id.iv_useruse_head)
        ImageView iv_useruse_head;
        @BindView(R.id.tv_useruse_name)
        TextView tv_useruse_name;
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;

        public NewsThreeImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Video row for type 4; the cover image carries the play click.
     */
    class NewsVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_bg)
        ImageView iv_video_bg;
        @BindView(R.id.tv_video_tittle)
        TextView tv_video_tittle;
        @BindView(R.id.iv_useruse_head)
        ImageView iv_useruse_head;
        @BindView(R.id.tv_useruse_name)
        TextView tv_useruse_name;
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;

        public NewsVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Small-topic row for type 6, filled only by initSmallTopic.
     */
    class NewsSmallTopicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_smalltopic_left)
        RelativeLayout rl_smalltopic_left;
        @BindView(R.id.rl_smalltopic_right)
        RelativeLayout rl_smalltopic_right;
        @BindView(R.id.iv_news_imageleft)
        ImageView iv_news_imageleft;
        @BindView(R.id.iv_news_imageright)
        ImageView iv_news_imageright;
        @BindView(R.id.tv_news_textleft)
        TextView tv_news_textleft;
        @BindView(R.id.tv_news_textright)
        TextView tv_news_textright;

        public NewsSmallTopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Picture-list row for type 7, showing a cover, title and count.
     */
    class PicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_news_remark)
        TextView tv_news_remark;
        @BindView(R.id.tv_piclist_number)
        TextView tv_piclist_number;
        @BindView(R.id.iv_news_background)
        ImageView iv_news_background;
        @BindView(R.id.iv_useruse_head)
        ImageView iv_useruse_head;
        @BindView(R.id.tv_useruse_name)
        TextView tv_useruse_name;
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;

        public PicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Title-only row for type 9.
     */
    class NewsTittleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tittle)
        TextView tv_tittle;

        public NewsTittleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Banner row for type 70, holding one MZBannerView.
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
     * Sets the title, then loads attachments into the left, center and right slots in order. With
     * no attachments the slots keep their current visibility and images.
     */
    private void initThreeImage(NewsThreeImgViewHolder holder4, NewsEntity newsEntity) {
        holder4.tv_news_smalltittle.setText(newsEntity.getTitle() + "");
        List<AttachEntity> attaches = newsEntity.getAttach();
        List<ImageView> img_lists = new ArrayList<>();
        img_lists.add(holder4.iv_news_imageleft);
        img_lists.add(holder4.iv_news_imagecenter);
        img_lists.add(holder4.iv_news_imageright);
        if (!ListUtils.isEmpty(attaches)) {
            // All slots are made visible first so a recycled row that hid some slots starts clean
            // before the count decides again.
            for (ImageView img : img_lists) {
                img.setVisibility(View.VISIBLE);
            }
            // Up to three: slot i gets attachment i and unused slots are hidden, e.g. two
            // attachments fill left and center and hide right.
            if (attaches.size() <= 3) {
                //有几张显示几张
                for (int i = 0; i < attaches.size(); i++) {
                    GlideUtils.square(context, attaches.get(i).getUrl(), img_lists.get(i));
                }
                //判断只有一张图片
                if (attaches.size() == 1) {
                    img_lists.get(1).setVisibility(View.GONE);
                    img_lists.get(2).setVisibility(View.GONE);
                }
                //判断有两张图片
                else if (attaches.size() == 2) {
                    img_lists.get(2).setVisibility(View.GONE);
                }

            }
            //过多的图片
            else {
                // More than three: only the first three attachments are shown and the rest are
                // ignored.
                GlideUtils.square(context, attaches.get(0).getUrl(), img_lists.get(0));
                GlideUtils.square(context, attaches.get(1).getUrl(), img_lists.get(1));
                GlideUtils.square(context, attaches.get(2).getUrl(), img_lists.get(2));
            }
        }
    }

    /**
     * Ad row for type 1000, holding the single image loaded with fitCenter.
     */
    class ADView extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ad)
        ImageView iv_ad;

        public ADView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 小专辑
     */
    private void initSmallTopic(NewsSmallTopicViewHolder holder6, NewsEntity newsEntity, int position) {
        // category_id is a Long compared with ints, so it is unboxed and must not be null.
        // Categories 8 and 9 show one or two topic items side by side; any other category shows
        // the entry itself on the left.
        Long category_id = newsEntity.getCategory_id();
        //左右两张图
        if (category_id == 8 || category_id == 9) {
            List<TopicEntity> topicItems = newsEntity.getTopic_items();
            if (!ListUtils.isEmpty(topicItems)) {
                for (int i = 0; i < topicItems.size(); i++) {
                    //判断是否只有左边
                    if (topicItems.size() == 1) {
                        holder6.tv_news_textleft.setText(topicItems.get(0).getTitle());
                        if (!ListUtils.isEmpty(topicItems.get(0).getAttach()))
                            GlideUtils.horizontal(context, topicItems.get(0).getAttach().get(0).getUrl(), holder6.iv_news_imageleft);
                        else
                            holder6.iv_news_imageleft.setImageResource(R.drawable.hm_bg_default_horizontal);
                        initNewsOnClick(holder6.iv_news_imageleft, topicItems.get(0).getId(), position);
                    }
                    //判断是否有左右
                    else if (topicItems.size() > 1) {
                        holder6.tv_news_textleft.setText(topicItems.get(0).getTitle());
                        if (!ListUtils.isEmpty(topicItems.get(0).getAttach())) {
                            GlideUtils.horizontal(context, topicItems.get(0).getAttach().get(0).getUrl(), holder6.iv_news_imageleft);
                            initNewsOnClick(holder6.iv_news_imageleft, topicItems.get(0).getId(), position);
                        } else {
                            holder6.iv_news_imageleft.setImageResource(R.drawable.hm_bg_default_horizontal);
                            holder6.iv_news_imageleft.setOnClickListener(null);
                        }
                        holder6.tv_news_textright.setText(topicItems.get(1).getTitle());
                        if (!ListUtils.isEmpty(topicItems.get(1).getAttach())) {
                            GlideUtils.horizontal(context, topicItems.get(1).getAttach().get(0).getUrl(), holder6.iv_news_imageright);
                            initNewsOnClick(holder6.iv_news_imageright, topicItems.get(1).getId(), position);
                        } else {
                            holder6.iv_news_imageright.setImageResource(R.drawable.hm_bg_default_horizontal);
                            holder6.iv_news_imageright.setOnClickListener(null);
                        }
                    }
                }
            }
        } else {
            // Other categories: the entry's own title and thumbnail go on the left, and the tap
            // reports the entry id only when a thumbnail exists.
            ThumbnailEntity thumbnail = newsEntity.getThumbnail();
            holder6.tv_news_textleft.setText(newsEntity.getTitle());
            if (thumbnail != null) {
                GlideUtils.horizontal(context, thumbnail.getUrl(), holder6.iv_news_imageleft);
                initNewsOnClick(holder6.iv_news_imageleft, newsEntity.getId(), position);
            }
        }
    }

    /**
     * Callbacks the host implements; video, avatar and picture-list taps pass an id, like and
     * share pass only a position, and news taps pass both.
     */
    public interface OnClickItem {
        void onClickVideoItem(Long id);

        void onClickUserHeadItem(Long id);

        void onClickLikeItem(int position);

        void onClickShareItem(int position);

        void onClickNewsItem(Long id, int position);

        void onClickNewsPicItem(Long id);
    }
}
