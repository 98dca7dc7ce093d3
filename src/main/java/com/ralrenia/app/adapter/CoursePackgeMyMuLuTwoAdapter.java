/*
 * RecyclerView adapter for a list of CourseMuLuBean.SeriesList rows, each showing a tag badge, a
 * name, an optional start time and an optional address, plus handout, homework and comment buttons
 * for type 2 entries. onBindViewHolder sets the address, edit, marker and time views in both
 * branches of each check, so recycled rows do not keep the previous entry's state. It also styles
 * the tag badge by its text and wires five click listeners. A tap on the row first checks one tag
 * value that leads to ZuoYeActivity. Otherwise the same status and mode decision as
 * CoursePackgeMuLuTwoAdapter picks the VOD player or the live screen. The context is cast to
 * BaseActivity for the address dialog and snackbars.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.CommentGameActivity;
import com.ralrenia.app.ui.activity.JiangYiActivity;
import com.ralrenia.app.ui.activity.ZuoYeActivity;
import com.ralrenia.app.ui.activity.livePlayActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.CourseMuLuBean;

import java.util.List;

public class CoursePackgeMyMuLuTwoAdapter extends RecyclerView.Adapter<CoursePackgeMyMuLuTwoAdapter.ViewHolder> {
    private Context mcontext;
    private List<CourseMuLuBean.SeriesList> mFruitList;
    /**
     * Forwarded as the "course_id" extra when the player is opened.
     */
    private int courseId;
    public CoursePackgeMyMuLuTwoAdapter(Context context, List<CourseMuLuBean.SeriesList> fruitList,int courseid) {
        mFruitList = fruitList;
        mcontext = context;
        courseId=courseid;
    }
    @NonNull
    @Override
    public CoursePackgeMyMuLuTwoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mulu_hen_my, parent, false);
        CoursePackgeMyMuLuTwoAdapter.ViewHolder holder = new CoursePackgeMyMuLuTwoAdapter.ViewHolder(headerView);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        final CourseMuLuBean.SeriesList fruit = mFruitList.get(i);
        // The listeners capture the index from bind time, so bofangPosition and the last-row check
        // both use the position at the last bind.
        final int position = i;
        holder.tv_tag.setText(fruit.getTag());
        holder.tv_name.setText(fruit.getName());
        final int status = fruit.getStatus();
        // A hasAddress of 1 shows the address row with a fixed prefix before the address; any
        // other value, including 0, hides it.
        int isShowAdress=fruit.getHasAddress();
        if (isShowAdress==1){
            holder.rl_address.setVisibility(View.VISIBLE);
            holder.tv_address.setText("地址："+fruit.getAddress());
        }else{
            holder.rl_address.setVisibility(View.GONE);
        }
        // Only type 2 entries show ll_edit. Inside it, the handout and homework buttons each
        // appear only when their own flag is 1.
        if (fruit.getType()==2){
            holder.ll_edit.setVisibility(View.VISIBLE);
            holder.tv_jiangyi.setVisibility(fruit.getHasHandout()==1?View.VISIBLE:View.GONE);
            holder.tv_zuoye.setVisibility(fruit.getHasWork()==1?View.VISIBLE:View.GONE);
        }else{
            holder.ll_edit.setVisibility(View.GONE);
        }
        // tv_zhi is visible only when isLast is 1.
        holder.tv_zhi.setVisibility(fruit.getIsLast()==1?View.VISIBLE:View.GONE);
        // An empty start hides the time view rather than showing blank text.
        if (StringUtils.isEmpty(fruit.getStart())){
            holder.tv_time.setVisibility(View.GONE);
        }else{
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_time.setText(fruit.getStart());
        }
        // Three tag values get the d96767 badge with the ffffff text color, and every other tag
        // gets the e6e6e6 badge with 333333 text. getTag() must be non-null because equals is
        // called on it here and again in the row click.
        if (fruit.getTag().equals("预告")||fruit.getTag().equals("试看")||fruit.getTag().equals("直播中")){
            holder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_d96767);
            holder.tv_tag.setTextColor(mcontext.getResources().getColor(R.color.hm_color_ffffff));
        }else{
            holder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
            holder.tv_tag.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
        }
        // The dialog receives the raw address, without the prefix shown in tv_address.
        holder.iv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity)mcontext).TextDialog(mcontext,fruit.getAddress());
            }
        });
        holder.tv_jiangyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mcontext.startActivity(new Intent(mcontext, JiangYiActivity.class)
                        .putExtra("id",fruit.getId()));
            }
        });
        holder.tv_pj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the id is sent as a String through +"", while the other screens get it as
                // an int. comment_type is the fixed value 1104.
                mcontext.startActivity(new Intent(mcontext, CommentGameActivity.class)
                        .putExtra("comment_id",fruit.getId()+"")
                        .putExtra("comment_type",1104));
            }
        });
        holder.tv_zuoye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Homework opened from this button uses type 1. The row click for the closing tag
                // opens the same activity with type 2.
                mcontext.startActivity(new Intent(mcontext, ZuoYeActivity.class)
                        .putExtra("id",fruit.getId())
                        .putExtra("type",1)
                        .putExtra("mode",fruit.getMode()));
            }
        });
        holder.ll_mulu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tag check runs before any status check, so such a row opens ZuoYeActivity
                // whatever its status or mode. The return stops it from also reaching the player
                // logic.
                if (fruit.getTag().equals("结课")){
                    mcontext.startActivity(new Intent(mcontext, ZuoYeActivity.class)
                            .putExtra("id",fruit.getId())
                            .putExtra("type",2)
                            .putExtra("mode",fruit.getMode()));
                    return;
                }
                // Status 3 and status 1 only show a snackbar; every other status continues to the
                // mode filter.
                if (status == 3) {
                    ((BaseActivity)mcontext).showSnackBar("回放生成中，请稍后");
                }else if(status==1){
                    ((BaseActivity)mcontext).showSnackBar("直播未开始");
                }else{
                    // Only modes 1, 2, 5, 6 and 8 lead anywhere; other modes ignore the tap.
                    if (fruit.getMode()==1||fruit.getMode()==2||fruit.getMode()==5||fruit.getMode()==6||fruit.getMode()==8){
                        if(status==4||status==0){
                            // Only the last row sets the shared flag. For example, with 5 entries
                            // only position 4 sets it. This adapter never clears it, so it stays
                            // true for later taps.
                            if (mFruitList.size()==position+1){
                                Constant.ISlAST_VEIDO=true;
                            }
                            // The player's type comes from the tag: 1 for the preview tag and 2
                            // for anything else. It is not taken from fruit.getType() as in
                            // CoursePackgeMuLuTwoAdapter.
                            int type=fruit.getTag().equals("预告")?1:2;
                            mcontext.startActivity(new Intent(mcontext, AliyunPlayerSkinActivity.class)
                                    .putExtra("bofangPosition", position)
                                    .putExtra("course_id", courseId)
                                    .putExtra("data_id", fruit.getId())
                                    .putExtra("mode", fruit.getMode())
                                    .putExtra("type", type));

                        }else if (status==2){
                            // Status 2 opens the live screen with just the entry id.
                            mcontext.startActivity(new Intent(mcontext, livePlayActivity.class)
                                    .putExtra("id",fruit.getId()));
                        }
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    /**
     * Looks up all twelve views once per inflated item_mulu_hen_my row, so binding only sets their
     * contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_zhi;
        ImageView iv_address;
        TextView tv_pj;
        TextView tv_address;
        TextView tv_time;
        TextView tv_zuoye;
        TextView tv_tag;
        TextView tv_name;
        TextView tv_jiangyi;
        LinearLayout ll_edit;
        LinearLayout ll_mulu;
        RelativeLayout rl_address;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_zhi = (TextView) itemView.findViewById(R.id.tv_zhi);
            iv_address = (ImageView) itemView.findViewById(R.id.iv_address);
            tv_pj = (TextView) itemView.findViewById(R.id.tv_pj);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_zuoye = (TextView) itemView.findViewById(R.id.tv_zuoye);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_jiangyi = (TextView) itemView.findViewById(R.id.tv_jiangyi);
            ll_edit = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            ll_mulu = (LinearLayout) itemView.findViewById(R.id.ll_mulu);
            rl_address = (RelativeLayout) itemView.findViewById(R.id.rl_address);
        }
    }

}
