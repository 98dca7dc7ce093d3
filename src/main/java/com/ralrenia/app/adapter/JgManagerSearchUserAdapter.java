/*
 * Shows a list of organisation member search results in a RecyclerView and turns taps on each
 * row's buttons into callbacks or new screens. onCreateViewHolder inflates a row and
 * ArtistListViewHolder binds its views. For one JGUserListBean.DataList entry, onBindViewHolder
 * picks which status and action views show from its status, type and userStatus, fills avatar,
 * name and badges, then attaches click handlers. Removal, re-invite and one linking path go to the
 * OnCommentClickListener, which must be set through setOnCommentClickListener before those buttons
 * are tapped; the detail button and the other linking path start activities directly.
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
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.JGUserDetailActivity;
import com.ralrenia.app.ui.activity.YiShuJiaInfoActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.telvalio.base.been.JGUserListBean;

import java.util.List;

public class JgManagerSearchUserAdapter extends RecyclerView.Adapter {
    private Context context; // 上下文
    /**
     * Backing list held by reference, not copied; its size sets the row count, so the caller must
     * notify the adapter after changing it.
     */
    private List<JGUserListBean.DataList> list_artist;
    private OnCommentClickListener onCommentClickListener; // 监听
    public JgManagerSearchUserAdapter(Context context, List<JGUserListBean.DataList> list_artist) {
        this.context = context;
        this.list_artist = list_artist;
    }

    /**
     * Actions the host screen performs for a row: onDelClick gets the entry id as a string,
     * onYaoQing gets the phone and the entry status read at bind time, jgYSJ gets the numeric
     * entry id.
     */
    public interface OnCommentClickListener {
        void onDelClick(String id);   // 移除

        void onYaoQing(String phone, int status);//邀请

        void jgYSJ(int id);

    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jg_manager_search_user, parent, false);
        return new ArtistListViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ArtistListViewHolder.
        ArtistListViewHolder homeHolder = (ArtistListViewHolder) holder;
        final JGUserListBean.DataList artistEntity = list_artist.get(position);
        int status = artistEntity.getStatus();
        // isArt becomes true only for status 0 rows of type 3, 6 or 7 and is passed on to the
        // detail screen.
        boolean isArt=false;
        int type = artistEntity.getType();
        // Both branches set every action view because holders are reused across rows. Status 0
        // starts with only the remove button shown and adds views by type; for example, status 0
        // with type 1 and userStatus 4 hides remove and shows re-invite and the expired label.
        if (status == 0) {
            homeHolder.tv_jujue.setVisibility(View.INVISIBLE);
            homeHolder.tv_res_yaoqing.setVisibility(View.GONE);
            homeHolder.tv_weizhice.setVisibility(View.GONE);
            homeHolder.tv_yichu.setVisibility(View.VISIBLE);
            homeHolder.tv_detail.setVisibility(View.GONE);
            homeHolder.tv_ysj.setVisibility(View.GONE);
            if (type==3||type==6||type==7){
                homeHolder.tv_detail.setVisibility(View.VISIBLE);
                isArt=true;
            }else if (type==1){
                homeHolder.tv_yichu.setVisibility(View.GONE);
                homeHolder.tv_weizhice.setVisibility(View.VISIBLE);
                int userStatus = artistEntity.getUserStatus();
                // userStatus 1 shows the expiry date in the red color, and 4 shows the expired
                // text in grey plus re-invite; any other value makes the label visible but leaves
                // its text and color as they were.
                if (userStatus == 1) {
                    homeHolder.tv_weizhice.setText("有效期至"+artistEntity.getExpireAt());
                    homeHolder.tv_weizhice.setTextColor(context.getResources().getColor(R.color.hm_color_D96767));
                } else if (userStatus == 4) {
                    homeHolder.tv_res_yaoqing.setVisibility(View.VISIBLE);
                    homeHolder.tv_res_yaoqing.setText("重新邀请");
                    homeHolder.tv_weizhice.setText("已过期");
                    homeHolder.tv_weizhice.setTextColor(context.getResources().getColor(R.color.hm_color_999999));
                }
            }else{
                homeHolder.tv_ysj.setVisibility(View.VISIBLE);
            }

        } else {
            // Any nonzero status hides every action except the status badge, then the matching
            // Constant value picks its text and background, and only the refused case brings back
            // re-invite. A status equal to none of the three constants keeps the badge visible
            // with its previous text.
            homeHolder.tv_ysj.setVisibility(View.GONE);
            homeHolder.tv_jujue.setVisibility(View.VISIBLE);
            homeHolder.tv_res_yaoqing.setVisibility(View.GONE);//重新邀请
            homeHolder.tv_detail.setVisibility(View.GONE);
            homeHolder.tv_yichu.setVisibility(View.GONE);
            homeHolder.tv_weizhice.setVisibility(View.GONE);
            if (status == Constant.JG_USER_YQ_WCL) { //未处理
                homeHolder.tv_jujue.setText("待确认");
                homeHolder.tv_res_yaoqing.setVisibility(View.GONE);//重新邀请
                homeHolder.tv_jujue.setBackgroundResource(R.drawable.hm_shape_solide_circle_jiao_dab866);
            } else if (status == Constant.JG_USER_YQ_TY) { //同意

                homeHolder.tv_jujue.setText("已同意");
                homeHolder.tv_jujue.setBackgroundResource(R.drawable.hm_shape_solide_circle_jiao_cccccc);
                int userType = artistEntity.getUserType();

            } else if (status == Constant.JG_USER_YQ_JJ) { //拒绝
                homeHolder.tv_res_yaoqing.setVisibility(View.VISIBLE);
                homeHolder.tv_res_yaoqing.setText("重新邀请");
                homeHolder.tv_jujue.setText("已拒绝");
                homeHolder.tv_jujue.setBackgroundResource(R.drawable.hm_shape_solide_circle_jiao_d96767);
            }
        }
        GlideUtils.bigUserHead(context, artistEntity.getAvatar(), homeHolder.iv_mine_head);
        homeHolder.tv_mine_name.setText(artistEntity.getName());
        // The VIP badge shows only when getIsVip() is exactly 1.
        homeHolder.iv_mine_vip.setVisibility(artistEntity.getIsVip()==1 ? View.VISIBLE : View.GONE);
        UserTypeImageSetUtil.setImage(homeHolder.iv_mine_artist,artistEntity.getUserType(),artistEntity.getIsOrganArtist());


        // New handlers are attached on every bind and replace the ones from the row this holder
        // showed before, so each handler acts on the current artistEntity.
        homeHolder.tv_yichu.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The listener is called without a null check, so a tap before
                // setOnCommentClickListener throws a NullPointerException.
                onCommentClickListener.onDelClick(artistEntity.getId()+"");
            }
        });


        // isArt is copied into an effectively final local so that the anonymous listener below can
        // capture it.
        boolean finalIsArt = isArt;
        homeHolder.tv_detail.setOnClickListener(new OnMultiClickListener() {
                                                    @Override
                                                    public void onMultiClick(View v) {
                                                        LogUtil.e("finalIsArt-----"+ finalIsArt);
                        // Opens the member detail screen in manager mode with the entry id as a
                        // string; for example, id 42 is sent as "42".
                        context.startActivity(new Intent(context,JGUserDetailActivity.class)
                                .putExtra("Manager",true)
                                .putExtra("user_id",artistEntity.getId()+"")
                                .putExtra("isArt", finalIsArt));

                                                    }
                                                });


        homeHolder.tv_res_yaoqing.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // status is the value read at bind time, for example the refused constant for a
                // refused invite, or 0 for an expired type 1 member.
                onCommentClickListener.onYaoQing(artistEntity.getPhone(),status);
            }
        });

        homeHolder.tv_ysj.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Entries with getIsOrganArtist() equal to 1 go to jgYSJ with the entry id. All
                // others open YiShuJiaInfoActivity keyed by getUserId rather than getId, with
                // audit status "0".
                if (artistEntity.getIsOrganArtist()==1){
                    onCommentClickListener.jgYSJ(artistEntity.getId());
                }else{
                    context.startActivity(new Intent(context,YiShuJiaInfoActivity.class).putExtra("JGUserID",artistEntity.getUserId()+"")
                            .putExtra("auditStatus","0").putExtra("isJG",true));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list_artist.size();
    }

    /**
     * Inner holder whose fields ButterKnife.bind fills in the constructor; the fields keep package
     * visibility so the binding class can assign them.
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
        TextView tv_res_yaoqing;//重新邀请
        @BindView(R.id.tv_ysj)
        TextView tv_ysj;//绑定艺术家
        @BindView(R.id.tv_jujue)
        TextView tv_jujue;//是否拒绝邀请
        @BindView(R.id.tv_weizhice)
        TextView tv_weizhice;
        @BindView(R.id.tv_detail)
        TextView tv_detail;// 查看
        @BindView(R.id.tv_yichu)
        TextView tv_yichu;//移除成员
        public ArtistListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
