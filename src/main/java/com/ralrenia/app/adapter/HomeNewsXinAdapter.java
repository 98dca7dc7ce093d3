/*
 * Turns a list of HomeNewsBean.DataList items into a mixed RecyclerView feed in which each item's
 * type code picks one of ten layouts and holder classes. getItemViewType maps the code to a view
 * type, and onCreateViewHolder inflates the matching layout into a holder whose constructor binds
 * its views through ButterKnife. onBindViewHolder casts the holder back by the same view type and
 * fills it, using initUserUse for the author and counters strip of every type except 6, 9, 70 and
 * 1000. Clicks go to the single OnClickItem listener, which is called without a null check, so
 * setOnClickNewsItemListener must run before rows can be tapped.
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
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.banner.MZBannerView;
import com.telvalio.base.been.HomeNewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared with the raw RecyclerView.Adapter type, so holders arrive as the base ViewHolder and
 * each bind branch has to cast.
 */
public class HomeNewsXinAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate every layout and passed to GlideUtils for every image load.
     */
    private Context context;
    /**
     * Backing list kept by reference, not copied: the count and each bound item are read from the
     * caller's list, so changes to it show only after the caller notifies the adapter.
     */
    private List<HomeNewsBean.DataList> list_news;
    /**
     * Receiver of all row clicks; null until setOnClickNewsItemListener is called.
     */
    private OnClickItem onClickItem;
    private boolean isEdit = false;

    /**
     * Replaces any earlier listener; already bound rows read this field when clicked, so they pick
     * up the new listener too.
     */
    public void setOnClickNewsItemListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    /**
     * Makes a row's root view report the item id and the adapter position that was current at bind
     * time, not one looked up at click time.
     */
    private void initNewsOnClick(View view, final Long id, final int position) {

        // Setting a new listener replaces the one left from the holder's previous item, so a
        // recycled row never reports an old id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem.onClickNewsItem(id, position);
            }
        });

    }


    /**
     * Shortcut that passes false for isEdit.
     */
    public HomeNewsXinAdapter(Context context, List<HomeNewsBean.DataList> list_news) {
        this(context, list_news, false);
    }

    public HomeNewsXinAdapter(Context context, List<HomeNewsBean.DataList> list_news, boolean isEdit) {
        this.context = context;
        this.list_news = list_news;
        this.isEdit = isEdit;
    }

    /**
     * Each recognised code returns itself as the view type, and any other code falls through to 5,
     * the big-topic layout; for example an item whose type is 8 gets view type 5 and is shown with
     * item_news_bigtopic. Types 0 and 5 stay distinct here but share one layout and holder class
     * when created and bound.
     */
    @Override
    public int getItemViewType(int position) {
        //type： 0-大标题;1-左边图片右边文字;2-只有文字  3-三图一排; 4-视频 5大标题 6-左右小标题 7图组 9标题 70-banner 1000广告
        int type = list_news.get(position).getType();
        if (type == 1000) {
            return 1000;
        } else if (type == 7) {
            return 7;
        } else if (type == 9) {
            return 9;
        } else if (type == 70) {
            return 70;
        } else if (type == 3) {
            return 3;
        } else if (type == 2) {
            return 2;
        } else if (type == 4) {
            return 4;
        } else if (type == 1) {
            return 1;
        } else if (type == 5) {
            return 5;
        } else if (type == 0) {
            return 0;
        } else if (type == 6) {
            return 6;
        }
        // The fallback must be a view type that onCreateViewHolder handles, or no holder would be
        // built for unknown codes.
        return 5;
    }


    /**
     * Inflates the layout for a view type with attachToRoot false, since RecyclerView attaches
     * rows itself, and wraps it in the matching holder. Only the values getItemViewType can return
     * are handled; any other value leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewtype) {
            case 9:
                view = LayoutInflater.from(context).inflate(R.layout.item_base_tittle, viewGroup, false);
                holder = new NewsTittleViewHolder(view);
                break;
            // Types 0 and 5 fall through to the same big-topic layout and holder.
            case 0:
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.item_news_bigtopic, viewGroup, false);
                holder = new NewsBigTopicViewHolder(view);
                break;

            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.item_news_smalltopic, viewGroup, false);
                holder = new NewsSmallTopicViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_news_leftimg, viewGroup, false);
                holder = new NewsLeftImgViewHolder(view);
                break;

            case 2:
                view = LayoutInflater.from(context).inflate
                        (R.layout.item_news_onlytext, viewGroup, false);
                holder = new NewsOnlyTextViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_news_threeimg, viewGroup, false);
                holder = new NewsThreeImgViewHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_news_video, viewGroup, false);
                holder = new NewsVideoViewHolder(view);
                break;
            case 70:
                //banner
                view = LayoutInflater.from(context).inflate(R.layout.item_base_banner, viewGroup, false);
                holder = new NewsBannerViewHolder(view);
                break;
            case 7:
                view = LayoutInflater.from(context).inflate(R.layout.item_base_piclist, viewGroup, false);
                holder = new PicViewHolder(view);
                break;
            case 1000:
                view = LayoutInflater.from(context).inflate(R.layout.item_base_ad, viewGroup, false);
                holder = new ADView(view);
                break;
        }
        return holder;
    }

    /**
     * Fills a recycled holder. The switch uses the view type from getItemViewType, so each cast
     * matches the holder class that onCreateViewHolder created for it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        // The same index drives getItemViewType below, so the item and the holder's type agree.
        final HomeNewsBean.DataList newsEntity = list_news.get(i);

        // Captured by the click listeners created below, which report this bind-time position.
        final int position = i;

        List<HomeNewsBean.Thumbnail> thumbnail = newsEntity.getThumbnail();

        int itemtype = getItemViewType(i);

        boolean topicIsBlank = StringUtils.isBlank(newsEntity.getOrganizationName());

        // The branches read this fresh list, which receives the item's thumbnails only when
        // ListUtils.isEmpty reports them non-empty.
        List<HomeNewsBean.Thumbnail> thumbnails = new ArrayList<>();
        if (!ListUtils.isEmpty(thumbnail))
            thumbnails.addAll(thumbnail);

        switch (itemtype) {
            case 9:
                ((NewsTittleViewHolder) viewholder).tv_tittle.setText(newsEntity.getTitle());
                break;
            case 0:
            case 5:
                NewsBigTopicViewHolder bigTopicHolder = (NewsBigTopicViewHolder) viewholder;
                // Only the first thumbnail is shown; with no thumbnails no image load is started.
                if (!ListUtils.isEmpty(thumbnails))
                    GlideUtils.background(context, thumbnails.get(0).getUrl(), bigTopicHolder.iv_news_background);
                bigTopicHolder.tv_news_remark.setText(newsEntity.getTitle());
                initUserUse(bigTopicHolder.iv_useruse_head, topicIsBlank, bigTopicHolder.tv_useruse_name,
                        bigTopicHolder.tv_useruse_eyes, bigTopicHolder.tv_useruse_chat, bigTopicHolder.tv_useruse_share,
                        bigTopicHolder.tv_useruse_like, newsEntity, position);

                // The whole row is the click target for big-topic items.
                initNewsOnClick(bigTopicHolder.ll_news_topic_root, newsEntity.getId(), position);
                break;
            case 1:
                NewsLeftImgViewHolder leftImgHolder = (NewsLeftImgViewHolder) viewholder;

                // Left-image rows load through GlideUtils.horizontal instead of the background
                // loader the full-width rows use.
                if (!ListUtils.isEmpty(thumbnails))
                    GlideUtils.horizontal(context, thumbnails.get(0).getUrl(), leftImgHolder.iv_news_imageleft);

                leftImgHolder.tv_news_content.setText(newsEntity.getTitle());

                initUserUse(leftImgHolder.iv_useruse_head, topicIsBlank, leftImgHolder.tv_useruse_name,
                        leftImgHolder.tv_useruse_eyes, leftImgHolder.tv_useruse_chat, leftImgHolder.tv_useruse_share,
                        leftImgHolder.tv_useruse_like, newsEntity, position);

                initNewsOnClick(leftImgHolder.ll_leftimage_root, newsEntity.getId(), position);
                break;

            case 2:
                NewsOnlyTextViewHolder onlyTextHolder = (NewsOnlyTextViewHolder) viewholder;
                onlyTextHolder.tv_news_smalltittle.setText(newsEntity.getTitle());

                // Setting the click before the author strip is harmless here, since the two calls
                // touch different views.
                initNewsOnClick(onlyTextHolder.ll_onlytext_root, newsEntity.getId(), position);

                initUserUse(onlyTextHolder.iv_useruse_head, topicIsBlank, onlyTextHolder.tv_useruse_name,
                        onlyTextHolder.tv_useruse_eyes, onlyTextHolder.tv_useruse_chat, onlyTextHolder.tv_useruse_share,
                        onlyTextHolder.tv_useruse_like, newsEntity, position);
                break;
            case 3:
                NewsThreeImgViewHolder threeImgHolder = (NewsThreeImgViewHolder) viewholder;
                // initThreeImage reads the item's own thumbnail list rather than the copy made
                // above.
                initThreeImage(threeImgHolder, newsEntity);
                initUserUse(threeImgHolder.iv_useruse_head, topicIsBlank, threeImgHolder.tv_useruse_name,
                        threeImgHolder.tv_useruse_eyes, threeImgHolder.tv_useruse_chat, threeImgHolder.tv_useruse_share,
                        threeImgHolder.tv_useruse_like, newsEntity, position);

                initNewsOnClick(threeImgHolder.ll_three_root, newsEntity.getId(), position);
                break;

            case 4:
                NewsVideoViewHolder videoHolder = (NewsVideoViewHolder) viewholder;

                if (!ListUtils.isEmpty(thumbnails))
                    GlideUtils.background(context, thumbnails.get(0).getUrl(), videoHolder.iv_video_bg);
                // Concatenating with "" turns a null title into the text "null" instead of passing
                // null to setText.
                videoHolder.tv_video_tittle.setText(newsEntity.getTitle() + "");

                initUserUse(videoHolder.iv_useruse_head, topicIsBlank, videoHolder.tv_useruse_name,
                        videoHolder.tv_useruse_eyes, videoHolder.tv_useruse_chat, videoHolder.tv_useruse_share,
                        videoHolder.tv_useruse_like, newsEntity, position);

                // Only the background image is clickable for video rows, and it reports the id
                // with no position.
                videoHolder.iv_video_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickItem.onClickVideoItem(newsEntity.getId());
                    }
                });
                break;

            case 6:
                NewsSmallTopicViewHolder smallTopicHolder = (NewsSmallTopicViewHolder) viewholder;
                initSmallTopic(smallTopicHolder, newsEntity, position);
                break;

            case 7:
                //图组
                PicViewHolder picHolder = (PicViewHolder) viewholder;

                if (!ListUtils.isEmpty(thumbnails))
                    GlideUtils.background(context, thumbnails.get(0).getUrl(), picHolder.iv_news_background);

                picHolder.tv_news_remark.setText(newsEntity.getTitle() + "");

                // Counts every thumbnail, so an item with 5 thumbnails shows 5 followed by the
                // fixed suffix, and one with none shows 0.
                int picNumber = thumbnails.size();
                picHolder.tv_piclist_number.setText(picNumber + "图");

                // The picture-group row opens only from a cover tap, reporting the id without a
                // position.
                picHolder.iv_news_background.setOnClickListener(view -> onClickItem.onClickNewsPicItem(newsEntity.getId()));
                initUserUse(picHolder.iv_useruse_head, topicIsBlank, picHolder.tv_useruse_name,
                        picHolder.tv_useruse_eyes, picHolder.tv_useruse_chat, picHolder.tv_useruse_share,
                        picHolder.tv_useruse_like, newsEntity, position);

                break;
            case 70:
                NewsBannerViewHolder bannerHolder = (NewsBannerViewHolder) viewholder;
                break;

            case 1000:
                ADView view = (ADView) viewholder;
                // The ad image is loaded with fitCenter from the first thumbnail, and only when
                // the list has entries and that first URL string is not blank.
                if (!ListUtils.isEmpty(thumbnails) && !StringUtils.isBlank(thumbnail.get(0).getUrl() + ""))
                    GlideUtils.fitCenter(context, newsEntity.getThumbnail().get(0).getUrl() + "", view.iv_ad);
                break;

        }
    }

    private void initSmallTopic(NewsSmallTopicViewHolder viewholder, HomeNewsBean.DataList newsEntity, int position) {

    }


    /**
     * Fills the author and counters strip shared by the article rows: the name and head image, the
     * view and comment counts, and the like and share click handlers, which report only the
     * position, not an item id.
     */
    private void initUserUse(ImageView iv_useruse_head, boolean isTopic, TextView tv_useruse_name,
                             TextView tv_useruse_eyes, TextView tv_useruse_chat,
                             TextView tv_useruse_share, TextView tv_useruse_like, HomeNewsBean.DataList newsEntity,
                             int position
    ) {
        // Items whose origin id is the string "10" show a fixed name with the hm_app_logo drawable
        // as head image; any other item shows its organization name with the head image hidden.
        if (newsEntity.getOriginId().equals("10")) {
            // Both branches set visibility explicitly because holders are recycled: a row that hid
            // the head image for one item must show it again for the next.
            tv_useruse_name.setVisibility(View.VISIBLE);
            iv_useruse_head.setVisibility(View.VISIBLE);
            tv_useruse_name.setText("示例文创");
            GlideUtils.normalUserHead(context, R.drawable.hm_app_logo, iv_useruse_head);
        } else {
            tv_useruse_name.setVisibility(View.VISIBLE);
            iv_useruse_head.setVisibility(View.GONE);
            tv_useruse_name.setText(newsEntity.getOrganizationName() + "");
        }
        // String concatenation converts whatever getViews and getComments return to text, with no
        // grouping or abbreviation.
        tv_useruse_eyes.setText(newsEntity.getViews() + "");
        tv_useruse_chat.setText(newsEntity.getComments() + "");
        // These listeners capture the position from this bind; a recycled holder gets new ones on
        // its next bind, replacing them.
        tv_useruse_like.setOnClickListener(view -> {
            onClickItem.onClickLikeItem(position);
        });

        tv_useruse_share.setOnClickListener(view -> {
            onClickItem.onClickShareItem(position);
        });
    }

    @Override
    public int getItemCount() {
        // Every entry is one row, headings, banners and ads included.
        return list_news.size();

    }

    /**
     * 三图
     */
    private void initThreeImage(NewsThreeImgViewHolder holder, HomeNewsBean.DataList newsEntity) {
        // Sets the title, then loads up to three thumbnails into the left, center and right images
        // in that order and hides any image left without a picture.
        holder.tv_news_smalltittle.setText(newsEntity.getTitle() + "");
        List<HomeNewsBean.Thumbnail> thumbnail = newsEntity.getThumbnail();
        // Ordering the views in a list lets thumbnail index i go straight to view i.
        List<ImageView> list = new ArrayList<>();
        list.add(holder.iv_news_imageleft);
        list.add(holder.iv_news_imagecenter);
        list.add(holder.iv_news_imageright);

        if (!ListUtils.isEmpty(thumbnail)) {
            // All three are made visible first because a recycled holder may have hidden some for
            // an earlier item with fewer thumbnails.
            for (ImageView imageView : list) {
                imageView.setVisibility(View.VISIBLE);
            }
            // With more than three thumbnails only the first three are used; exactly three go
            // through the loop below and fill every view.
            if (thumbnail.size() > 3) {
                GlideUtils.square(context, thumbnail.get(0).getUrl(), list.get(0));
                GlideUtils.square(context, thumbnail.get(1).getUrl(), list.get(1));
                GlideUtils.square(context, thumbnail.get(2).getUrl(), list.get(2));
            } else {
                // For one to three thumbnails each index has a matching view, so the loop stays in
                // bounds.
                for (int i = 0; i < thumbnail.size(); i++) {
                    GlideUtils.square(context, thumbnail.get(i).getUrl(), list.get(i));
                }

                // Trace: 2 thumbnails load left and center and then hide the right image; 1
                // thumbnail hides center and right; 3 hide nothing.
                if (thumbnail.size() == 1) {
                    list.get(1).setVisibility(View.GONE);
                    list.get(2).setVisibility(View.GONE);
                } else if (thumbnail.size() == 2) {
                    list.get(2).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Holder for view type 1000 rows, whose only bound view is the ad image from item_base_ad.
     */
    class ADView extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ad)
        ImageView iv_ad;

        public ADView(View itemView) {
            super(itemView);
            // Binding in the constructor sets each field once per holder, not once per bind.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 图组
     */
    class PicViewHolder extends RecyclerView.ViewHolder {
        /**
         * Receives the title of a picture-group item.
         */
        @BindView(R.id.tv_news_remark)
        TextView tv_news_remark;
        @BindView(R.id.tv_piclist_number)
        TextView tv_piclist_number;
        /**
         * Cover image that is also the row's only click target.
         */
        @BindView(R.id.iv_news_background)
        ImageView iv_news_background;

        @BindView(R.id.iv_useruse_head)
        ImageView iv_useruse_head;               //头像
        @BindView(R.id.tv_useruse_name)
        TextView tv_useruse_name;               //用户名
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;               //眼睛
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;               //聊天
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;               //分享
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;               //点赞

        public PicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * banner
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
     * 标题
     */
    class NewsTittleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Receives the item's title as returned, without the "" concatenation used in other rows.
         */
        @BindView(R.id.tv_tittle)
        TextView tv_tittle;

        public NewsTittleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view type 6: two side-by-side halves, each with a layout, an image and a text.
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
     * 大图在上
     */
    class NewsBigTopicViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row root; initNewsOnClick makes the whole row report the item click.
         */
        @BindView(R.id.ll_news_topic_root)
        LinearLayout ll_news_topic_root;
        /**
         * Gets the first thumbnail through GlideUtils.background.
         */
        @BindView(R.id.iv_news_background)
        ImageView iv_news_background;
        @BindView(R.id.tv_news_remark)
        TextView tv_news_remark;

        @BindView(R.id.iv_useruse_head)
        ImageView iv_useruse_head;               //头像
        @BindView(R.id.tv_useruse_name)
        TextView tv_useruse_name;               //用户名
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;               //眼睛
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;               //聊天
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;               //分享
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;               //点赞

        public NewsBigTopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 左图右文
     */
    class NewsLeftImgViewHolder extends RecyclerView.ViewHolder {
        /**
         * Root layout that takes the row click.
         */
        @BindView(R.id.ll_leftimage_root)
        LinearLayout ll_leftimage_root;
        @BindView(R.id.iv_news_imageleft)
        ImageView iv_news_imageleft;
        /**
         * Receives the item title.
         */
        @BindView(R.id.tv_news_content)
        TextView tv_news_content;
        @BindView(R.id.iv_useruse_head)
        ImageView iv_useruse_head;               //头像
        @BindView(R.id.tv_useruse_name)
        TextView tv_useruse_name;               //用户名
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;               //眼睛
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;               //聊天
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;               //分享
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;               //点赞

        public NewsLeftImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 只有文字
     */
    class NewsOnlyTextViewHolder extends RecyclerView.ViewHolder {
        /**
         * Root layout that takes the row click.
         */
        @BindView(R.id.ll_onlytext_root)
        LinearLayout ll_onlytext_root;
        /**
         * Receives the item title.
         */
        @BindView(R.id.tv_news_smalltittle)
        TextView tv_news_smalltittle;
        @BindView(R.id.tv_news_imageleft)
        TextView tv_news_imageleft;
        @BindView(R.id.iv_useruse_head)
        ImageView iv_useruse_head;               //头像
        @BindView(R.id.tv_useruse_name)
        TextView tv_useruse_name;               //用户名
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;               //眼睛
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;               //聊天
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;               //分享
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;               //点赞


        public NewsOnlyTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 三图一排
     */
    class NewsThreeImgViewHolder extends RecyclerView.ViewHolder {
        /**
         * Root layout that takes the row click.
         */
        @BindView(R.id.ll_three_root)
        LinearLayout ll_three_root;
        @BindView(R.id.tv_news_smalltittle)
        TextView tv_news_smalltittle;
        /**
         * Left, center and right images are listed in this order by initThreeImage and filled from
         * thumbnail index 0, 1 and 2.
         */
        @BindView(R.id.iv_news_imageleft)
        ImageView iv_news_imageleft;
        @BindView(R.id.iv_news_imagecenter)
        ImageView iv_news_imagecenter;
        @BindView(R.id.iv_news_imageright)
        ImageView iv_news_imageright;

        @BindView(R.id.iv_useruse_head)
        ImageView iv_useruse_head;               //头像
        @BindView(R.id.tv_useruse_name)
        TextView tv_useruse_name;               //用户名
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;               //眼睛
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;               //聊天
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;               //分享
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;               //点赞


        public NewsThreeImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 视频
     */
    class NewsVideoViewHolder extends RecyclerView.ViewHolder {
       /**
        * Receives the first thumbnail as background and takes the video click.
        */
       @BindView(R.id.iv_video_bg)
        ImageView iv_video_bg;
       @BindView(R.id.tv_video_tittle)
        TextView tv_video_tittle;

        @BindView(R.id.iv_useruse_head)
        ImageView iv_useruse_head;               //头像
        @BindView(R.id.tv_useruse_name)
        TextView tv_useruse_name;               //用户名
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;               //眼睛
        @BindView(R.id.tv_useruse_chat)
        TextView tv_useruse_chat;               //聊天
        @BindView(R.id.tv_useruse_share)
        TextView tv_useruse_share;               //分享
        @BindView(R.id.tv_useruse_like)
        TextView tv_useruse_like;               //点赞

        public NewsVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks fired from row clicks: item taps carry the id and bind-time position, video and
     * picture-group taps carry only the id, and like and share carry only the position.
     */
    public interface OnClickItem {
        /**
         * Called from the root layouts of big-topic, left-image, text-only and three-image rows.
         */
        void onClickNewsItem(Long id, int position);

        void onClickVideoItem(Long id);

        void onClickNewsPicItem(Long id);

        void onClickUserHeadItem(Long id);

        /**
         * For this and onClickShareItem the int is the bind-time adapter position passed by
         * initUserUse, not an item id.
         */
        void onClickLikeItem(int id);

        void onClickShareItem(int id);

    }

}
