/*
 * Shows a feed of community posts in a RecyclerView, one item_shequ_new row per entry of the list
 * it is given. onBindViewHolder fills each row from its SheQuListsBean.DataList: avatar, text,
 * counters, badges, and either one image or a three-column grid. When category_id is empty, the
 * rows at positions 4 and 10 also reveal a horizontal strip built from the lists passed to
 * setArtist and setJiGou. Taps start activities, call methods on the hosting BaseActivity, or go
 * through onChatNewClistListener, which must be set before a row that uses it is bound or tapped.
 * Like and favorite taps rewrite the counts in the shared list in place.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.ArtistActivity;
import com.ralrenia.app.ui.activity.ChatTextActivity;
import com.ralrenia.app.ui.activity.JiGouListActivity;
import com.ralrenia.app.ui.activity.PreviewNewActivity;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.telvalio.base.been.HomeArtistsBean;
import com.telvalio.base.been.PicturesBean;
import com.telvalio.base.been.SheQuJGBean;
import com.telvalio.base.been.SheQuListsBean;

import java.util.ArrayList;
import java.util.List;

public class ChatNewAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stored as given, not copied. getItemCount and onBindViewHolder read it, and the like and
     * favorite handlers change its entries.
     */
    private List<SheQuListsBean.DataList> list_item;
    /**
     * One detector serves all rows. Its single-tap callback opens ChatTextActivity for whatever
     * dataId holds at that moment.
     */
    private GestureDetector gestureDetector;
    /**
     * Id of the post whose image grid was touched last. The grid's touch listener writes it just
     * before passing the event to gestureDetector, so onSingleTapUp sends the matching post. It
     * stays empty until some grid is touched.
     */
    private String dataId = "";
    /**
     * Both strip lists start empty, so rows 4 and 10 keep their strip hidden until setArtist or
     * setJiGou supplies data.
     */
    private List<HomeArtistsBean.DataList> artistList = new ArrayList<>();
    private List<SheQuJGBean.DataList> jigouList = new ArrayList<>();
    /**
     * Only when StringUtils.isEmpty reports this value empty do positions 4 and 10 get the extra
     * strip.
     */
    private String category_id;

    /**
     * Stores the list as given and rebinds every row so row 4 can show or hide its strip.
     */
    public void setArtist(List<HomeArtistsBean.DataList> list){
        artistList = list;
        notifyDataSetChanged();
    }

    public void setJiGou(List<SheQuJGBean.DataList> list){
        jigouList = list;
        notifyDataSetChanged();
    }

    public ChatNewAdapter(Context context, List<SheQuListsBean.DataList> list_item,String category_id) {
        this.context = context;
        this.list_item = list_item;
        this.category_id = category_id;
        gestureDetector = new GestureDetector(context,new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // dataId is read at tap time, so the id comes from the last touched grid, not from
                // the row that existed when the detector was built.
                context.startActivity(
                        new Intent(context, ChatTextActivity.class).putExtra(
                                "chatEntity", dataId));
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    /**
     * onClickArtist receives the post id as a string, the row position in the ishuifu slot, and
     * true for a comment tap or false for a row tap. The onClickGuanZhu overloads receive each
     * strip adapter as soon as binding creates it.
     */
    public interface onChatNewClistListener{
        void onClickArtist(String post_id, int ishuifu, boolean isComment);
        void onClickGuanZhu(SheQuJiGouListAdapter jigouListAdapter);
        void onClickGuanZhu(HomeArtistAdapter artistAdapter);
    }
    private onChatNewClistListener onChatNewClistListener;
    public void setOnChatNewClistListenerr(onChatNewClistListener onChatNewClistListener){
        this.onChatNewClistListener = onChatNewClistListener;
    }


    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position, even though all rows use one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shequ_new, parent, false);
        return new ExItemOnlieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExItemOnlieViewHolder exItemOnlieViewHolder = (ExItemOnlieViewHolder) holder;
        SheQuListsBean.DataList chatEntity = list_item.get(position);
        // ll_addview is set in every branch because holders are reused: a strip row shows it only
        // when its list is non-empty, and every other row hides it.
        if(StringUtils.isEmpty(category_id) && position == 4){
            if(ListUtils.isEmpty(artistList)){
                exItemOnlieViewHolder.ll_addview.setVisibility(View.GONE);
            }else{
                exItemOnlieViewHolder.ll_addview.setVisibility(View.VISIBLE);
                exItemOnlieViewHolder.tv_text_add.setText("艺术家");
                // A new adapter and layout manager are made on each bind of this row, and the
                // listener is handed the new adapter. This call needs the listener set, or binding
                // throws a NullPointerException.
                HomeArtistAdapter homeArtistAdapter = new HomeArtistAdapter(context,artistList);
                exItemOnlieViewHolder.rv_home_artist.setLayoutManager(HanMoUtils.getCantScrollHorizontalLineManager(context));
                exItemOnlieViewHolder.rv_home_artist.setAdapter(homeArtistAdapter);
                onChatNewClistListener.onClickGuanZhu(homeArtistAdapter);
            }
        }

        else if(StringUtils.isEmpty(category_id) && position == 10){
            if(ListUtils.isEmpty(jigouList)){
                exItemOnlieViewHolder.ll_addview.setVisibility(View.GONE);
            }else{
                exItemOnlieViewHolder.ll_addview.setVisibility(View.VISIBLE);
                exItemOnlieViewHolder.tv_text_add.setText("机构");
                SheQuJiGouListAdapter jigouListAdapter = new SheQuJiGouListAdapter(context,jigouList);
                exItemOnlieViewHolder.rv_home_artist.setLayoutManager(HanMoUtils.getCantScrollHorizontalLineManager(context));
                exItemOnlieViewHolder.rv_home_artist.setAdapter(jigouListAdapter);
                // Same as the strip at position 4, but with the list from setJiGou and
                // SheQuJiGouListAdapter. The listener must be set here as well.
                onChatNewClistListener.onClickGuanZhu(jigouListAdapter);
            }
        }

        else{
            exItemOnlieViewHolder.ll_addview.setVisibility(View.GONE);
        }

        exItemOnlieViewHolder.bt_home_artist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is checked, not category_id. Position 4 opens ArtistActivity,
                // position 10 opens JiGouListActivity, and any other position does nothing.
                if(position == 4){
                    context.startActivity(new Intent(context, ArtistActivity.class));
                }else if(position == 10){
                    context.startActivity(new Intent(context, JiGouListActivity.class));
                }
            }
        });

        GlideUtils.normalUserHead(context, chatEntity.getAvatar(), exItemOnlieViewHolder.civ_touxiang);
        exItemOnlieViewHolder.tv_des.setText(chatEntity.getContent());

        // Sets the initial look of the like and favorite buttons from the stored flags, where 1
        // means already liked or favorited.
        HanMoUtils.thumbsUpSheQuHm(context,exItemOnlieViewHolder.tv_dianzan,chatEntity.getIsPraise() == 1);
        HanMoUtils.collectUpSheQuHm(context,exItemOnlieViewHolder.tv_shoucang,chatEntity.getIsFavorite() == 1);


        exItemOnlieViewHolder.civ_touxiang.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // A subject type of 2901 sends the avatar tap to goJiGouHome with the organ id and
                // template. Any other value opens UserHomeActivity with the author's user id.
                if (chatEntity.getSubjectType() == 2901) {
                    JumpToNewActivity.goJiGouHome(context,chatEntity.getOrganId(),chatEntity.getTemplate());
                } else {
                    context.startActivity(
                            new Intent(context, UserHomeActivity.class).putExtra(
                                    "user_id", chatEntity.getUserId()));
                }
            }
        });

        // Empty text hides the description, and non-empty text shows it again, since a reused
        // holder may carry the other state.
        if(StringUtils.isEmpty(chatEntity.getContent())){
            exItemOnlieViewHolder.tv_des.setVisibility(View.GONE);
        }else{
            exItemOnlieViewHolder.tv_des.setVisibility(View.VISIBLE);
        }
        exItemOnlieViewHolder.tv_name.setText(chatEntity.getName());
        exItemOnlieViewHolder.tv_category.setText(chatEntity.getCategoryName());
        exItemOnlieViewHolder.tv_time.setText(chatEntity.getDateline());

        UserTypeImageSetUtil.setImage(exItemOnlieViewHolder.iv_ysj_flag,chatEntity.getUserType(),chatEntity.getIsOrganArtist());

        // Only an IsVip value of exactly 1 shows the badge.
        if(chatEntity.getIsVip() == 1){
            exItemOnlieViewHolder.iv_vip_flag.setVisibility(View.VISIBLE);
        }else{
            exItemOnlieViewHolder.iv_vip_flag.setVisibility(View.GONE);
        }
        // A count of zero or less shows the fixed label text instead of a number. A positive count
        // is formatted by StringNumToWan.getNum.
        exItemOnlieViewHolder.tv_msg.setText(chatEntity.getComments() <= 0 ? "评论" : StringNumToWan.getNum(chatEntity.getComments()));
        exItemOnlieViewHolder.tv_dianzan.setText(chatEntity.getPraises() <= 0 ? "点赞" : StringNumToWan.getNum(chatEntity.getPraises()));
        exItemOnlieViewHolder.tv_shoucang.setText(chatEntity.getFavorite() <= 0 ? "收藏" : StringNumToWan.getNum(chatEntity.getFavorite()));

        exItemOnlieViewHolder.tv_dianzan.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // context is cast to BaseActivity, so the adapter must be built with such an
                // activity. If isLogin returns false, the tap changes nothing here.
                if (!((BaseActivity)context).isLogin(context)) {
                    return;
                }
                // The button look and the thumbUpNew call both get the new state, which is the
                // opposite of the current IsPraise. The stored flag is flipped only after the
                // count branch below, which still has to read the old flag.
                HanMoUtils.thumbsUpSheQuHm(context,exItemOnlieViewHolder.tv_dianzan,chatEntity.getIsPraise() == 1 ? false : true);
                ((BaseActivity)context).thumbUpNew(2001,chatEntity.getId() + "",chatEntity.getIsPraise() == 1 ? false : true);
                // Example: a liked post with 5 praises shows 4 and stores IsPraise 0 and praises
                // 4. An unliked post with 0 praises shows 1 and stores IsPraise 1 and praises 1.
                int item_count = 0;
                if (chatEntity.getIsPraise() == 1) {
                    item_count = chatEntity.getPraises() - 1;
                    exItemOnlieViewHolder.tv_dianzan.setText(item_count <= 0 ? "点赞" : StringNumToWan.getNum(item_count));
                }else{
                    item_count = chatEntity.getPraises() + 1;
                    exItemOnlieViewHolder.tv_dianzan.setText(StringNumToWan.getNum(item_count));
                }
                // With a flag of 0 or 1, 1 - flag swaps the two values. Writing through list_item
                // lets a later rebind show the new state.
                list_item.get(position).setIsPraise(1 - chatEntity.getIsPraise());
                list_item.get(position).setPraises(item_count);
            }
        });

        exItemOnlieViewHolder.tv_shoucang.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!((BaseActivity)context).isLogin(context)) {
                    return;
                }
                // Same toggle as the like button, for favorites via collectionNew. Example: a
                // favorited post with 1 favorite falls to 0, shows the label text and stores
                // IsFavorite 0 and favorite 0.
                HanMoUtils.collectUpSheQuHm(context,exItemOnlieViewHolder.tv_shoucang,chatEntity.getIsFavorite() == 1 ? false : true);
                ((BaseActivity)context).collectionNew(2001,chatEntity.getId() + "",chatEntity.getIsFavorite() == 1 ? false : true);

                int item_count = 0;
                if (chatEntity.getIsFavorite() == 1) {
                    item_count = chatEntity.getFavorite() - 1;
                    exItemOnlieViewHolder.tv_shoucang.setText(item_count <= 0 ? "收藏" : StringNumToWan.getNum(item_count));
                }else{
                    item_count = chatEntity.getFavorite() + 1;
                    exItemOnlieViewHolder.tv_shoucang.setText(StringNumToWan.getNum(item_count));
                }
                list_item.get(position).setIsFavorite(1 - chatEntity.getIsFavorite());
                list_item.get(position).setFavorite(item_count);
            }
        });

        exItemOnlieViewHolder.tv_msg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!((BaseActivity)context).isLogin(context)) {
                    return;
                }
                // A comment tap needs a login and passes true. The root tap below needs no login
                // and passes false.
                onChatNewClistListener.onClickArtist(chatEntity.getId() + "", position,true);
            }
        });
        // bottomDialog receives the post id followed by &type=2001, a title made from the fixed
        // prefix and the author name, the post text with "" appended, and the thumbnail.
        exItemOnlieViewHolder.tv_share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ((BaseActivity)context).bottomDialog(context,chatEntity.getId() + "&type=2001","分享" + chatEntity.getName() + "的社区动态",chatEntity.getContent() + "",chatEntity.getThumbnail());
            }
        });
        exItemOnlieViewHolder.ll_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onChatNewClistListener.onClickArtist(chatEntity.getId() + "", position,false);
            }
        });

        // The picture count picks the layout: exactly 1 shows a single image, more than 1 shows a
        // grid, and a list that ListUtils reports empty counts as 0 and hides both.
        List<PicturesBean> pictures = chatEntity.getPictures();

        int size = 0;
        if (!ListUtils.isEmpty(pictures)) {
            size = pictures.size();
        }

        if (1 == size) {//一张
            exItemOnlieViewHolder.iv_image_one.setVisibility(View.VISIBLE);
            exItemOnlieViewHolder.rv_zhenshu_image.setVisibility(View.GONE);

            PicturesBean image = pictures.get(0);
            // The single image box is 170 by 240 dp converted to pixels. The pixel width is
            // appended to the URL as a resize query, and the preview opens that same resized URL.
            int imageWidth = PixelUtils.dip2px(context, 170);
            int imageHeight = PixelUtils.dip2px(context, 240);

            GlideUtils.horizontal_zhi(context, image.getUrl() + "?x-oss-process=image/resize,w_" + imageWidth,
                    exItemOnlieViewHolder.iv_image_one, imageWidth, imageHeight);

            exItemOnlieViewHolder.iv_image_one.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {

                    // The preview receives a one-item list and starts at index 0.
                    ArrayList list_image = new ArrayList<String>();
                    list_image.add(image.getUrl() + "?x-oss-process=image/resize,w_" + imageWidth);

                    context.startActivity(
                            new Intent(context, PreviewNewActivity.class)
                                    .putExtra("list_image", list_image)
                                    .putExtra("position", 0));
                }
            });
        } else if (0 != size) {//数量大于1 显示grid
            exItemOnlieViewHolder.rv_zhenshu_image.setVisibility(View.VISIBLE);
            exItemOnlieViewHolder.iv_image_one.setVisibility(View.GONE);

            // Each bind creates a new three-column grid adapter and layout manager for this post's
            // pictures.
            SheQuImageListAdapter sheQuImageListAdapter = new SheQuImageListAdapter(context, pictures);
            exItemOnlieViewHolder.rv_zhenshu_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(context,3));
            exItemOnlieViewHolder.rv_zhenshu_image.setAdapter(sheQuImageListAdapter);
            // Touches on the grid write this post's id into the shared dataId and feed the shared
            // detector, so a single tap on the grid opens this post in ChatTextActivity. The
            // listener returns whatever the detector returns.
            exItemOnlieViewHolder.rv_zhenshu_image.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dataId = chatEntity.getId() + "";
                    return gestureDetector.onTouchEvent(event);

                }
            });
        } else {//数量为0 ，显示空
            exItemOnlieViewHolder.iv_image_one.setVisibility(View.GONE);
            exItemOnlieViewHolder.rv_zhenshu_image.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder != null) {
            ExItemOnlieViewHolder viewHolder = (ExItemOnlieViewHolder) holder;
            // Cancels any pending Glide load on the single image and puts back a placeholder
            // colour, so a reused holder does not show the previous picture while the next one
            // loads.
            Glide.with(context).clear((viewHolder).iv_image_one);
            (viewHolder).iv_image_one.setImageResource(R.color.hm_color_E3E3E3);
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    class ExItemOnlieViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_touxiang)
        ImageView civ_touxiang;
        @BindView(R.id.iv_ysj_flag)
        ImageView iv_ysj_flag;
        @BindView(R.id.iv_vip_flag)
        ImageView iv_vip_flag;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_category)
        TextView tv_category;
        @BindView(R.id.bt_home_artist)
        TextView bt_home_artist;
        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.iv_image_one)
        ImageView iv_image_one;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.tv_dianzan)
        TextView tv_dianzan;
        @BindView(R.id.tv_share)
        TextView tv_share;
        @BindView(R.id.tv_shoucang)
        TextView tv_shoucang;
        @BindView(R.id.rv_zhenshu_image)
        RecyclerView rv_zhenshu_image;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.ll_addview)
        LinearLayout ll_addview;
        @BindView(R.id.rv_home_artist)
        RecyclerView rv_home_artist;
        @BindView(R.id.tv_text_add)
        TextView tv_text_add;

        public ExItemOnlieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
