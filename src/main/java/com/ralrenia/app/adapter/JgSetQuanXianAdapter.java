/*
 * Lists JGSetQuanXianBean entries in a RecyclerView, with per-row buttons for manager actions.
 * Each bind picks one of two button sets from the entry type: types 5 and 7 hide the detail and
 * delete buttons and show the ll_putong group, and every other type shows those two buttons and
 * hides the group. A tap either starts an activity that carries the entry's id or phone or, for
 * delete, goes to the optional OnCommentClickListener. The list is kept by reference, so the
 * caller updates it and notifies the adapter.
 */
package com.ralrenia.app.adapter;

import android.annotation.SuppressLint;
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
import com.ralrenia.app.ui.activity.JGAddManagerActivity;
import com.ralrenia.app.ui.activity.JGChangeManagerActivity;
import com.ralrenia.app.ui.activity.JGSetQuanXianDetailActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.telvalio.base.been.JGSetQuanXianBean;

import java.util.List;

public class JgSetQuanXianAdapter extends RecyclerView.Adapter {
    private Context context; // 上下文
    private List<JGSetQuanXianBean.DataList> list_artist;

    public JgSetQuanXianAdapter(Context context, List<JGSetQuanXianBean.DataList> list_artist) {
        this.context = context;
        this.list_artist = list_artist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jg_set_quanxian, parent, false);
        return new ArtistListViewHolder(view);
    }

    /**
     * Optional listener; while it is unset, the delete button does nothing.
     */
    private OnCommentClickListener onCommentClickListener; // 监听

    /**
     * Receives the numeric entry id when a row's delete button is tapped.
     */
    public interface OnCommentClickListener {
        void del(int id);
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistListViewHolder homeHolder = (ArtistListViewHolder) holder;
        final JGSetQuanXianBean.DataList artistEntity = list_artist.get(position);
        int type = artistEntity.getType();
        // Both branches set all three views because holders are recycled; for example, a holder
        // that showed a type 5 row and now shows type 2 must get its detail and delete buttons
        // back.
        if (type==5||type==7){
            homeHolder.tv_ysj.setVisibility(View.GONE);
            homeHolder.tv_del.setVisibility(View.GONE);
            homeHolder.ll_putong.setVisibility(View.VISIBLE);
        }else{
            homeHolder.tv_ysj.setVisibility(View.VISIBLE);
            homeHolder.tv_del.setVisibility(View.VISIBLE);
            homeHolder.ll_putong.setVisibility(View.GONE);
        }
        GlideUtils.bigUserHead(context, artistEntity.getAvatar(), homeHolder.iv_mine_head);
        homeHolder.tv_mine_name.setText(artistEntity.getName());
        homeHolder.iv_mine_vip.setVisibility(artistEntity.getIsVip()==1 ? View.VISIBLE : View.GONE);
        UserTypeImageSetUtil.setImage(homeHolder.iv_mine_artist,artistEntity.getUserType(),artistEntity.getIsOrganArtist());

        // tv_res_yaoqing gets no visibility change here, so whether it shows comes from the row
        // layout. Its target depends on the type captured at bind time.
        homeHolder.tv_res_yaoqing.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Types 5 and 7 open JGChangeManagerActivity with the phone. Any other type opens
                // JGAddManagerActivity with the entry id as an int extra named replyId.
                if (type==5||type==7){
                    context.startActivity(new Intent(context,JGChangeManagerActivity.class)
                            .putExtra("phone",artistEntity.getPhone()));
                }else{
                    context.startActivity(new Intent(context,JGAddManagerActivity.class).putExtra("replyId",artistEntity.getId()));
                }
            }
        });


        homeHolder.tv_ysj.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The entry id goes as an int extra under "JGUserID".
                context.startActivity(new Intent(context,JGSetQuanXianDetailActivity.class)
                        .putExtra("JGUserID",artistEntity.getId()));

            }
        });

        homeHolder.tv_del.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The null check keeps delete a no-op until setOnCommentClickListener is called.
                if (onCommentClickListener!=null){
                    onCommentClickListener.del(artistEntity.getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_artist.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor; they keep package visibility so the
     * binding class can set them.
     */
    class ArtistListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_artistlist_root)
        LinearLayout ll_artistlist_root;
        @BindView(R.id.iv_mine_head)
        ImageView iv_mine_head;
        @BindView(R.id.iv_mine_vip)
        ImageView iv_mine_vip;
        @BindView(R.id.iv_mine_artist)
        ImageView iv_mine_artist;
        @BindView(R.id.tv_mine_name)
        TextView tv_mine_name;// 名字
        @BindView(R.id.tv_res_yaoqing)
        TextView tv_res_yaoqing;

        @BindView(R.id.tv_ysj)
        TextView tv_ysj;
        @BindView(R.id.tv_del)
        TextView tv_del;
        @BindView(R.id.ll_putong)
        LinearLayout ll_putong;
        public ArtistListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
