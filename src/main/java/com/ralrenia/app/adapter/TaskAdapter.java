/*
 * Shows coin tasks in a RecyclerView, one item_task row for each CoinTaskBean.DataList in the
 * caller's list. onBindViewHolder fills the icon, reward, name, description and progress. It then
 * sets up the status button. Status 0 or 1 opens a page chosen by the task's skip code. Status 9
 * passes the task id to the registered OnCommentClickListener. Status 10 only shows the task as
 * done. Type 1 overrides the button's look afterwards. setOnCommentClickListener must be called
 * before a status-9 button can be tapped, because that click uses the listener without a check.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.ArtistActivity;
import com.ralrenia.app.ui.activity.DongTaiListActivity;
import com.ralrenia.app.ui.activity.ExhibitionActivity;
import com.ralrenia.app.ui.activity.MineFollowActivity;
import com.ralrenia.app.ui.activity.MyYunQiaoBiActivity;
import com.ralrenia.app.ui.activity.NewsActivity;
import com.ralrenia.app.ui.activity.OpenVipActivity;
import com.ralrenia.app.ui.activity.PersonInfoActivity;
import com.ralrenia.app.ui.activity.SheQuImageTextActivity;
import com.ralrenia.app.ui.activity.YaoQingFriendActivity;
import com.ralrenia.app.ui.activity.YunQiaoBiActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.telvalio.base.been.CoinTaskBean;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The field holds the caller's list itself, so getItemCount and binding always read the
     * current contents of that list.
     */
    List<CoinTaskBean.DataList> list_comment_items;
    /**
     * Stays null until setOnCommentClickListener is called, and only the status-9 button uses it.
     */
    private OnCommentClickListener onCommentClickListener;
    public void setOnCommentClickListener(OnCommentClickListener listenerOnCommentClickListener) {
        this.onCommentClickListener = listenerOnCommentClickListener;
    }

    /**
     * Despite the parameter name, onBindViewHolder passes the row's task id from getId(), not its
     * adapter position.
     */
    public interface OnCommentClickListener {
        void onCommentClick(int position);
    }

    public TaskAdapter(Context context, List<CoinTaskBean.DataList> list_comment_items) {
        this.context = context;
        this.list_comment_items = list_comment_items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        View item_view_exhibition_item = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);
        return new CommentViewHolder(item_view_exhibition_item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder commentHolder = (CommentViewHolder) holder;
        CoinTaskBean.DataList dataList = list_comment_items.get(position);
        // The icon is requested at 45dp square, converted to pixels for the current context.
        int iconSize = PixelUtils.dip2px(context, 45);
        String url = dataList.getThumbnail();
        GlideUtils.CoinTask(context, url, commentHolder.iv_vip, iconSize, iconSize);

        // The reward is shown with a plus sign, so an amount of 20 appears as "+20".
        commentHolder.tv_jifen.setText("+" + dataList.getAmount());
        commentHolder.tv_vip.setText(dataList.getName());
        commentHolder.tv_vip1.setText(dataList.getDescription());

        int status = dataList.getStatus();
        // When getIsGetable is 0, progress 3 of 5 shows as "3" and "/5", and the description gets
        // a completion suffix. Any other value clears both fields, so a reused holder never shows
        // another row's progress.
        if(dataList.getIsGetable()==0){
            commentHolder.tv_vip2.setText(""+dataList.getProgress());
            commentHolder.tv_vip3.setText("/"+dataList.getMaxProgress());
            commentHolder.tv_vip1.setText(dataList.getDescription() + "，完成");
        } else {
            commentHolder.tv_vip2.setText("");
            commentHolder.tv_vip3.setText("");
        }

        // Removes the listener left by an earlier row on this reused holder. A status-10 row, or a
        // status not handled below, then has no click action.
        commentHolder.tv_status.setOnClickListener(null);
        if (status == 1||status == 0) {
            commentHolder.tv_status.setText("去完成");
            commentHolder.tv_status.setTextColor(context.getResources().getColor(R.color.hm_color_333333));
            commentHolder.tv_status.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
            // open the page where the task can be done, chosen by its skip code
            commentHolder.tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each skip code from 108001 to 108014 picks one action, and any other code
                    // does nothing. Code 108005 casts the context to BaseActivity, so it requires
                    // the adapter to be built with a BaseActivity.
                    String skip = dataList.getSkip();
                    if(skip.equals("108001")){
                        context.startActivity(new Intent(context, ArtistActivity.class));
                    }else  if(skip.equals("108002")){
                        // Opens the follow list for the current user's id from Constant, with
                        // subject_type 2101.
                        context.startActivity(new Intent(context, MineFollowActivity.class).putExtra("user_id", Constant.USET_INFO_USERID)
                                .putExtra("subject_type",2101));
                    }else  if(skip.equals("108003")){
                        context.startActivity(new Intent(context, OpenVipActivity.class));
                    }else  if(skip.equals("108004")){
                        context.startActivity(new Intent(context, MyYunQiaoBiActivity.class));
                    }else  if(skip.equals("108005")){
                        ((BaseActivity)context).setCurrentHomePage();
                    }else  if(skip.equals("108006")){
                        context.startActivity(new Intent(context, NewsActivity.class));
                    }else  if(skip.equals("108007")){
                        // Codes 108007, 108010 and 108011 start no page. Each one finishes
                        // YunQiaoBiActivity through AppManagerUtil and stores its own code in
                        // Constant.HOME_POSITON.
                        AppManagerUtil.getAppManager().finishActivity(YunQiaoBiActivity.class);
                        Constant.HOME_POSITON = "108007";
                    }else  if(skip.equals("108008")){
                        context.startActivity(new Intent(context, ExhibitionActivity.class));
                    }else  if(skip.equals("108009")){
                        context.startActivity(new Intent(context, SheQuImageTextActivity.class));
                    }else  if(skip.equals("108010")){
                        AppManagerUtil.getAppManager().finishActivity(YunQiaoBiActivity.class);
                        Constant.HOME_POSITON = "108010";
                    }else  if(skip.equals("108011")){
                        AppManagerUtil.getAppManager().finishActivity(YunQiaoBiActivity.class);
                        Constant.HOME_POSITON = "108011";
                    }else  if(skip.equals("108012")){
                        context.startActivity(new Intent(context, YaoQingFriendActivity.class));
                    }else  if(skip.equals("108013")){
                        // The UPDATE extra is set to true when the profile page is opened for this
                        // task.
                        context.startActivity(new Intent(context, PersonInfoActivity.class).putExtra("UPDATE",true));
                    }else  if(skip.equals("108014")){
                        context.startActivity(new Intent(context, DongTaiListActivity.class));
                    }

                }
            });
        } else if (status == 9) {
            // Status 9 marks a reward that can be claimed. The button is white on the d96767
            // shape, and tapping it hands the task id to the listener.
            commentHolder.tv_status.setText("领取");
            commentHolder.tv_status.setTextColor(context.getResources().getColor(R.color.hm_color_ffffff));
            commentHolder.tv_status.setBackgroundResource(R.drawable.hm_shape_solide_circle_d96767);
            commentHolder.tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommentClickListener.onCommentClick(dataList.getId());
                }
            });
        } else if (status == 10) {
            // Status 10 uses the same colors as the pending state but a done label. It has no
            // click action, because the listener was cleared above.
            commentHolder.tv_status.setText("已完成");
            commentHolder.tv_status.setTextColor(context.getResources().getColor(R.color.hm_color_333333));
            commentHolder.tv_status.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        }

        // Type 1 is checked after status and replaces only the label, text color and background.
        // Any listener set by the status branch stays attached.
        if(dataList.getType()==1){
            commentHolder.tv_status.setText("已完成");
            commentHolder.tv_status.setTextColor(context.getResources().getColor(R.color.hm_color_333333));
            commentHolder.tv_status.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size, so an empty list shows no rows.
        return list_comment_items.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_vip)
        ImageView iv_vip;
        @BindView(R.id.tv_jifen)
        TextView tv_jifen;
        @BindView(R.id.tv_vip)
        TextView tv_vip;
        @BindView(R.id.tv_vip1)
        TextView tv_vip1;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_vip2)
        TextView tv_vip2;
        @BindView(R.id.tv_vip3)
        TextView tv_vip3;

        public CommentViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching _ViewBinding class
            // for this holder.
            ButterKnife.bind(this, itemView);
        }
    }


}
