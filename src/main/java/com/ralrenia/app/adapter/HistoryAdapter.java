/*
 * Binds a RecyclerView of viewing history. Each row loads a resized thumbnail and shows a
 * description and a title. A tap hands the item's type, id, data type and template to
 * OnCommentClickListener. Sizes come from Constant.GAME_MY_IMAGE_WIDTH, and the image URL asks the
 * server for a resized copy through a query string.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.ralrenia.app.utils.GlideUtils;
import com.telvalio.base.been.HistoryBean;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    List<HistoryBean> list_comment_items;
    /**
     * This is shared by all rows. It holds the last non-empty template from any bound row.
     */
    String data_tpl = "";
    private OnCommentClickListener onCommentClickListener;

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }
    public HistoryAdapter(Context context, List<HistoryBean> list_comment_items) {
        this.context = context;
        this.list_comment_items = list_comment_items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_history, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder holder1 = (CommentViewHolder) holder;
        HistoryBean bean = list_comment_items.get(position);
        int width;
            // Integer division: if GAME_MY_IMAGE_WIDTH were 1080, width is 108, the URL ends in
            // "w_108", and GlideUtils gets 162 and 108 as its two size arguments.
            width = Constant.GAME_MY_IMAGE_WIDTH / 10;
        // bean.getUrl() must carry no query string of its own, because this appends one that
        // starts with "?".
        GlideUtils.zhanting_zuoping(context, bean.getUrl() + "?x-oss-process=image/resize,w_"+width, holder1.iv_news_imageleft, width * 3 / 2, width);

        holder1.tv_news_des.setText(bean.getDes());
        holder1.tv_news_content.setText(bean.getTitle());
        // An empty or null template leaves the field as it was.
        if (!TextUtils.isEmpty(bean.getData_tpl())){
            data_tpl = bean.getData_tpl();
        }
        // bean is captured per row, and its own template is read at click time.
        // onCommentClickListener must be set before any click.
        holder1.ll_leftimage_root.setOnClickListener((view) -> {
            // Sends an empty string in place of a null or empty template.
            onCommentClickListener.onCommentClick(bean.getType() ,bean.getData_id(),bean.getData_type(),TextUtils.isEmpty(bean.getData_tpl()) ? "" : bean.getData_tpl());
        });
    }
    @Override
    public int getItemCount() {
        return list_comment_items.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_news_imageleft)
        ImageView iv_news_imageleft;
        @BindView(R.id.tv_news_des)
        TextView tv_news_des;
        @BindView(R.id.tv_news_content)
        TextView tv_news_content;
        @BindView(R.id.ll_leftimage_root)
        LinearLayout ll_leftimage_root;


        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCommentClickListener {
        /**
         * 点赞
         * @param type
         * @param data_id
         * @param data_type
         * @param data_tpl
         */
        void onCommentClick(int type,String data_id,String data_type, String data_tpl);
    }
}
