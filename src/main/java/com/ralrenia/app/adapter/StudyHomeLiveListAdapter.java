/*
 * Binds live courses from a shared list into rows. For each row it computes a cover size from a
 * global width, loads a server-resized image, and chooses between a free label and a formatted
 * price from the sales type. Taps check for a login token each time, so the same row opens login
 * or the course detail depending on the state at tap time. The list is read by position during
 * binding and never changed here.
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

/**
 * Live course rows on the home tab (直播). Each row shows cover, title, a live badge for status 2,
 * the view count and free / paid price; a tap opens the course detail, or login when signed out.
 */
public class StudyHomeLiveListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<StudyListBean.DataList> list_item;

    public StudyHomeLiveListAdapter(Context context, List<StudyListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_live, parent, false);
        return new ExItemOnlieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ExItemOnlieViewHolder viewHolder = (ExItemOnlieViewHolder) holder;
        final StudyListBean.DataList listBean = list_item.get(position);

        // The cover takes about a third of the row width at 16:9.
        int wid = (Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(context, 40)) / 3;
        int hei = wid * 9 / 16;
        viewHolder.iv_video_image.setMaxHeight(hei);
        // The application context is used for loading. wid is added to the thumbnail URL as a
        // resize width so the requested image is about as wide as it is shown.
        GlideUtils.imageCenterCrop(HanMoApplication.getInstance(), listBean.getThumbnail() + "?x-oss-process=image/resize,w_" + wid, viewHolder.iv_video_image, 4);
        viewHolder.tv_title.setText(listBean.getName());
        // Status 2 is a course that is live now. Both branches set the badge because holders are
        // recycled.
        viewHolder.tv_study_stu.setVisibility(listBean.getStatus() == 2 ? View.VISIBLE : View.GONE);
        viewHolder.tv_look_num.setText(StringNumToWan.getNum(listBean.getView()));
        // Only sales type 2 shows a price; every other value shows the free label.
        if (listBean.getSalesType() == 2) {
            viewHolder.tv_mianfei.setVisibility(View.GONE);
            viewHolder.tv_sj_price.setVisibility(View.VISIBLE);
            try {
                // A discount shows the discount price, otherwise the normal price, both in fen.
                String price = listBean.getIsDiscount() == 1
                        ? AmountUtils.changeF2Y(Long.valueOf(listBean.getDiscountPrice()))
                        : AmountUtils.changeF2Y(Long.valueOf(listBean.getPrice()));
                viewHolder.tv_sj_price.setText("¥" + price);
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.tv_sj_price.setText("");
            }
        } else {
            viewHolder.tv_sj_price.setVisibility(View.GONE);
            viewHolder.tv_mianfei.setVisibility(View.VISIBLE);
        }
        viewHolder.ll_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The token is read at tap time, not at bind time, so logging in while the list is
                // open takes effect without a rebind.
                if (StringUtils.isBlank(BaseDate.getLogin_token(context))) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // data_id, type 1 and the course's mode are the same extras the course
                    // management list sends to this screen.
                    context.startActivity(new Intent(context, StudyDetailActivity.class).putExtra("data_id", listBean.getId()).putExtra("type", 1).putExtra("mode", listBean.getMode()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    class ExItemOnlieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.iv_video_image)
        ImageView iv_video_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_study_stu)
        TextView tv_study_stu;
        @BindView(R.id.tv_look_num)
        TextView tv_look_num;
        @BindView(R.id.tv_mianfei)
        TextView tv_mianfei;
        @BindView(R.id.tv_sj_price)
        TextView tv_sj_price;

        public ExItemOnlieViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
