/*
 * Binds the user's courses from a list the caller owns into item_my_study rows, and each row's
 * root answers two gestures. A tap starts StudyDetailActivity directly. A long press hands
 * OnCommentClickListener the course id, the holder's current adapter position and the row view.
 * The pin mark comes only from isTop at bind time, so after a pin change the caller must update
 * the list and notify the adapter before the mark moves.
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
import com.ralrenia.app.utils.StringNumToWan;
import com.telvalio.base.been.MyStudyListBean;

import java.util.List;

/**
 * My courses (我的课程) rows: cover, name, view count and a 置顶 mark for pinned courses. A tap opens
 * the course; a long press hands id, position and row to the listener, which shows the pin popup.
 */
public class MyStudyItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MyStudyListBean.DataList> list_study;
    /**
     * Optional; while it is null, a long press returns false and is not consumed.
     */
    private OnCommentClickListener onCommentClickListener;

    public MyStudyItemAdapter(Context context, List<MyStudyListBean.DataList> list_study) {
        this.context = context;
        this.list_study = list_study;
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_study, parent, false);
        return new StudyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the long-press lambda can read the holder's live position when the
        // press happens.
        final StudyViewHolder viewHolder = (StudyViewHolder) holder;
        final MyStudyListBean.DataList dataList = list_study.get(position);
        GlideUtils.imageCenterCrop(HanMoApplication.getInstance(), dataList.getThumbnail(), viewHolder.iv_study_image, 4);
        viewHolder.tv_study_name.setText(dataList.getName());
        viewHolder.tv_study_look.setText(StringNumToWan.getNum(dataList.getView()));
        // isTop 1 means pinned.
        viewHolder.tv_study_top.setVisibility(dataList.getIsTop() == 1 ? View.VISIBLE : View.GONE);
        // The tap and the long press share the same root; when the long press returns true, the
        // tap does not fire after it.
        viewHolder.ll_study_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                context.startActivity(new Intent(context, StudyDetailActivity.class).putExtra("data_id", dataList.getId()).putExtra("type", 1).putExtra("mode", dataList.getMode()));
            }
        });
        viewHolder.ll_study_root.setOnLongClickListener(v -> {
            // The position is read at press time rather than taken from bind time, so rows
            // inserted or removed since binding still report where this row is now. NO_POSITION
            // means the row is being removed or the data changed and layout has not yet caught up.
            int pos = viewHolder.getAdapterPosition();
            if (onCommentClickListener == null || pos == RecyclerView.NO_POSITION) {
                // Returning false leaves the press unconsumed when there is no listener to report
                // to or no valid position.
                return false;
            }
            // dataList is the item bound to this holder, while pos is read fresh; both refer to
            // the same row as long as the caller notified the adapter after each list change.
            onCommentClickListener.onLongClick(dataList.getId(), pos, viewHolder.ll_study_root);
            return true;
        });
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
        @BindView(R.id.tv_study_look)
        TextView tv_study_look;
        @BindView(R.id.tv_study_top)
        TextView tv_study_top;

        public StudyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCommentClickListener {
        /**
         * Receives the course id, its current adapter position and the root view of that row.
         */
        void onLongClick(int dataId, int position, LinearLayout view);

        /**
         * Reloads the list from page 1 after a row changed on the server.
         */
        void refershData();
    }
}
