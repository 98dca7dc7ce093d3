/*
 * Shows each course of a course package as a checkbox header with its name above a nested list of
 * its series. Every bind builds a new CoursePackgeMuLuTwoAdapter for that course's series and
 * course id. Checking the header collapses the nested list, and unchecking shows it again.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.utils.HanMoUtils;
import com.telvalio.base.been.CourseMuLuBean;

import java.util.List;

/**
 * 课程包课程目录
 */
public class CoursePackageMuLuAdapter extends RecyclerView.Adapter<CoursePackageMuLuAdapter.ViewHolder> {

    private List<CourseMuLuBean.CourseList> mFruitList;

    private Context mcontext;

    public CoursePackageMuLuAdapter(Context context, List<CourseMuLuBean.CourseList> fruitList) {
        mFruitList = fruitList;

        mcontext = context;

    }

    /**
     * Ignores selIndex and rebinds every row through notifyDataSetChanged.
     */
    public void setSeletePosition(int selIndex) {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflates item_course_mulu with the parent's context, not the stored one.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_mulu, parent, false);
        return new ViewHolder(view);
    }

    /////挨个bin
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // The caller's list is read by position, so it must not shrink without notifying the
        // adapter.
        CourseMuLuBean.CourseList ctbBean = mFruitList.get(position);
        holder.tv_more.setText(ctbBean.getName());

        List<CourseMuLuBean.SeriesList> seriesList = ctbBean.getSeriesList();

        // A new child adapter is created on each bind, so a recycled row shows the series of the
        // course now bound.
        CoursePackgeMuLuTwoAdapter adapter = new CoursePackgeMuLuTwoAdapter(mcontext, seriesList, ctbBean.getCourseId());

        holder.lv_mulu.setLayoutManager(HanMoUtils.getCantScrollLineManager(mcontext, true));
        holder.lv_mulu.setAdapter(adapter);


        // The listener is set after the text and replaced on each bind; the checkbox state itself
        // is not reset here.
        holder.tv_more.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // In this adapter a checked header hides the series, the reverse of the "my
                // courses" directory adapter.
                if (isCheck) {
                    holder.lv_mulu.setVisibility(View.GONE);
                } else {
                    holder.lv_mulu.setVisibility(View.VISIBLE);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return mFruitList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox tv_more;
        RecyclerView lv_mulu;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every later bind.
            tv_more = itemView.findViewById(R.id.tv_more);
            lv_mulu = itemView.findViewById(R.id.lv_mulu);


        }
    }

}
