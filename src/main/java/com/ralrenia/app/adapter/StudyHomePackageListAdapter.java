/*
 * Shows study package cards in a RecyclerView. Each bind sizes and loads the cover, sets the
 * title, shows the price split into whole and fractional parts, shows either a struck-through
 * market price or a discount description, and formats the comment, view and like counts. Price
 * parsing runs in one try block, so a bad price value skips only the remaining price fields. A tap
 * on the card root checks the stored login token first, then opens one of two package detail
 * screens, chosen by whether the have flag is 1.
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

public class StudyHomePackageListAdapter extends RecyclerView.Adapter {

    private List<StudyListBean.DataList> list_item;
    private Context context;
    private OnClickItem onClickItem;

    public void setOnZaiXianItemClickListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public StudyHomePackageListAdapter(Context context, List<StudyListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_home_package_list, parent, false);
        return new ExItemOnlieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExItemOnlieViewHolder manager_holder = (ExItemOnlieViewHolder) holder;
        StudyListBean.DataList listBean = list_item.get(position);
        // The cell width is half of GAME_MY_IMAGE_WIDTH minus 50, and the height scales it by
        // 12200/8133 in integer math. For example, a width of 1080 gives screent 515 and newHeight
        // 12200*515/8133 = 772.
        int screent = (Constant.GAME_MY_IMAGE_WIDTH - 50) / 2;
        int yuanWidth = 12200;
        int yuanHeight = 8133;
        int newHeight = yuanWidth * screent / yuanHeight;
        manager_holder.iv_video_image.setMaxHeight(newHeight);
        // The resize query asks for the same width as the cell, and Glide gets both cell
        // dimensions.
        GlideUtils.homeKeBao(HanMoApplication.getInstance(), listBean.getThumbnail()+"?x-oss-process=image/resize,w_"+screent, manager_holder.iv_video_image, screent, newHeight);
        manager_holder.tv_title.setText(listBean.getName());
        // With no discount description, the market price view is shown and the discount text is
        // emptied. With a description, the text is shown and the market price view is hidden.
        if (StringUtils.isEmpty(listBean.getDiscountDescription())) {
            manager_holder.tv_yh_price.setVisibility(View.VISIBLE);
            manager_holder.tv_xianshi.setText("");
        } else {
            manager_holder.tv_xianshi.setText(listBean.getDiscountDescription());
            manager_holder.tv_yh_price.setVisibility(View.GONE);
        }
        try {

            // Long.valueOf throws on a null or non-numeric value. The catch then prints the stack
            // trace, and binding continues with the counts and the click handler.
            String hy_price = AmountUtils.changeF2Y(Long.valueOf(listBean.getPrice()));

            String bunld_price ;
            // The discount price is used only when isDiscount is exactly 1; otherwise the regular
            // price is shown.
            if (listBean.getIsDiscount() == 1) {
                bunld_price = AmountUtils.changeF2Y(Long.valueOf(listBean.getDiscountPrice()));
            } else {
                bunld_price =   hy_price;

            }
            String marketPrice = AmountUtils.changeF2Y(Long.valueOf(listBean.getMarketPrice()));

            // The shown price is split at its dot into the whole part and the digits after it,
            // e.g. "12.50" gives "12" and ".50". A string with no dot makes index 1 throw, and the
            // catch absorbs that too.
            String yuan_price_first = bunld_price.split("\\.")[0];
            String yuan_price_last = bunld_price.split("\\.")[1];
            manager_holder.tv_sj_price_yuan.setText(yuan_price_first + "");
            manager_holder.tv_sj_price_fen.setText("." + yuan_price_last);
            manager_holder.tv_yh_price.setText("(¥" + marketPrice + ")");
            // setFlags replaces all paint flags, so this sets strike-through and anti-aliasing and
            // clears any others.
            manager_holder.tv_yh_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // StringNumToWan.getNum formats each raw count before it is shown.
        manager_holder.tv_pl_num.setText(StringNumToWan.getNum(listBean.getComments()));
        manager_holder.tv_look_num.setText(StringNumToWan.getNum(listBean.getView()));
        manager_holder.tv_like_num.setText(StringNumToWan.getNum(listBean.getPraises()));

        manager_holder.ll_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A blank stored login token sends the user to LoginActivity, and no detail screen
                // opens.
                if (StringUtils.isBlank(BaseDate.getLogin_token(context))) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // A have flag of 1 opens StudyPackageHaveDetailsActivity; any other value opens
                // StudyPackageDetialsActivity. Both receive the package ID under "data_id".
                if(listBean.getHave()==1){
                    context.startActivity(new Intent(context, StudyPackageHaveDetailsActivity.class)
                            .putExtra("data_id",listBean.getId() ));
                }else {
                    context.startActivity(new Intent(context, StudyPackageDetialsActivity.class)
                            .putExtra("data_id",listBean.getId() ));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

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


        public ExItemOnlieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickItem {
        void clickZaiXianItem(int arg0, int arg1);
    }
}
