/*
 * Fills a RecyclerView with one card per HomeZhuanFangListBean.DataList entry, showing its title,
 * video marker, thumbnail and like, favorite and comment counts. Each card is inflated from
 * item_zhuanfang and bound through ButterKnife. onBindViewHolder also installs click handlers that
 * flip the like and favorite state at once, ask the hosting BaseActivity to send the change, and
 * write the new flag and count back into list_item so a rebind shows it. The context must be a
 * BaseActivity, because every handler except the whole-card click casts it.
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

import com.aliyun.vodplayerview.activity.BasePlayerDetailActivity;
import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.telvalio.base.been.HomeZhuanFangListBean;

import java.util.List;

public class ZhuanFangAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Backing list shared with the caller; the like and favorite handlers write toggled state into
     * its elements.
     */
    private List<HomeZhuanFangListBean.DataList> list_item;
    private int fragmentType;


    public ZhuanFangAdapter(Context context, List<HomeZhuanFangListBean.DataList> list_chat, int Content) {
        this.context = context;
        this.list_item = list_chat;
        this.fragmentType = Content;
        // With stable ids on, getItemId below makes the id equal to the position, so an item's id
        // changes if items are inserted ahead of it or the list is reordered.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhuanfang, parent, false);
        ZhuanFangAdapter.ExItemOnlieViewHolder viewHolder = new ZhuanFangAdapter.ExItemOnlieViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExItemOnlieViewHolder exItemOnlieViewHolder = (ExItemOnlieViewHolder) holder;
        HomeZhuanFangListBean.DataList chatEntity = list_item.get(position);
        exItemOnlieViewHolder.tv_title.setText(chatEntity.getTitle());
        // The video marker shows only when getHasVideo is exactly 1.
        exItemOnlieViewHolder.iv_icon.setVisibility(chatEntity.getHasVideo() == 1 ? View.VISIBLE : View.GONE);
        HanMoUtils.thumbsUpSheQuHm(context, exItemOnlieViewHolder.tv_dianzan, chatEntity.getIsPraise() == 1);
        HanMoUtils.collectUpSheQuHm(context, exItemOnlieViewHolder.tv_shoucang, chatEntity.getIsFavorite() == 1);
        // A count of zero or less shows a fixed label instead of a number; a positive count is
        // formatted by StringNumToWan.getNum.
        exItemOnlieViewHolder.tv_msg.setText(chatEntity.getComments()<=0 ? "评论" : StringNumToWan.getNum(chatEntity.getComments()));
        exItemOnlieViewHolder.tv_dianzan.setText(chatEntity.getPraises()<=0 ? "点赞" : StringNumToWan.getNum(chatEntity.getPraises()));
        exItemOnlieViewHolder.tv_shoucang.setText(chatEntity.getFavorite()<=0 ? "收藏" : StringNumToWan.getNum(chatEntity.getFavorite()));
        // Toggles the like. The icon and the request both use the negated pre-click flag, and the
        // count is adjusted from that same old flag. Example: isPraise 1 with 1 praise gives 0 and
        // the fixed label, and isPraise becomes 0; isPraise 0 with 4 praises gives 5. Writing back
        // to the slot chatEntity was read from keeps the next click in step.
        exItemOnlieViewHolder.tv_dianzan.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!((BaseActivity) context).isLogin(context))
                    return;
                HanMoUtils.thumbsUpSheQuHm(context, exItemOnlieViewHolder.tv_dianzan, chatEntity.getIsPraise() != 1);
                ((BaseActivity) context).thumbUpNew(5001, chatEntity.getId()+"", chatEntity.getIsPraise() != 1);
                int praises;
                if (chatEntity.getIsPraise() == 1) {
                    praises = chatEntity.getPraises() - 1;
                    exItemOnlieViewHolder.tv_dianzan.setText(praises<=0 ? "点赞" : StringNumToWan.getNum(praises));
                } else {
                    praises = chatEntity.getPraises() + 1;
                    exItemOnlieViewHolder.tv_dianzan.setText(StringNumToWan.getNum(praises));
                }
                list_item.get(position).setIsPraise(1 - chatEntity.getIsPraise());
                list_item.get(position).setPraises(praises);
            }
        });
        // Same flow as the like toggle, applied to favorites. For example, isFavorite 0 with a
        // favorite count of 0 shows 1 and sets isFavorite to 1.
        exItemOnlieViewHolder.tv_shoucang.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!((BaseActivity) context).isLogin(context))
                    return;
                HanMoUtils.collectUpSheQuHm(context, exItemOnlieViewHolder.tv_shoucang, chatEntity.getIsFavorite() != 1);
                ((BaseActivity) context).collectionNew(5001, chatEntity.getId()+"", chatEntity.getIsFavorite() != 1);
                int favoritas;
                if (chatEntity.getIsFavorite() == 1) {
                    favoritas = chatEntity.getFavorite() - 1;
                    exItemOnlieViewHolder.tv_shoucang.setText(favoritas<=0 ? "收藏" : StringNumToWan.getNum(favoritas));
                } else {
                    favoritas = chatEntity.getFavorite() + 1;
                    exItemOnlieViewHolder.tv_shoucang.setText(StringNumToWan.getNum(favoritas));
                }
                list_item.get(position).setIsFavorite(1 - chatEntity.getIsFavorite());
                list_item.get(position).setFavorite(favoritas);
            }
        });
        // Tapping the comment count requires login, while the whole-card click below opens the
        // same detail screen without that check; both pass the item id as data_id.
        exItemOnlieViewHolder.tv_msg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!((BaseActivity) context).isLogin(context))
                    return;
                context.startActivity(new Intent(context,BasePlayerDetailActivity.class)
                                .putExtra("data_id",chatEntity.getId()));
            }
        });
        // Share needs no login, and its first argument is the id with a &type=5001 suffix
        // appended.
        exItemOnlieViewHolder.tv_share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ((BaseActivity) context).bottomDialog(context, chatEntity.getId() + "&type=5001"
                        , chatEntity.getTitle(), chatEntity.getDescription(), chatEntity.getThumbnail());
            }
        });
        exItemOnlieViewHolder.ll_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                context.startActivity(new Intent(context,BasePlayerDetailActivity.class)
                        .putExtra("data_id",chatEntity.getId()));
            }
        });
        // Image width in pixels is the configured width minus 40dp. The height cap keeps 16:9 with
        // integer division, so a width of 1000 gives 9000/16 = 562. The same width goes into the
        // thumbnail URL as an OSS resize parameter.
        int minus = Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(context, 40);
        int h = minus * 9 / 16;
        exItemOnlieViewHolder.iv_image_one.setMaxHeight(h);
        GlideUtils.imageCenterCrop(HanMoApplication.getInstance(), chatEntity.getThumbnail()+"?x-oss-process=image/resize,w_"+minus, exItemOnlieViewHolder.iv_image_one, 10);
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    class ExItemOnlieViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shoucang)
        TextView tv_shoucang;
        @BindView(R.id.tv_share)
        TextView tv_share;
        @BindView(R.id.tv_dianzan)
        TextView tv_dianzan;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_image_one)
        ImageView iv_image_one;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.ll_noclick)
        LinearLayout ll_noclick;
        @BindView(R.id.ll_click)
        LinearLayout ll_click;
        @BindView(R.id.tv_praises)
        TextView tv_praises;
        @BindView(R.id.tv_favorite)
        TextView tv_favorite;
        @BindView(R.id.tv_view)
        TextView tv_view;
        @BindView(R.id.tv_pl)
        TextView tv_pl;

        public ExItemOnlieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
