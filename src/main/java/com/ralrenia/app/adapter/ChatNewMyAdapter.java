/*
 * Shows community posts as list rows with date, text and square thumbnails, and opens
 * ChatTextActivity for a post when its row is clicked. onCreateViewHolder inflates
 * item_shequ_new_my, and ButterKnife fills the holder fields. onBindViewHolder chooses one of
 * three layouts from the picture count and whether the text is empty. The list is kept by
 * reference, so the caller's later changes show up only after it notifies the adapter.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.ChatTextActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.PicturesBean;
import com.telvalio.base.been.SheQuListsBean;

import java.util.List;

public class ChatNewMyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SheQuListsBean.DataList> list_item;
    private GestureDetector gestureDetector;
    /**
     * Passed as the "isJG" extra to ChatTextActivity on every row click.
     */
    private boolean isJG = false;
    private String dataId = "";

    /**
     * 构造方法
     */
    public ChatNewMyAdapter(final Context context, List<SheQuListsBean.DataList> listItems, boolean isJG) {
        this.context = context;
        this.list_item = listItems;
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Inside this anonymous listener isJG is the constructor parameter, which shadows
                // the field assigned below.
                context.startActivity(new Intent(context, ChatTextActivity.class).putExtra("chatEntity", dataId).putExtra("isJG", isJG));
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }
        });
        this.isJG = isJG;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_shequ_new_my, viewGroup, false);
        return new ExItemOnlieViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int i) {
        ExItemOnlieViewHolder viewHolder = (ExItemOnlieViewHolder) viewholder;
        // Position i must be within the caller's list, or get throws.
        SheQuListsBean.DataList chatEntity = list_item.get(i);
        // Text goes to both the single-picture and multi-picture layouts, because only one of
        // their containers is visible at a time.
        viewHolder.tv_des.setText(chatEntity.getContent());
        viewHolder.tv_des_more.setText(chatEntity.getContent());
        // Empty content hides both text views, and the visibility is set on every bind so a
        // recycled row does not keep an earlier state.
        if (StringUtils.isEmpty(chatEntity.getContent())) {
            viewHolder.tv_des.setVisibility(View.GONE);
            viewHolder.tv_des_more.setVisibility(View.GONE);
        } else {

            viewHolder.tv_des.setVisibility(View.VISIBLE);
            viewHolder.tv_des_more.setVisibility(View.VISIBLE);

        }

        // The picture list must not be null, since its size is read below without a check.
        List<PicturesBean> imgList = chatEntity.getPictures();

        // Replaced on every bind so a recycled row opens the post it now shows; appending "" turns
        // the id into the string extra "chatEntity".
        viewHolder.ll_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                context.startActivity(new Intent(context, ChatTextActivity.class).putExtra("chatEntity", chatEntity.getId() + "").putExtra("isJG", isJG));
            }
        });

        viewHolder.tv_time.setText(chatEntity.getDateline());
        viewHolder.tv_time_more.setText(chatEntity.getDateline());

        int imgSize = imgList.size();

        // Zero pictures shows ll_one_more as text only; pictures with text show ll_one with just
        // the first picture; pictures without text show ll_one_more with up to three thumbnails.
        // For example, five pictures and empty content take the last branch and show three
        // thumbnails plus "+2".
        if (imgSize == 0) {
            viewHolder.ll_one_more.setVisibility(View.VISIBLE);
            viewHolder.ll_one.setVisibility(View.GONE);
            viewHolder.ll_images.setVisibility(View.GONE);

        } else if (imgSize > 0 && !StringUtils.isEmpty(chatEntity.getContent())) {
            viewHolder.ll_one_more.setVisibility(View.GONE);
            viewHolder.ll_one.setVisibility(View.VISIBLE);

            viewHolder.iv_image_one.setVisibility(View.VISIBLE);
            PicturesBean url = imgList.get(0);
            // Integer division gives a quarter of the configured width, e.g. 1080 gives 270.
            int wh = Constant.GAME_MY_IMAGE_WIDTH / 4;

            // The x-oss-process resize query asks the image server for a copy scaled to width wh.
            GlideUtils.square(context, url.getUrl() + "?x-oss-process=image/resize,w_" + wh, viewHolder.iv_image_one);

        } else {
            viewHolder.ll_one_more.setVisibility(View.VISIBLE);
            viewHolder.ll_one.setVisibility(View.GONE);
            viewHolder.ll_images.setVisibility(View.VISIBLE);
            // Hidden first so the count label appears only when more than three pictures exist,
            // even on a recycled row.
            viewHolder.iv_image_more_three_text.setVisibility(View.GONE);

            PicturesBean url = imgList.get(0);

            // A third of the configured width, so each of up to three thumbnails is requested at
            // that width.
            int wh = Constant.GAME_MY_IMAGE_WIDTH / 3;

            GlideUtils.square(context, url.getUrl() + "?x-oss-process=image/resize,w_" + wh, viewHolder.iv_image_more_one);

            if (imgList.size() > 1) {
                viewHolder.iv_image_more_sec.setVisibility(View.VISIBLE);
                PicturesBean url2 = imgList.get(1);
                GlideUtils.square(context, url2.getUrl() + "?x-oss-process=image/resize,w_" + wh, viewHolder.iv_image_more_sec);
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
                viewHolder.iv_image_more_sec.setVisibility(View.INVISIBLE);
            }
            if (imgList.size() >= 3) {
                viewHolder.iv_image_more_three.setVisibility(View.VISIBLE);
                PicturesBean url3 = imgList.get(2);
                GlideUtils.square(context, url3.getUrl() + "?x-oss-process=image/resize,w_" + wh, viewHolder.iv_image_more_three);

                // Pictures beyond the three shown, e.g. 5 gives "+2"; exactly 3 gives 0 and leaves
                // the label hidden.
                int moreImg = imgList.size() - 3;
                if (moreImg != 0) {
                    viewHolder.iv_image_more_three_text.setVisibility(View.VISIBLE);
                    viewHolder.iv_image_more_three_text.setText("+" + moreImg);
                }
            } else {
                viewHolder.iv_image_more_three.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }


    /**
     * Holds one row's views; its fields are filled by the matching _ViewBinding class.
     */
    class ExItemOnlieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_image_more_three_text)
        TextView iv_image_more_three_text;
        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.tv_time_more)
        TextView tv_time_more;
        @BindView(R.id.tv_des_more)
        TextView tv_des_more;
        @BindView(R.id.iv_image_one)
        ImageView iv_image_one;
        @BindView(R.id.iv_image_more_one)
        ImageView iv_image_more_one;
        @BindView(R.id.iv_image_more_sec)
        ImageView iv_image_more_sec;
        @BindView(R.id.iv_image_more_three)
        ImageView iv_image_more_three;

        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.ll_one_more)
        LinearLayout ll_one_more;
        @BindView(R.id.ll_one)
        LinearLayout ll_one;
        @BindView(R.id.ll_images)
        LinearLayout ll_images;

        public ExItemOnlieViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before onBindViewHolder reads any field, because it fills every field
            // declared above.
            ButterKnife.bind(this, itemView);
        }
    }
}
