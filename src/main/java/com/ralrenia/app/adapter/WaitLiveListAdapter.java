/*
 * Lists lives that have not started yet. onCreateViewHolder inflates item_wait_live and
 * LiveViewHolder binds eight views. onBindViewHolder fills the cover, names, organisation avatar
 * and time span, and decides for each row whether the start button shows. Tapping the start button
 * starts LiveAnchorActivity with the live id.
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
import com.ralrenia.app.ui.activity.LiveAnchorActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.WaitLiveListBean;

import java.util.List;

/**
 * Lives waiting to be broadcast (待直播): cover, lesson and course name, the organisation and the
 * planned time. When the server allows it (canOpenLive 1) the row offers 开播, which opens the
 * anchor screen for that live.
 */
public class WaitLiveListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Caller-owned list, read directly on each bind and not copied.
     */
    private List<WaitLiveListBean.DataList> list_live;

    public WaitLiveListAdapter(Context context, List<WaitLiveListBean.DataList> list_live) {
        this.context = context;
        this.list_live = list_live;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wait_live, parent, false);
        return new LiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveViewHolder viewHolder = (LiveViewHolder) holder;
        final WaitLiveListBean.DataList dataList = list_live.get(position);
        // The cover goes through imageCenterCrop and the organisation avatar through
        // smallUserHead, both with the adapter context.
        GlideUtils.imageCenterCrop(context, dataList.getThumbnail(), viewHolder.iv_live_image, 4);
        viewHolder.tv_live_name.setText(dataList.getName());
        viewHolder.tv_live_course.setText(dataList.getCourseName());
        GlideUtils.smallUserHead(context, dataList.getOrganAvatar(), viewHolder.iv_live_organ);
        viewHolder.tv_live_organ.setText(dataList.getOrganName());
        // Start and end are joined as given with a spaced dash, so 10:00 and 11:00 show as 10:00 -
        // 11:00. No parsing or formatting happens here.
        viewHolder.tv_live_time.setText(dataList.getStartAt() + " - " + dataList.getEndAt());
        // Only the value 1 shows the button. Any other value hides it with GONE, which also frees
        // its space. This is set on every bind because holders are reused.
        viewHolder.tv_live_open.setVisibility(dataList.getCanOpenLive() == 1 ? View.VISIBLE : View.GONE);
        // Attached even when the button is hidden. A GONE view receives no taps, so it acts only
        // on rows where the button shows.
        viewHolder.tv_live_open.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The id is sent under the key dataId.
                context.startActivity(new Intent(context, LiveAnchorActivity.class).putExtra("dataId", dataList.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Number of lives in the list at the time of the call.
        return list_live.size();
    }

    class LiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_live_root)
        LinearLayout ll_live_root;
        @BindView(R.id.iv_live_image)
        ImageView iv_live_image;
        @BindView(R.id.tv_live_name)
        TextView tv_live_name;
        @BindView(R.id.tv_live_course)
        TextView tv_live_course;
        @BindView(R.id.iv_live_organ)
        ImageView iv_live_organ;
        @BindView(R.id.tv_live_organ)
        TextView tv_live_organ;
        @BindView(R.id.tv_live_time)
        TextView tv_live_time;
        @BindView(R.id.tv_live_open)
        TextView tv_live_open;

        public LiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
