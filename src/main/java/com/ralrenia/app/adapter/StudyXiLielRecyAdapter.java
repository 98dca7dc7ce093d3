/*
 * Binds course catalogue entries into list rows that show a status tag, a name, an optional start
 * time, an optional address and, for type 2 entries, buttons for a handout, homework and a comment
 * page. The permit field gates almost every action. While it is 0, the buttons open
 * EnterOrderActivity with the product id instead of their target, and the row itself opens only
 * preview or experience entries. Click handlers read permit and proctId from the adapter when they
 * run, so the setters also affect rows that are already bound. Row clicks that should play content
 * go to the registered OnItemClickListener together with a preview flag and the entry's status.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.CommentGameActivity;
import com.ralrenia.app.ui.activity.EnterOrderActivity;
import com.ralrenia.app.ui.activity.JiangYiActivity;
import com.ralrenia.app.ui.activity.ZuoYeActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.StudyXiLieBean;

import java.util.List;

public class StudyXiLielRecyAdapter extends RecyclerView.Adapter<StudyXiLielRecyAdapter.ViewHolder> {

    private List<StudyXiLieBean.DataList> mFruitList;
    private OnItemClickListener mOnItemClickListener;
    private Context mcontext;
    private int courseId;
    private int permit;
    private int isAddMineClass;
    /**
     * Sent as the productId extra whenever a locked action redirects to ordering.
     */
    private String proctId;

    public StudyXiLielRecyAdapter(Context context,int courseId,String proctId, List<StudyXiLieBean.DataList> fruitList, int permit,int isAddMineClass) {
        this.courseId = courseId;
        this.proctId = proctId;
        mFruitList = fruitList;
        this.mcontext = context;
        this.permit = permit;
        this.isAddMineClass = isAddMineClass;
    }

    public interface OnItemClickListener {
        /**
         * isdy is true for the preview entry and false otherwise. The last argument receives the
         * entry's status, not its type.
         */
        void onZhiItemClick(int id, int postion, boolean isdy,int type);
    }

    /**
     * The index is ignored, and the call only forces every row to rebind.
     */
    public void setSeletePosition(int selIndex) {
        notifyDataSetChanged();
    }

    /**
     * No refresh is needed here, because the click handlers read this field when they run.
     */
    public void setproctId(String proctId) {
        this.proctId = proctId;
    }

    public void setisAddMineClass(int isAddMineClass) {
        this.isAddMineClass = isAddMineClass;
        notifyDataSetChanged();
    }

    /**
     * The refresh updates the lock icons. The handlers would see the new value even without it.
     */
    public void setPermit(int permit) {
        this.permit = permit;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mulu_hen, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position captured at bind time is what the row click passes back to the listener.
        final StudyXiLieBean.DataList fruit = mFruitList.get(position);

        holder.tv_tag.setText(fruit.getTag());
        holder.tv_name.setText(fruit.getName());

        // These values are read once per bind and reused by the row click handler.
        final int isExperience = fruit.getIsExperience();
        final int type = fruit.getType();
        final int status = fruit.getStatus();

        int hasAddress = fruit.getHasAddress();
        // Only a value of exactly 1 shows the address row, whose text is the fixed prefix followed
        // by the address.
        if(hasAddress==1){
            holder.rl_address.setVisibility(View.VISIBLE);
            holder.tv_address.setText("地址："+fruit.getAddress());
        }else{
            holder.rl_address.setVisibility(View.GONE);
        }


        // Other types use INVISIBLE rather than GONE, so the button strip still takes up its space
        // in the row. The comment button tv_pj has no flag of its own and shows whenever the strip
        // does.
        if (type == 2) {
            holder.ll_edit.setVisibility(View.VISIBLE);
            // The handout and homework buttons each show only for a flag of exactly 1.
            int hasJiangyi = fruit.getHasHandout();
            if (hasJiangyi == 1) {
                holder.tv_jiangyi.setVisibility(View.VISIBLE);
            } else {
                holder.tv_jiangyi.setVisibility(View.GONE);
            }

            int hasZuoye = fruit.getHasWork();
            if (hasZuoye == 1) {
                holder.tv_zuoye.setVisibility(View.VISIBLE);

            } else {
                holder.tv_zuoye.setVisibility(View.GONE);
            }
        } else {
            holder.ll_edit.setVisibility(View.INVISIBLE);
        }


        // An empty start value, as judged by StringUtils.isEmpty, hides the time view entirely.
        if (StringUtils.isEmpty(fruit.getStart())) {
            holder.tv_time.setVisibility(View.GONE);
        } else {
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_time.setText(fruit.getStart());
        }

        // This is set from permit first and then overridden below for the preview and trial tags,
        // which never show the lock.
        holder.iv_lock.setVisibility(permit == 0 ? View.VISIBLE : View.GONE);     //0展示锁，1不展示

        // Tags get one of two styles: the d96767 circle with ffffff text for 预告, 试看, 在学 and 直播中,
        // or the e6e6e6 circle with 333333 text for 未学, 已学, 回放, 未开始, 结课 and 线下. A tag that matches
        // none of these sets no style, so a recycled row keeps the style from its last binding.
        if (fruit.getTag().equals("预告") || fruit.getTag().equals("试看")) {
            holder.iv_lock.setVisibility(View.GONE);
            holder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_d96767);
            holder.tv_tag.setTextColor(mcontext.getResources().getColor(R.color.hm_color_ffffff));
            holder.tv_name.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
        } else {
            if (fruit.getTag().equals("未学")) {
                holder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
                holder.tv_tag.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
                holder.tv_name.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
            } else if (fruit.getTag().equals("已学")) {
                holder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
                holder.tv_tag.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
                holder.tv_name.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
            } else if (fruit.getTag().equals("在学")) {
                holder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_d96767);
                holder.tv_tag.setTextColor(mcontext.getResources().getColor(R.color.hm_color_ffffff));
                holder.tv_name.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
            } else if (fruit.getTag().equals("直播中")) {
                holder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_d96767);
                holder.tv_tag.setTextColor(mcontext.getResources().getColor(R.color.hm_color_ffffff));
                holder.tv_name.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
            } else if (fruit.getTag().equals("回放")) {
                holder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
                holder.tv_tag.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
                holder.tv_name.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
            } else if (fruit.getTag().equals("未开始")) {
                holder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
                holder.tv_tag.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
                holder.tv_name.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
            } else if (fruit.getTag().equals("结课")) {
                holder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
                holder.tv_tag.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
                holder.tv_name.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
            } else if (fruit.getTag().equals("线下")) {
                holder.tv_tag.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
                holder.tv_tag.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
                holder.tv_name.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
            }
        }

        // The context must be a BaseActivity for the address dialog. While locked, the address is
        // not shown and the user goes to ordering instead.
        holder.iv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(permit ==0){
                    mcontext.startActivity(new Intent(mcontext, EnterOrderActivity.class).putExtra("productId",proctId));
                }else{
                    ((BaseActivity)mcontext).TextDialog(mcontext,fruit.getAddress());
                }
            }
        });


        holder.tv_jiangyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(permit ==0){
                    mcontext.startActivity(new Intent(mcontext, EnterOrderActivity.class).putExtra("productId",proctId));
                }else{
                    mcontext.startActivity(new Intent(mcontext, JiangYiActivity.class).putExtra("id", fruit.getId()));
                }
            }
        });

        holder.tv_pj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(permit ==0){
                    mcontext.startActivity(new Intent(mcontext, EnterOrderActivity.class).putExtra("productId",proctId));
                }else{
                    // The comment page gets the entry id as a string plus the fixed comment_type
                    // 1104.
                    mcontext.startActivity(new Intent(mcontext,
                            CommentGameActivity.class).putExtra("comment_id", fruit.getId() + "").putExtra("comment_type", 1104));
                }
            }
        });

        holder.tv_zuoye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(permit ==0){
                    mcontext.startActivity(new Intent(mcontext, EnterOrderActivity.class).putExtra("productId",proctId));
                }else{
                    // Homework opened from this button uses type 1, while a row click on a 结课
                    // entry opens the same activity with type 2.
                    mcontext.startActivity(new Intent(mcontext, ZuoYeActivity.class).putExtra("id", fruit.getId()).putExtra("type", 1).putExtra("mode", fruit.getMode()));
                }
            }
        });

        // The preview check comes first, so it bypasses the lock entirely. For example, with
        // permit 0, isExperience 1, tag 在学 and status 2, the entry passes the lock, is not 结课, and
        // reaches the listener as (id, position, false, 2). With isExperience 0, the same entry
        // opens ordering instead.
        holder.ll_mulu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fruit.getTag().equals("预告")) {
                    mOnItemClickListener.onZhiItemClick(fruit.getId(), position,true,status);
                    return;
                }

                if (permit == 0 && isExperience==0) {
                    mcontext.startActivity(new Intent(mcontext, EnterOrderActivity.class).putExtra("productId",proctId));
                } else {
                    if(fruit.getTag().equals("结课")){
                        mcontext.startActivity(new Intent(mcontext, ZuoYeActivity.class).putExtra("id", fruit.getId()).putExtra("type", 2).putExtra("mode", fruit.getMode()));
                    }else {
                        // Statuses 3 and 1 show a snackbar and stop there, and any other status
                        // goes on to the listener.
                        if(status == 3){
                            ((BaseActivity)mcontext).showSnackBar("回放生成中，请稍后");
                        }else if(status==1){
                            ((BaseActivity)mcontext).showSnackBar("直播未开始");
                        }else{
                            mOnItemClickListener.onZhiItemClick(fruit.getId(), position,false,status);
                        }
                    }
                }
            }
        });
    }

    /**
     * The row click calls this listener without a null check, so it must be set before the user
     * taps any row.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_pj,tv_address,tv_time,tv_zuoye, tv_tag, tv_name,tv_jiangyi;
        LinearLayout ll_edit, ll_mulu;
        RelativeLayout rl_address;
        ImageView iv_address,iv_lock;

        public ViewHolder(View itemView) {
            super(itemView);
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
            iv_lock=itemView.findViewById(R.id.iv_lock);
        }
    }
}
