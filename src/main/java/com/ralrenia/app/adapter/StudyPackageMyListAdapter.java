/*
 * Shows course entries as grid cells, each with a resized thumbnail, a name and a formatted view
 * count, and starts StudyPackageHaveDetailsActivity for the tapped one. onCreateViewHolder
 * inflates a row and PackageViewHolder binds its views through ButterKnife. onBindViewHolder then
 * fills the cell from the list entry at the same position. The caller owns the list, and changes
 * show only after the adapter is notified.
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
import com.ralrenia.app.ui.activity.StudyPackageHaveDetailsActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.telvalio.base.been.MyCourseListBean;

import java.util.List;

/**
 * The user's own course packages (课程套餐): cover, name and view count. They are owned already, so
 * a tap opens the owned-package screen directly.
 */
public class StudyPackageMyListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    private List<MyCourseListBean.DataList> list_package;

    public StudyPackageMyListAdapter(Context context, List<MyCourseListBean.DataList> list_package) {
        this.context = context;
        this.list_package = list_package;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_package_my, parent, false);
        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackageViewHolder viewHolder = (PackageViewHolder) holder;
        final MyCourseListBean.DataList dataList = list_package.get(position);
        // Thumbnail width in pixels is the width constant minus 40dp of padding, split over three
        // columns with integer division. For example, 1080 and 40dp at density 3 (120px) give
        // (1080 - 120) / 3 = 320.
        int wid = (Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(context, 40)) / 3;
        // The width is appended to the thumbnail URL as an image-resize query. Loading uses the
        // application context, and the last argument is passed through to
        // GlideUtils.imageCenterCrop.
        GlideUtils.imageCenterCrop(HanMoApplication.getInstance(), dataList.getThumbnail() + "?x-oss-process=image/resize,w_" + wid, viewHolder.iv_package_image, 4);
        viewHolder.tv_package_name.setText(dataList.getName());
        // getView gives the raw count, and StringNumToWan.getNum turns it into the displayed text.
        viewHolder.tv_package_look.setText(StringNumToWan.getNum(dataList.getView()));
        // The listener is replaced on every bind, so a recycled row opens the entry it now shows.
        // dataList is final so the anonymous class can capture it.
        viewHolder.ll_package_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the entry id is sent, under the key data_id.
                context.startActivity(new Intent(context, StudyPackageHaveDetailsActivity.class).putExtra("data_id", dataList.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at the moment of the call.
        return list_package.size();
    }

    class PackageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_package_root)
        LinearLayout ll_package_root;
        @BindView(R.id.iv_package_image)
        ImageView iv_package_image;
        @BindView(R.id.tv_package_name)
        TextView tv_package_name;
        @BindView(R.id.tv_package_look)
        TextView tv_package_look;

        public PackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
