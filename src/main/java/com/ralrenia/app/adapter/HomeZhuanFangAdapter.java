/*
 * Shows interview entries in a RecyclerView, one item_home_zhuanfang row per bean.
 * onBindViewHolder sizes and loads the cover and shows or hides the video mark from hasVideo. It
 * formats the like and comment counts with StringNumToWan, then sets a click that starts
 * BasePlayerDetailActivity with the entry's id under "data_id". The list is kept as passed, so the
 * caller edits it and notifies the adapter.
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
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.telvalio.base.been.HomeZhuanFangListBean;

import java.util.List;

/**
 * Compact interview (专访) rows for the home page: cover with a play mark when the interview has a
 * video, title, summary and like / comment counts. A tap opens the interview detail.
 */
public class HomeZhuanFangAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Not copied. getItemCount reads its size on every call, so changes to the list must be
     * followed by a notify call on this adapter.
     */
    private List<HomeZhuanFangListBean.DataList> list_item;

    public HomeZhuanFangAdapter(Context context, List<HomeZhuanFangListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_zhuanfang, parent, false);
        return new ExItemOnlieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExItemOnlieViewHolder viewHolder = (ExItemOnlieViewHolder) holder;
        final HomeZhuanFangListBean.DataList bean = list_item.get(position);
        // The cover takes a third of the row width at 16:9.
        int wid = (Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(context, 40)) / 3;
        // Example: with GAME_MY_IMAGE_WIDTH at 1080 and 40dp equal to 120px, wid is (1080 - 120) /
        // 3 = 320. The max height is then 320 * 9 / 16 = 180. Integer division drops any
        // remainder.
        viewHolder.iv_image.setMaxHeight(wid * 9 / 16);
        // The same wid is appended as a resize width to the thumbnail URL, so the server is asked
        // for an image as wide as the cover. The final 4 is passed to GlideUtils unchanged.
        GlideUtils.imageCenterCrop(HanMoApplication.getInstance(), bean.getThumbnail() + "?x-oss-process=image/resize,w_" + wid, viewHolder.iv_image, 4);
        // Only a hasVideo of exactly 1 shows the play mark; 0 or any other value hides it. Setting
        // the visibility both ways clears whatever a recycled row left behind.
        viewHolder.iv_video.setVisibility(bean.getHasVideo() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.tv_title.setText(bean.getTitle());
        viewHolder.tv_des.setText(bean.getDescription());
        viewHolder.tv_like_num.setText(StringNumToWan.getNum(bean.getPraises()));
        viewHolder.tv_pl_num.setText(StringNumToWan.getNum(bean.getComments()));
        viewHolder.ll_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The bean is captured at bind time, so a tap opens the entry this row last
                // displayed.
                context.startActivity(new Intent(context, BasePlayerDetailActivity.class)
                        .putExtra("data_id", bean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    /**
     * Fields are package-private rather than private because the ViewBinding class in this package
     * assigns them directly.
     */
    class ExItemOnlieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.tv_like_num)
        TextView tv_like_num;
        @BindView(R.id.tv_pl_num)
        TextView tv_pl_num;

        public ExItemOnlieViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
