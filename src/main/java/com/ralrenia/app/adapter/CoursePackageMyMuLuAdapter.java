/*
 * Shows the user's courses as checkbox headers, each with its name, a second name view and a
 * learned-percent label, above a nested list of its series. Every bind builds a new
 * CoursePackgeMyMuLuTwoAdapter for that course's series and course id. Checking the header expands
 * the nested list, and unchecking collapses it.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.utils.HanMoUtils;
import com.telvalio.base.been.CourseMuLuBean;

import java.util.List;

/**
 * 我的课程目录
 */

public class CoursePackageMyMuLuAdapter extends RecyclerView.Adapter<CoursePackageMyMuLuAdapter.ViewHolder> {

    private List<CourseMuLuBean.CourseList> mFruitList;

    private Context mcontext;

    public CoursePackageMyMuLuAdapter(Context context, List<CourseMuLuBean.CourseList> fruitList) {
        mFruitList = fruitList;

        mcontext = context;

    }

    /**
     * Ignores selIndex and only asks for every row to be rebound.
     */
    public void setSeletePosition(int selIndex
                                  ) {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Uses item_course_my_mulu, which must contain the four ids looked up in ViewHolder.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_my_mulu, parent, false);
        return new ViewHolder(view);
    }

    /////挨个bin
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        CourseMuLuBean.CourseList ltBean = mFruitList.get(position);
        holder.tv_more.setText(ltBean.getName());
        // The same course name is also written into tv_zhanwei.
        holder.tv_zhanwei.setText(ltBean.getName());
        // Progress is placed between "已学" and "%", e.g. 40 shows "已学40%".
        holder.tv_num.setText("已学"+ltBean.getProgress()+"%");

       List<CourseMuLuBean.SeriesList> seriesList = ltBean.getSeriesList();

        // A new child adapter per bind gives the nested list the series and course id of the
        // course now bound.
        CoursePackgeMyMuLuTwoAdapter adapter = new CoursePackgeMyMuLuTwoAdapter(mcontext,seriesList,ltBean.getCourseId());

        holder.lv_mulu.setLayoutManager(HanMoUtils.getCantScrollLineManager(mcontext, true));
        holder.lv_mulu.setAdapter(adapter);

        // The listener is replaced on each bind; the checked state carried by a recycled holder is
        // left as it was.
        holder.tv_more.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // The reverse of the course package adapter: here checked shows the series and
                // unchecked hides them.
                if (isCheck){
                    holder.lv_mulu.setVisibility(View.VISIBLE);
                }else {
                    holder.lv_mulu.setVisibility(View.GONE);
                }
            }
        });





    }


    @Override
    public int getItemCount() {
        // One row per course in the caller's list.
        return mFruitList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox tv_more;
        TextView tv_zhanwei;
        TextView tv_num;
RecyclerView lv_mulu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_more = itemView.findViewById(R.id.tv_more);
            tv_zhanwei = itemView.findViewById(R.id.tv_zhanwei);
            tv_num = itemView.findViewById(R.id.tv_num);
            // These views are looked up once per holder, and a missing id leaves the field null.
            lv_mulu = itemView.findViewById(R.id.lv_mulu);

        }
    }
}
