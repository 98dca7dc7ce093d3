/*
 * Shows HomeExhibitionListBean.DataList entries as item_exhibition rows in a RecyclerView.
 * onCreateViewHolder inflates a row and ButterKnife fills the ExVerticalViewHolder fields.
 * onBindViewHolder then writes the counts, an optional rank badge, the title, type-dependent date,
 * organizer and area, a review-status label and the thumbnail for the item at that position, and
 * attaches a click listener through initEXOnClick. The list passed in is kept by reference, and
 * both binding and getItemCount read it. Clicks go to the OnClickItem set with
 * setOnClickExItemListener, which must be set before a row whose status is not 1 is clicked.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.HomeExhibitionListBean;

import java.util.List;

public class HomeExhibitionsAdapter extends RecyclerView.Adapter {

    /**
     * Receiver of row clicks; null until setOnClickExItemListener is called, and a click on a row
     * whose verifyStatus is not 1 calls it without a null check.
     */
    private OnClickItem onClickItem;

    /**
     * When true, the first three positions get rank badge images; the value is fixed at
     * construction.
     */
    private boolean showTop = false;

    public void setOnClickExItemListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface OnClickItem {
        void onClickExHibitionItem(int id);
    }

    private Context context;
    private List<HomeExhibitionListBean.DataList> list_ex;

    public HomeExhibitionsAdapter(Context context, List<HomeExhibitionListBean.DataList> list_ex) {
        this.context = context;
        this.list_ex = list_ex;
    }

    public HomeExhibitionsAdapter(Context context, List<HomeExhibitionListBean.DataList> list_ex, boolean showTop) {
        this.context = context;
        this.list_ex = list_ex;
        this.showTop = showTop;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_exhibition, parent, false);
        return new ExVerticalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ExVerticalViewHolder, so this cast holds.
        ExVerticalViewHolder exHolder = (ExVerticalViewHolder) holder;
        HomeExhibitionListBean.DataList dataList = list_ex.get(position);
        exHolder.tv_praises.setText(StringNumToWan.getNum(dataList.getPraises()));
        exHolder.tv_favorite.setText(StringNumToWan.getNum(dataList.getFavorite()));
        exHolder.tv_view.setText(StringNumToWan.getNum(dataList.getView()));
        LogUtil.e("showTop---" + showTop);



        // With showTop false, iv_top is never touched and keeps its layout visibility. With it
        // true, positions 0, 1 and 2 get zl_top1, zl_top2 and zl_top3, and every later position
        // hides the badge, which also clears a badge left by a recycled holder.
        if (showTop) {
            if (position == 0) {
                exHolder.iv_top.setVisibility(View.VISIBLE);
                exHolder.iv_top.setImageResource(R.drawable.zl_top1);
            } else if (position == 1) {
                exHolder.iv_top.setVisibility(View.VISIBLE);
                exHolder.iv_top.setImageResource(R.drawable.zl_top2);
            } else if (position == 2) {
                exHolder.iv_top.setVisibility(View.VISIBLE);
                exHolder.iv_top.setImageResource(R.drawable.zl_top3);
            } else {
                exHolder.iv_top.setVisibility(View.GONE);
            }
        }

        String exTittle = dataList.getName();
        // A blank name makes the title INVISIBLE rather than GONE, so the row keeps the space the
        // title takes.
        if (!StringUtils.isBlank(exTittle)) {
            exHolder.tv_ex_tittle.setVisibility(View.VISIBLE);
            exHolder.tv_ex_tittle.setText(exTittle);
        } else {
            exHolder.tv_ex_tittle.setVisibility(View.INVISIBLE);
        }
        int exType = dataList.getType();
        // Type 2 shows the area and a range built as begin + "~" + end, so "A" and "B" give "A~B".
        // Type 1 hides the area, shows ll_xs and the dateline, and empties the organizer. Other
        // type values leave these views as the holder last had them.
        if (exType == 2) {
            exHolder.ll_xs.setVisibility(View.GONE);
            exHolder.tv_ex_area.setVisibility(View.VISIBLE);
            String exDateStart = dataList.getBeginAt();
            String exDateEnd = dataList.getEndAt();
            exHolder.tv_ex_date.setText(exDateStart + "~" + exDateEnd);
            exHolder.tv_ex_org.setText(dataList.getOrganization());
            exHolder.tv_ex_area.setText(dataList.getAreaName());
        } else if (exType == 1) {
            exHolder.ll_xs.setVisibility(View.VISIBLE);
            exHolder.tv_ex_area.setVisibility(View.GONE);
            exHolder.tv_ex_date.setText(dataList.getDateline());
            exHolder.tv_ex_org.setText("");
        }
        int verifyStatus = dataList.getVerifyStatus();
        // The text color is reset on every bind because only status 3 switches it to white;
        // without this, a recycled holder from a status-3 row would keep white text.
        exHolder.tv_status.setTextColor(context.getResources().getColor(R.color.hm_color_666666));
        // Status 0 hides the label. Statuses 1, 2 and 4 use the f7f7f7 background, and 3 uses the
        // d96767 one with white text. Any other non-zero value shows the label with whatever text
        // and background it already had.
        if (verifyStatus == 0) {
            exHolder.tv_status.setVisibility(View.GONE);
        } else {
            exHolder.tv_status.setVisibility(View.VISIBLE);
            if (verifyStatus == 1) {
                exHolder.tv_status.setText("审核中");
                exHolder.tv_status.setBackgroundResource(R.drawable.hm_shape_solide_circle_f7f7f7);
            } else if (verifyStatus == 2) {
                exHolder.tv_status.setText("已发布");
                exHolder.tv_status.setBackgroundResource(R.drawable.hm_shape_solide_circle_f7f7f7);
            } else if (verifyStatus == 3) {
                exHolder.tv_status.setTextColor(context.getResources().getColor(R.color.hm_color_ffffff));
                exHolder.tv_status.setText("未通过");
                exHolder.tv_status.setBackgroundResource(R.drawable.hm_shape_solide_circle_d96767);
            } else if (verifyStatus == 4) {
                exHolder.tv_status.setText("草  稿");
                exHolder.tv_status.setBackgroundResource(R.drawable.hm_shape_solide_circle_f7f7f7);
            }
        }
        // Appends an OSS image-processing query that asks for the thumbnail at 85 by 113 dp
        // converted to pixels. For example, "a.jpg" becomes
        // "a.jpg?x-oss-process=image/resize,m_mfit,w_<px>,h_<px>". A null thumbnail is
        // concatenated as "null".
        String url = dataList.getThumbnail() + "?x-oss-process=image/resize,m_mfit,w_" + PixelUtils.dip2px(context, 85) + ",h_"
                + PixelUtils.dip2px(context, 113);
        GlideUtils.imageCenterCrop(context, url, exHolder.iv_ex_imageleft, PixelUtils.dip2px(context, 2));
        // Runs on every bind, so the row's listener carries this item's id and status and replaces
        // any listener set for an earlier item.
        initEXOnClick(exHolder.ll_ex_root, dataList.getId(), verifyStatus);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size directly, so changes to that list take effect only after
        // the adapter is notified.
        return list_ex.size();
    }

    class ExVerticalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_ex_root)
        LinearLayout ll_ex_root;
        @BindView(R.id.ll_xs)
        LinearLayout ll_xs;
        @BindView(R.id.iv_ex_imageleft)
        ImageView iv_ex_imageleft;
        @BindView(R.id.iv_top)
        ImageView iv_top;
        @BindView(R.id.tv_ex_org)
        TextView tv_ex_org;
        @BindView(R.id.tv_xs_time)
        TextView tv_xs_time;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_ex_tittle)
        TextView tv_ex_tittle;
        @BindView(R.id.tv_ex_date)
        TextView tv_ex_date;
        @BindView(R.id.tv_ex_area)
        TextView tv_ex_area;
        @BindView(R.id.tv_xian)
        TextView tv_xian;
        @BindView(R.id.tv_praises)
        TextView tv_praises;
        @BindView(R.id.tv_favorite)
        TextView tv_favorite;
        @BindView(R.id.tv_view)
        TextView tv_view;

        public ExVerticalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Sets a new listener on the row root that captures exId and verifyStatus as they were at bind
     * time. Status 1 shows a short toast and does not notify the receiver; every other status
     * passes exId to onClickItem.
     */
    private void initEXOnClick(View view, int exId, int verifyStatus) {
        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (verifyStatus == 1) {
                    Toast.makeText(context, "正在审核中...", Toast.LENGTH_SHORT).show();
                } else {
                    onClickItem.onClickExHibitionItem(exId);
                }
            }
        });
    }

}
