/*
 * Lists certificates from the caller's list: each row loads the picture url through GlideUtils and
 * shows the organisation, course and creation time. A tap passes the url, both names and the id of
 * the item bound to that row to an optional OnClickItem. The listener is read at tap time, so one
 * set after binding still gets taps.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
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
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.ZhengShuListBean;

import java.util.List;

/**
 * Certificates (证书): picture, organisation, course and date. A tap hands the picture, names and
 * id to the listener, which shows the certificate and offers sharing.
 */
public class ZhengShuListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ZhengShuListBean.DataList> list_item;
    /**
     * Set by setOnLayerItemClickListener; while it is null, taps on rows are ignored.
     */
    private OnClickItem onClickItem;

    public ZhengShuListAdapter(Context context, List<ZhengShuListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    public void setOnLayerItemClickListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhengshu_list, parent, false);
        return new ZhengShuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ZhengShuViewHolder viewHolder = (ZhengShuViewHolder) holder;
        final ZhengShuListBean.DataList dataList = list_item.get(position);
        // The picture url is loaded as stored, with no resize query added.
        GlideUtils.imageCenterCrop(context, dataList.getUrl(), viewHolder.iv_zhengshu_image, 4);
        viewHolder.tv_zhengshu_organ.setText(dataList.getOrganName());
        viewHolder.tv_zhengshu_course.setText(dataList.getCourseName());
        // The creation time string is shown as received, without formatting.
        viewHolder.tv_zhengshu_time.setText(dataList.getCreatedAt());
        // Replaced on every bind, so a recycled row reports the certificate it now shows, not the
        // one it showed before.
        viewHolder.ll_zhengshu_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onClickItem != null) {
                    // The values come from the item captured at bind time, and the url sent is the
                    // same one loaded into the image.
                    onClickItem.clickLayerItem(dataList.getUrl(), dataList.getOrganName(), dataList.getCourseName(), dataList.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    class ZhengShuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_zhengshu_root)
        LinearLayout ll_zhengshu_root;
        @BindView(R.id.iv_zhengshu_image)
        ImageView iv_zhengshu_image;
        @BindView(R.id.tv_zhengshu_organ)
        TextView tv_zhengshu_organ;
        @BindView(R.id.tv_zhengshu_course)
        TextView tv_zhengshu_course;
        @BindView(R.id.tv_zhengshu_time)
        TextView tv_zhengshu_time;

        public ZhengShuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host screen; the three strings are passed as stored and id is the
     * certificate's int id.
     */
    public interface OnClickItem {
        void clickLayerItem(String url, String organName, String courseName, int id);
    }
}
