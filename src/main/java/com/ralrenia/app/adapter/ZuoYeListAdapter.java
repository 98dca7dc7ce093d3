/*
 * Shows a list of homework posts. Each row has an avatar, name, time, badges, like and comment
 * counters, an optional three-column picture grid and an optional list of teacher remarks.
 * onCreateViewHolder inflates item_zuoye and onBindViewHolder fills it from list_item. A tap on
 * the avatar opens the author's page. A tap on the row, the comment counter or the picture grid
 * opens the detail screen. The like counter flips the post's like state in the list and asks the
 * hosting activity to send it.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.ui.activity.ZuoYeDetailActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.telvalio.base.been.CorrectListBean;
import com.telvalio.base.been.PicturesBean;
import com.telvalio.base.been.ZuoYeListBean;

import java.util.List;

public class ZuoYeListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ZuoYeListBean.DataList> list_item;
    /**
     * Id of the post whose picture grid was touched most recently. The grid's touch listener
     * writes it just before feeding the gesture detector, and onSingleTapUp reads it, so this one
     * field serves every row.
     */
    private String dataId = "";
    private GestureDetector gestureDetector;
    public ZuoYeListAdapter(Context context, List<ZuoYeListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
        // One detector is shared by all picture grids. Only a single tap acts; the other callbacks
        // return false or do nothing, so scrolls and long presses are not consumed here.
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Opens the detail screen for whatever dataId holds at tap time, which is the id
                // of the grid that fed the event.
                context.startActivity(new Intent(context, ZuoYeDetailActivity.class).putExtra("chatEntity", dataId));
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }
        });
    }

    /**
     * Receives file paths from remark rows. It is assigned only through setonLitemClick and is
     * called without a null check, so it must be set before a remark can be tapped.
     */
    private OnLitemClick onLitemClick;

    public interface OnLitemClick {
        void onItemClick(String filePath);
    }


    public void setonLitemClick(OnLitemClick itemClick) {
        onLitemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zuoye, viewGroup, false);
        return new ZuoYeListAdapter.ExItemOnlieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ExItemOnlieViewHolder chat_holder = (ExItemOnlieViewHolder) holder;
        final ZuoYeListBean.DataList chatEntity = list_item.get(position);
        GlideUtils.normalUserHead(context, chatEntity.getAvatar(), chat_holder.civ_touxiang);
        // Draws the initial like state from isPraise, where 1 means liked.
        HanMoUtils.thumbsUpSheQuHm(context,chat_holder.tv_dianzan,chatEntity.getIsPraise() == 1);
        chat_holder.civ_touxiang.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                context.startActivity(new Intent(context, UserHomeActivity.class).putExtra("user_id", chatEntity.getUserId()));
            }
        });
        chat_holder.tv_name.setText(chatEntity.getName());
        chat_holder.tv_time.setText(chatEntity.getCreatedAt());

        //根据用户类型展示身份标识
        UserTypeImageSetUtil.setImage(chat_holder.iv_ysj_flag,chatEntity.getUserType(),chatEntity.getIsOrganArtist());
        chat_holder.iv_zuoye.setVisibility(chatEntity.getIsOwner() == 1 ? View.VISIBLE : View.GONE);
        chat_holder.iv_vip_flag.setVisibility(chatEntity.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        // A count of zero or less shows the plain word label instead of a number.
        chat_holder.tv_msg.setText(chatEntity.getComments() <= 0 ? "评论" : StringNumToWan.getNum(chatEntity.getComments()));
        chat_holder.tv_dianzan.setText(chatEntity.getPraises() <= 0 ? "点赞" : StringNumToWan.getNum(chatEntity.getPraises()));

        chat_holder.tv_dianzan.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The context is cast to BaseActivity, so the adapter must be created with such an
                // activity. The tap does nothing while the user is not logged in.
                if (!((BaseActivity) context).isLogin(context)) {
                    return;
                }

                // Order matters here. The icon, the request and num all use the old isPraise
                // value, and the flip happens only afterwards. For example, isPraise 1 and praises
                // 5 give num 4 and isPraise 0. isPraise 0 and praises 0 give num 1 and isPraise 1.
                // isPraise 1 and praises 1 give num 0, which is shown as the label.
                HanMoUtils.thumbsUpSheQuHm(context,chat_holder.tv_dianzan,chatEntity.getIsPraise() != 1);//改变点赞状态
                ((BaseActivity) context).thumbUpNew(3601, chatEntity.getId()+"", chatEntity.getIsPraise() != 1);
                int num = 0;
                if (chatEntity.getIsPraise() == 1) {
                    num = chatEntity.getPraises() - 1;
                    chat_holder.tv_dianzan.setText(num <= 0 ? "点赞" : StringNumToWan.getNum(num));
                } else {
                    num = chatEntity.getPraises() + 1;
                    chat_holder.tv_dianzan.setText(StringNumToWan.getNum(num));
                }
                // Writes the new state back into the list element so a later rebind shows it. 1
                // minus the value turns 1 into 0 and 0 into 1.
                list_item.get(position).setIsPraise(1 - chatEntity.getIsPraise());
                list_item.get(position).setPraises(num);
            }
        });
        chat_holder.tv_msg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                context.startActivity(new Intent(context, ZuoYeDetailActivity.class).putExtra("chatEntity", chatEntity.getId() + ""));
            }
        });
        chat_holder.ll_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                context.startActivity(new Intent(context, ZuoYeDetailActivity.class).putExtra("chatEntity", chatEntity.getId() + ""));
            }
        });

        List<PicturesBean> pictures = chatEntity.getPictures();
        //展示 作业图片
        if (ListUtils.isEmpty(pictures)) {
            chat_holder.rv_zhenshu_image.setVisibility(View.GONE);
        } else {
            chat_holder.rv_zhenshu_image.setVisibility(View.VISIBLE);
            SheQuImageListAdapter adapter = new SheQuImageListAdapter(context, pictures);
            chat_holder.rv_zhenshu_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(context, 3));
            chat_holder.rv_zhenshu_image.setAdapter(adapter);
            // Feeds touches to the shared detector, so a tap on the pictures opens the same detail
            // screen as the row, after this post's id is recorded.
            chat_holder.rv_zhenshu_image.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dataId = chatEntity.getId()+"";
                    return gestureDetector.onTouchEvent(event);
                }
            });
        }

        List<CorrectListBean> correctList = chatEntity.getCorrectList();
        //展示老师点评
        if (ListUtils.isEmpty(correctList)) {
            chat_holder.rl_pingyu.setVisibility(View.GONE);
        } else {
            chat_holder.rl_pingyu.setVisibility(View.VISIBLE);
            ZuoYeListPYAdapter adapter = new ZuoYeListPYAdapter(context, correctList);
            chat_holder.rv_pingyu.setLayoutManager(HanMoUtils.getCantScrollLineManager(context));
            chat_holder.rv_pingyu.setAdapter(adapter);
            adapter.setonLitemClick(new ZuoYeListPYAdapter.OnLitemClick() {
                @Override
                public void onItemClick(String filePath) {
                    onLitemClick.onItemClick(filePath);
                }
            });
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }


    /**
     * Holds the row's views. ButterKnife.bind fills the annotated fields through the matching
     * ViewBinding class.
     */
    class ExItemOnlieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dianzan)
        TextView tv_dianzan;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_ysj_flag)
        ImageView iv_ysj_flag;
        @BindView(R.id.iv_vip_flag)
        ImageView iv_vip_flag;
        @BindView(R.id.civ_touxiang)
        ImageView civ_touxiang;
        @BindView(R.id.iv_zuoye)
        ImageView iv_zuoye;
        @BindView(R.id.rv_zhenshu_image)
        RecyclerView rv_zhenshu_image;
        @BindView(R.id.rv_pingyu)
        RecyclerView rv_pingyu;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.rl_pingyu)
        RelativeLayout rl_pingyu;

        public ExItemOnlieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

}
