/*
 * Shows study packages in a RecyclerView as item_study_home_live_list cards, one per
 * StudyListBean.DataList entry. onCreateViewHolder inflates a row, and the holder binds its views
 * through ButterKnife. onBindViewHolder sizes and loads the cover, then fills the title, discount
 * badge, price, struck-through market price, and the comment, view and like counts. It also sets a
 * click handler. A click without a login token opens LoginActivity; otherwise getHave() decides
 * which of two package detail screens opens.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.StudyPackageDetialsActivity;
import com.ralrenia.app.ui.activity.StudyPackageHaveDetailsActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.StudyListBean;

import java.util.List;

public class StudyPackageListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<StudyListBean.DataList> list_item;
    private OnClickItem onClickItem;

    public void setOnZaiXianItemClickListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public StudyPackageListAdapter(Context context, List<StudyListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_home_live_list, parent, false);
        ExItemOnlieViewHolder onlieViewHolder = new ExItemOnlieViewHolder(view);
        return onlieViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ExItemOnlieViewHolder viewHolder = (ExItemOnlieViewHolder) holder;
        final StudyListBean.DataList listBean = list_item.get(position);
        // The image width is the constant minus 50, then halved. For example, a constant of 1080
        // gives (1080-50)/2 = 515.
        int wid = (Constant.GAME_MY_IMAGE_WIDTH - 50)/2;
        // Height keeps a 12200:8133 ratio to width using integer math. For wid 515, hei =
        // 515*12200/8133 = 772.
        int hei = wid * 12200 / 8133;
        viewHolder.iv_video_image.setMaxHeight(hei);
        // Both width and height go to the loader, and the URL requests an image resized to wid.
        GlideUtils.homeKeBao(HanMoApplication.getInstance(), listBean.getThumbnail() + "?x-oss-process=image/resize,w_" + wid, viewHolder.iv_video_image, wid, hei);
        viewHolder.tv_title.setText(listBean.getName());

        // Concatenating with "" turns a null description into the text "null" instead of throwing.
        viewHolder.tv_xianshi.setText("" + listBean.getDiscountDescription());
        // The badge visibility is set on every bind, so a recycled row drops a previous row's
        // badge.
        viewHolder.rl_xianshi.setVisibility(listBean.getIsDiscount() == 1 ? View.VISIBLE : View.GONE);

        try {
            String jia_str = AmountUtils.changeF2Y(Long.valueOf(listBean.getPrice()));
            // When isDiscount is not 1, the regular price fills the large price views. So those
            // views show the discounted price when there is one, and the regular price otherwise.
            String youhui_str = listBean.getIsDiscount() == 1 ? AmountUtils.changeF2Y(Long.valueOf(listBean.getDiscountPrice())) : jia_str;
            String shijia_str = AmountUtils.changeF2Y(Long.valueOf(listBean.getMarketPrice()));
            // The string is split on its dot into the whole part and the fraction. A string
            // without a dot makes priceArr[1] throw, which the catch below handles.
            String[] priceArr = youhui_str.split("\\.");
            viewHolder.tv_sj_price_yuan.setText("" + priceArr[0]);
            viewHolder.tv_sj_price_fen.setText("." + priceArr[1]);
            viewHolder.tv_yh_price.setText("(市场价¥" + shijia_str + ")");
            // setFlags replaces all of the paint's flags with exactly anti-aliasing plus
            // strike-through, so any other flags on that paint are dropped.
            viewHolder.tv_yh_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } catch (Exception e) {
            // Any conversion or split failure leaves the price views with their previous text and
            // skips the strike-through.
            e.printStackTrace();
        }
        // The counts are formatted by StringNumToWan before display.
        viewHolder.tv_pl_num.setText(StringNumToWan.getNum(listBean.getComments()));
        viewHolder.tv_look_num.setText(StringNumToWan.getNum(listBean.getView()));
        viewHolder.tv_like_num.setText(StringNumToWan.getNum(listBean.getPraises()));
        viewHolder.ll_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (StringUtils.isBlank(BaseDate.getLogin_token(context))) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // getHave() == 1 opens StudyPackageHaveDetailsActivity, and any other value
                    // opens StudyPackageDetialsActivity. Both receive only the item id.
                    if (listBean.getHave() == 1) {
                        context.startActivity(new Intent(context, StudyPackageHaveDetailsActivity.class).putExtra("data_id", listBean.getId()));
                    } else {
                        context.startActivity(new Intent(context, StudyPackageDetialsActivity.class).putExtra("data_id", listBean.getId()));
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The size is read from the caller's list on every call.
        return list_item.size();
    }

    public interface OnClickItem {
        void clickZaiXianItem(int pos, int type);
    }

    /**
     * Row holder whose fields are filled by the generated ViewBinding during ButterKnife.bind.
     */
    class ExItemOnlieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_image)
        ImageView iv_video_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_look_num)
        TextView tv_look_num;
        @BindView(R.id.tv_like_num)
        TextView tv_like_num;
        @BindView(R.id.tv_pl_num)
        TextView tv_pl_num;
        @BindView(R.id.tv_xianshi)
        TextView tv_xianshi;
        @BindView(R.id.tv_sj_price_yuan)
        TextView tv_sj_price_yuan;
        @BindView(R.id.tv_sj_price_fen)
        TextView tv_sj_price_fen;
        @BindView(R.id.tv_yh_price)
        TextView tv_yh_price;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.rl_xianshi)
        RelativeLayout rl_xianshi;
        public ExItemOnlieViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
