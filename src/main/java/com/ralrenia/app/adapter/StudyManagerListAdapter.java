/*
 * Binds the caller's list of courses to rows, maps each numeric status to a label through
 * statusText, and opens the course detail screen on tap. The list is kept by reference and only
 * read, so its owner must make any changes and then call notify. Taps carry the course id, a fixed
 * type 1 and the course's mode.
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
import com.ralrenia.app.ui.activity.StudyDetailActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.SrudyManagerListBean;

import java.util.List;

/**
 * Course management (课程管理) rows: cover, name, time and the review state, using the status values
 * of the screen's filter (1 审核失败, 2 审核中, 3 草稿; anything else is published). A tap opens the
 * course.
 */
public class StudyManagerListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SrudyManagerListBean.DataList> list_study;

    public StudyManagerListAdapter(Context context, List<SrudyManagerListBean.DataList> list_study) {
        this.context = context;
        this.list_study = list_study;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_manager, parent, false);
        return new ManagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ManagerViewHolder viewHolder = (ManagerViewHolder) holder;
        // Captured by the click handler, which is replaced on each bind, so a reused holder opens
        // the course it currently shows.
        final SrudyManagerListBean.DataList dataList = list_study.get(position);
        // Loaded with the application context rather than the adapter's, unlike the student and
        // lesson lists.
        GlideUtils.imageCenterCrop(HanMoApplication.getInstance(), dataList.getThumbnail(), viewHolder.iv_manager_image, 4);
        viewHolder.tv_manager_name.setText(dataList.getName());
        viewHolder.tv_manager_time.setText(dataList.getCreatedAt());
        // statusText always returns a label, so the status text is overwritten on every bind of a
        // recycled holder.
        viewHolder.tv_manager_status.setText(statusText(dataList.getStatus()));
        viewHolder.ll_manager_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Unlike the home live list, no login check is made before opening the detail.
                context.startActivity(new Intent(context, StudyDetailActivity.class).putExtra("data_id", dataList.getId()).putExtra("type", 1).putExtra("mode", dataList.getMode()));
            }
        });
    }

    /**
     * Plain switch on the code. For example, 2 gives 审核中, while 0, 4 or any negative value all
     * fall to 已发布.
     */
    private String statusText(int status) {
        switch (status) {
            case 1:
                return "审核失败";
            case 2:
                return "审核中";
            case 3:
                return "草稿";
            default:
                return "已发布";
        }
    }

    @Override
    public int getItemCount() {
        return list_study.size();
    }

    class ManagerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_manager_root)
        LinearLayout ll_manager_root;
        @BindView(R.id.iv_manager_image)
        ImageView iv_manager_image;
        @BindView(R.id.tv_manager_name)
        TextView tv_manager_name;
        @BindView(R.id.tv_manager_time)
        TextView tv_manager_time;
        @BindView(R.id.tv_manager_status)
        TextView tv_manager_status;

        public ManagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
