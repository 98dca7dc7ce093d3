/*
 * RecyclerView adapter that shows one row per CourseMuLuBean.SeriesList entry with only its name,
 * and turns a tap on the row into navigation. onBindViewHolder reads each entry's status and mode
 * when the row is bound, and the click listener uses them to do one of four things: show a
 * snackbar on the hosting BaseActivity, open AliyunPlayerSkinActivity with the course id and row
 * position, open livePlayActivity, or do nothing. The constructor's context is cast to
 * BaseActivity on click, so it must be one for the snackbar branches.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.livePlayActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.telvalio.base.been.CourseMuLuBean;

import java.util.List;

public class CoursePackgeMuLuTwoAdapter extends RecyclerView.Adapter<CoursePackgeMuLuTwoAdapter.ViewHolder> {
    private Context mcontext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Held by reference, not copied, and read directly by getItemCount and onBindViewHolder, so
     * callers that change it must then call a notify method such as setSeletePosition.
     */
    private List<CourseMuLuBean.SeriesList> mFruitList;
    /**
     * Sent unchanged as the "course_id" extra on every player launch from this adapter.
     */
    private  int courseId;

    /**
     * Calls notifyDataSetChanged, so every visible row is rebound and gets a fresh click listener.
     */
    public  void setSeletePosition(int seletePosition){
        notifyDataSetChanged();
    }

    public CoursePackgeMuLuTwoAdapter(Context context, List<CourseMuLuBean.SeriesList> fruitList,int courseid) {
        mFruitList = fruitList;
        mcontext=context;
        courseId=courseid;
    }

    @NonNull
    @Override
    public CoursePackgeMuLuTwoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mulu_w_course, parent, false);
        CoursePackgeMuLuTwoAdapter.ViewHolder holder = new CoursePackgeMuLuTwoAdapter.ViewHolder(headerView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CoursePackgeMuLuTwoAdapter.ViewHolder holder, final int position) {
        final CourseMuLuBean.SeriesList fruit = mFruitList.get(position);
        holder.tv_name.setText(fruit.getName());
        // Copied into finals so the anonymous listener can capture them; a later change to the
        // bean affects clicks only after the row is rebound.
        final int status=fruit.getStatus();
        final int mode=fruit.getMode();
        holder.ll_mulu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 3 and status 1 only show a snackbar. Any other status falls through to
                // the mode check, and a mode outside 1, 2, 5, 6 and 8 does nothing.
                if (status == 3) {
                    ((BaseActivity)mcontext).showSnackBar("回放生成中，请稍后");
                }else if(status==1){
                    ((BaseActivity)mcontext).showSnackBar("直播未开始");
                }else{
                    if (mode==1||mode==2||mode==5||mode==6||mode==8){
                        // Status 4 or 0 opens the player, status 2 opens the live screen, and any
                        // other status does nothing. For example, the third row sends
                        // bofangPosition 2.
                        if(status==4||status==0){
                            // The shared static flag is set to true before every player launch
                            // from this adapter and is not cleared here.
                            // CoursePackgeMyMuLuTwoAdapter sets it only for the last row.
                            Constant.ISlAST_VEIDO=true;
                            // Unlike CoursePackgeMyMuLuTwoAdapter, this adds IsShowMuLu=false and
                            // sends the entry's own getType() as "type".
                            mcontext.startActivity(new Intent(mcontext, AliyunPlayerSkinActivity.class)
                                    .putExtra("IsShowMuLu",false)
                                    .putExtra("bofangPosition", position)
                                    .putExtra("course_id", courseId)
                                    .putExtra("data_id", fruit.getId())
                                    .putExtra("mode", mode)
                                    .putExtra("type",fruit.getType()));

                        }else if (status==2){
                            mcontext.startActivity(new Intent(mcontext, livePlayActivity.class)
                                    .putExtra("id",fruit.getId()));
                        }
                    }
                }

            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    /**
     * Caches the name text and the clickable row layout once per inflated item_mulu_w_course view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout ll_mulu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ll_mulu = (LinearLayout) itemView.findViewById(R.id.ll_mulu);
        }
    }

    public interface OnItemClickListener {
        void onZhiItemClick(int position, int prgram_id, boolean isBofangEnd, int seletePosition);
    }
}
