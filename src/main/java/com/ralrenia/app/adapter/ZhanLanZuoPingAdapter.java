/*
 * Lists the works of an exhibition from a caller-owned ArrayList, loading a resized picture of
 * each and showing its name, author and specification. Taps go to an optional listener with the
 * bean bound to the row and the holder's current adapter position. A tap is dropped when no
 * listener is set or the holder has no position.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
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
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.ZhanLanZuoPingBean;

import java.util.ArrayList;

/**
 * Works added to an exhibition (展览作品) one per row: picture, name, author and size. A tap hands
 * the work and its position to the listener, which opens it for editing.
 */
public class ZhanLanZuoPingAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's ArrayList itself, not a copy: a screen that edits it must notify the adapter,
     * and a null list makes getItemCount throw.
     */
    private ArrayList<ZhanLanZuoPingBean> list_zuoping;
    private OnUserHomeZhanTingItemClickListener onUserHomeZhanTingItemClickListener;

    public ZhanLanZuoPingAdapter(Context context, ArrayList<ZhanLanZuoPingBean> list_zuoping) {
        this.context = context;
        this.list_zuoping = list_zuoping;
    }

    public void setOnUserHomeZhanTingItemClickListener(OnUserHomeZhanTingItemClickListener onUserHomeZhanTingItemClickListener) {
        this.onUserHomeZhanTingItemClickListener = onUserHomeZhanTingItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhanlan_add_zuoping, parent, false);
        return new ZuoPingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ZuoPingViewHolder viewHolder = (ZuoPingViewHolder) holder;
        final ZhanLanZuoPingBean dataBean = list_zuoping.get(position);
        // Loads through the application instance, not the adapter's context, and adds an
        // image-processing query to the url asking the host for a copy resized to width 300.
        GlideUtils.imageCenterCrop(HanMoApplication.getInstance(), dataBean.getUrl() + "?x-oss-process=image/resize,w_300", viewHolder.iv_zl_image, 4);
        viewHolder.tv_zl_name.setText(dataBean.getName());
        viewHolder.tv_zl_author.setText(dataBean.getAuthor());
        // The size text is the bean's specification string, shown as given.
        viewHolder.tv_zl_size.setText(dataBean.getSpecification());
        viewHolder.ll_zl_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The position is read at tap time, not captured at bind, so it reflects inserts
                // and removals since then. NO_POSITION means the holder is being removed or the
                // data changed before a new layout pass, and the tap is ignored.
                int pos = viewHolder.getAdapterPosition();
                if (onUserHomeZhanTingItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // The bean is the one captured when this row was bound, paired with the
                    // current position.
                    onUserHomeZhanTingItemClickListener.onUserHomeZhanTingItemClickListener(dataBean, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_zuoping.size();
    }

    class ZuoPingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_zl_root)
        LinearLayout ll_zl_root;
        @BindView(R.id.iv_zl_image)
        ImageView iv_zl_image;
        @BindView(R.id.tv_zl_name)
        TextView tv_zl_name;
        @BindView(R.id.tv_zl_author)
        TextView tv_zl_author;
        @BindView(R.id.tv_zl_size)
        TextView tv_zl_size;

        public ZuoPingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnUserHomeZhanTingItemClickListener {
        void onUserHomeZhanTingItemClickListener(ZhanLanZuoPingBean dataBean, int position);
    }
}
