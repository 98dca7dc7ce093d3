/*
 * Shows study items in a RecyclerView, one card per StudyListBean.DataList entry.
 * onCreateViewHolder inflates item_study_list, and the inner holder's constructor binds its views
 * through ButterKnife. onBindViewHolder fills the cover image, title, status badge, paid or free
 * price block and view count, then sets a click handler. The handler opens the login screen when
 * no login token is stored, and the detail screen otherwise. The adapter reads the caller's list
 * directly, so the caller must notify the adapter after changing that list.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ralrenia.app.ui.activity.StudyDetailActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.StudyListBean;

import java.util.List;

public class StudyListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<StudyListBean.DataList> list_item;
    private OnClickItem onClickItem;

    public void setOnZaiXianItemClickListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public StudyListAdapter(Context context, List<StudyListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_list, parent, false);
        ExItemOnlieViewHolder onlieViewHolder = new ExItemOnlieViewHolder(view);
        return onlieViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ExItemOnlieViewHolder viewHolder = (ExItemOnlieViewHolder) holder;
        // RecyclerView passes a position in 0..getItemCount()-1, so the get is in range while the
        // list is unchanged.
        final StudyListBean.DataList listBean = list_item.get(position);

        int wid = Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(context, 40);
        // Height keeps a fixed 5000:8890 ratio to width, and multiplying before dividing keeps
        // integer precision. Example: if wid is 960, hei is 960*5000/8890 = 539 after truncation.
        int hei = wid * 5000 / 8890;
        viewHolder.iv_video_image.setMaxHeight(hei);
        // The thumbnail URL gets a resize query parameter with the computed width, so the image is
        // requested at about the displayed size.
        GlideUtils.imageCenterCrop(HanMoApplication.getInstance(), listBean.getThumbnail() + "?x-oss-process=image/resize,w_" + wid, viewHolder.iv_video_image, 4);
        viewHolder.tv_title.setText(listBean.getName());
        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // a previous row's state.
        if (listBean.getStatus() == 2) {
            viewHolder.tv_study_stu.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_study_stu.setVisibility(View.GONE);
        }
        // salesType 2 shows the priced block and hides the free label; any other value does the
        // reverse.
        if (listBean.getSalesType() == 2) {

            viewHolder.tv_xianshi.setVisibility(listBean.getIsDiscount() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.rl_yuanjia.setVisibility(listBean.getIsDiscount() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.ll_shoufei.setVisibility(View.VISIBLE);
            viewHolder.tv_mianfei.setVisibility(View.GONE);
            try {
                String jia_str = AmountUtils.changeF2Y(Long.valueOf(listBean.getPrice()));
                String youhui_str = AmountUtils.changeF2Y(Long.valueOf(listBean.getDiscountPrice()));
                // The discounted amount is split on its dot into a whole part and a fractional
                // part, shown in separate views. For example, "12.50" gives "12" and ".50".
                String[] priceArr=youhui_str.split("\\.");
                viewHolder.tv_sj_price_yuan.setText("" +priceArr[0]);
                viewHolder.tv_sj_price_fen.setText("." +priceArr[1] );
                viewHolder.tv_yh_price.setText(jia_str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            viewHolder.ll_shoufei.setVisibility(View.GONE);
            viewHolder.tv_mianfei.setVisibility(View.VISIBLE);
        }
        // Only the view count is set on this row; StringNumToWan formats the number for display.
        viewHolder.tv_look_num.setText(StringNumToWan.getNum(listBean.getView()));
        viewHolder.ll_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no stored login token, the user is sent to LoginActivity instead of the
                // detail screen.
                if (StringUtils.isBlank(BaseDate.getLogin_token(context))) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // The detail screen receives the item id, a fixed type of 1 and the item's
                    // mode as extras.
                    context.startActivity(new Intent(context, StudyDetailActivity.class).putExtra("data_id", listBean.getId()).putExtra("type", 1).putExtra("mode", listBean.getMode()));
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
     * Row holder whose fields are filled by the generated ViewBinding when ButterKnife.bind runs
     * in the constructor.
     */
    class ExItemOnlieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_image)
        ImageView iv_video_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_pl_num)
        TextView tv_pl_num;
        @BindView(R.id.tv_look_num)
        TextView tv_look_num;
        @BindView(R.id.tv_like_num)
        TextView tv_like_num;
        @BindView(R.id.tv_mianfei)
        TextView tv_mianfei;
        @BindView(R.id.tv_xianshi)
        TextView tv_xianshi;
        @BindView(R.id.tv_sj_price_yuan)
        TextView tv_sj_price_yuan;
        @BindView(R.id.tv_sj_price_fen)
        TextView tv_sj_price_fen;
        @BindView(R.id.tv_yh_price)
        TextView tv_yh_price;
        @BindView(R.id.tv_study_stu)
        TextView tv_study_stu;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.ll_shoufei)
        LinearLayout ll_shoufei;
        @BindView(R.id.rl_yuanjia)
        RelativeLayout rl_yuanjia;

        public ExItemOnlieViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
