/*
 * Shows study items as rows with a thumbnail, title, view count and either a free label or a price
 * split into whole and fractional parts. onCreateViewHolder inflates the same layout for every
 * position, and onBindViewHolder fills that holder from list_item at the given position. A row tap
 * opens StudyDetailActivity with the item's id and mode. The list is stored as passed in, so
 * getItemCount and binding always read the caller's current list.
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
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.StudyDetailActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.telvalio.base.been.StudyListBean;

import java.util.List;

public class HomeStudyAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<StudyListBean.DataList> list_item;

    public HomeStudyAdapter(Context context, List<StudyListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate_online = LayoutInflater.from(context).inflate(R.layout.item_home_study, parent, false);

        ExItemOnlieViewHolder holder_online = new ExItemOnlieViewHolder(inflate_online);
        return holder_online;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExItemOnlieViewHolder online_holder = (ExItemOnlieViewHolder) holder;
        StudyListBean.DataList dataBean = list_item.get(position);

        // The image gets half of GAME_MY_IMAGE_WIDTH after 50 is subtracted; for example, 1080
        // gives (1080 - 50) / 2 = 515.
        int img_witdh = (Constant.GAME_MY_IMAGE_WIDTH - 50) / 2;
        //根据原始图片宽高计算长度 889 500
        int v = (img_witdh * 500 / 889);
        // The height keeps the 889:500 ratio. Multiplying before dividing keeps integer precision,
        // so 515 * 500 / 889 = 289.
        online_holder.iv_video_image.setMaxHeight(v);
        // The computed width is appended to the thumbnail URL as a resize parameter, and the same
        // width and height are passed to the loader.
        GlideUtils.horizontal(HanMoApplication.getInstance(), dataBean.getThumbnail() + "?x-oss-process=image/resize,w_" + img_witdh, online_holder.iv_video_image, img_witdh, v);
        online_holder.tv_title.setText(dataBean.getName());
        online_holder.tv_mianfei.setVisibility(dataBean.getSalesType() == 1 ? View.VISIBLE : View.GONE);

        online_holder.tv_look_num.setText(StringNumToWan.getNum(dataBean.getView()));
        if (dataBean.getSalesType() == 1) {//免费
            online_holder.ll_shoufei.setVisibility(View.GONE);
            online_holder.tv_xianshi.setVisibility(View.GONE);
            online_holder.tv_mianfei.setVisibility(View.VISIBLE);
        } else {
            // This is the paid branch, so the price block and tv_xianshi are shown. tv_xianshi is
            // hidden again below when the item has no discount.
            online_holder.ll_shoufei.setVisibility(View.VISIBLE);
            online_holder.tv_xianshi.setVisibility(View.VISIBLE);
            online_holder.tv_mianfei.setVisibility(View.GONE);
            //不免费
            try {
                // Both prices go through Long.valueOf and changeF2Y. If either fails, the catch
                // below only logs it, and the price views keep whatever text they already had.
                String salePrice = AmountUtils.changeF2Y(Long.valueOf(dataBean.getPrice()));
                String disPrice = AmountUtils.changeF2Y(Long.valueOf(dataBean.getDiscountPrice()));


                // The split is on a literal dot, so "12.50" gives "12" and ".50". A result without
                // a dot has no index 1, which throws and is caught below.
                String[] price_discount = disPrice.split("\\.");
                // Without a discount (isDiscount not 1), the sale price is shown instead and the
                // tv_xianshi label is hidden.
                if (dataBean.getIsDiscount() != 1) {
                    price_discount = salePrice.split("\\.");
                    online_holder.tv_xianshi.setVisibility(View.GONE);
                }
                online_holder.tv_sj_price_yuan.setText("" + price_discount[0]);
                online_holder.tv_sj_price_fen.setText("." + price_discount[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The lambda captures this bind's dataBean, so each rebind replaces the listener with one
        // for the new item; "type" is always 1 here.
        online_holder.ll_root.setOnClickListener(v1 -> {
            context.startActivity(new Intent(context, StudyDetailActivity.class)
                    .putExtra("data_id", dataBean.getId())
                    .putExtra("mode", dataBean.getMode())
                    .putExtra("type", 1));
        });
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, which requires every annotated id
     * to be in item_home_study.
     */
    class ExItemOnlieViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_image)
        ImageView iv_video_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_look_num)
        TextView tv_look_num;
        @BindView(R.id.tv_pl_num)
        TextView tv_pl_num;
        @BindView(R.id.tv_like_num)
        TextView tv_like_num;
        @BindView(R.id.tv_xianshi)
        TextView tv_xianshi;
        @BindView(R.id.tv_sj_price_yuan)
        TextView tv_sj_price_yuan;
        @BindView(R.id.tv_sj_price_fen)
        TextView tv_sj_price_fen;
        @BindView(R.id.tv_mianfei)
        TextView tv_mianfei;
        @BindView(R.id.ll_shoufei)
        LinearLayout ll_shoufei;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        public ExItemOnlieViewHolder(View inflate_apply) {
            super(inflate_apply);
            ButterKnife.bind(this, inflate_apply);
        }
    }

    private OnClickItem onClickItem;

    public void setOnZaiXianItemClickListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface OnClickItem {
        void clickZaiXianItem(int position, int type);
    }

}
