/*
 * Binds each lesson of a course to a row and turns taps on its two status labels into a launch of
 * the student list. Both labels go through openPersons, which carries the lesson id and a type
 * code. The row itself gets no click listener here. The list is used as given and read at bind
 * time.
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
import com.ralrenia.app.ui.activity.SelectPersonListActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.PiGaiZYSmallListBean;

import java.util.List;

/**
 * Lessons of a course whose homework the teacher corrects (批改作业): cover and name, with 待批改 and
 * 已批改 entries. Each opens the student list of the lesson filtered by that state (type 1 or 2, the
 * type the work list request sends).
 */
public class SelectStudyListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Owned by the caller. Items must stay at their index until the adapter is notified, because
     * each row captures its entry at bind time.
     */
    private List<PiGaiZYSmallListBean.DataList> list_study;

    public SelectStudyListAdapter(Context context, List<PiGaiZYSmallListBean.DataList> list_study) {
        this.context = context;
        this.list_study = list_study;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_study, parent, false);
        return new StudyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudyViewHolder viewHolder = (StudyViewHolder) holder;
        // Kept final so both click handlers launch for the entry bound to this row, not whatever
        // sits at that position when tapped.
        final PiGaiZYSmallListBean.DataList dataList = list_study.get(position);
        GlideUtils.imageCenterCrop(context, dataList.getThumbnail(), viewHolder.iv_study_image, 4);
        viewHolder.tv_study_name.setText(dataList.getName());
        // Listeners are reassigned on every bind, so a recycled holder never keeps the previous
        // lesson's id.
        viewHolder.tv_study_daipigai.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                openPersons(dataList.getId(), 1);
            }
        });
        viewHolder.tv_study_yipigai.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                openPersons(dataList.getId(), 2);
            }
        });
    }

    /**
     * Both extras are ints and must be read with int getters under these exact keys. For example,
     * tapping 已批改 on lesson 7 sends courseId 7 and type 2.
     */
    private void openPersons(int courseId, int type) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context must be one that can start an
        // activity without it.
        context.startActivity(new Intent(context, SelectPersonListActivity.class)
                .putExtra("courseId", courseId)
                .putExtra("type", type));
    }

    @Override
    public int getItemCount() {
        return list_study.size();
    }

    class StudyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_study_root)
        LinearLayout ll_study_root;
        @BindView(R.id.iv_study_image)
        ImageView iv_study_image;
        @BindView(R.id.tv_study_name)
        TextView tv_study_name;
        @BindView(R.id.tv_study_daipigai)
        TextView tv_study_daipigai;
        @BindView(R.id.tv_study_yipigai)
        TextView tv_study_yipigai;

        public StudyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
