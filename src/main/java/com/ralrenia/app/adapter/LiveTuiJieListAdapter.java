/*
 * Binds recommended courses from a list the caller owns into item_live_tuijie rows. Each bind
 * computes a cell width from the shared width constant and gives the cover a 16:9 box. It then
 * loads a thumbnail resized to that width, formats the view count through StringNumToWan and
 * attaches a tap that starts StudyDetailActivity. getItemCount reads the list on every call, so
 * the caller must notify the adapter after changing it.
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
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.telvalio.base.been.LiveEndTuiJieListBean;

import java.util.List;

/**
 * Courses recommended on the live-ended screen, two per row: 16:9 cover, name and view count. A tap
 * opens the course detail.
 */
public class LiveTuiJieListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LiveEndTuiJieListBean.DataList> list_tuijie;

    public LiveTuiJieListAdapter(Context context, List<LiveEndTuiJieListBean.DataList> list_tuijie) {
        this.context = context;
        this.list_tuijie = list_tuijie;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_tuijie, parent, false);
        return new TuiJieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TuiJieViewHolder viewHolder = (TuiJieViewHolder) holder;
        final LiveEndTuiJieListBean.DataList dataList = list_tuijie.get(position);
        // This is the same two-column width the points shop uses: the constant minus 45dp, halved.
        int wid = (Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(context, 45)) / 2;
        viewHolder.iv_tuijie_image.getLayoutParams().width = wid;
        // The height is 9/16 of the width, using integer division; for example, a width of 472
        // gives 472 * 9 / 16 = 4248 / 16 = 265, because 265.5 is truncated.
        viewHolder.iv_tuijie_image.getLayoutParams().height = wid * 9 / 16;
        // Only the width goes into the resize query; centerCrop fills the 16:9 box whatever shape
        // the returned thumbnail has.
        GlideUtils.imageCenterCrop(HanMoApplication.getInstance(), dataList.getThumbnail() + "?x-oss-process=image/resize,w_" + wid, viewHolder.iv_tuijie_image, 4);
        viewHolder.tv_tuijie_name.setText(dataList.getName());
        viewHolder.tv_tuijie_look.setText(StringNumToWan.getNum(dataList.getView()));
        viewHolder.ll_tuijie_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the course with its id, a type fixed at 1 and the item's mode, the same
                // three extras MyStudyItemAdapter sends.
                context.startActivity(new Intent(context, StudyDetailActivity.class).putExtra("data_id", dataList.getId()).putExtra("type", 1).putExtra("mode", dataList.getMode()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_tuijie.size();
    }

    class TuiJieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_tuijie_root)
        LinearLayout ll_tuijie_root;
        @BindView(R.id.iv_tuijie_image)
        ImageView iv_tuijie_image;
        @BindView(R.id.tv_tuijie_name)
        TextView tv_tuijie_name;
        @BindView(R.id.tv_tuijie_look)
        TextView tv_tuijie_look;

        public TuiJieViewHolder(View itemView) {
            super(itemView);
            // Binds the four @BindView fields; a layout without one of their ids throws here, when
            // the row is first created.
            ButterKnife.bind(this, itemView);
        }
    }
}
