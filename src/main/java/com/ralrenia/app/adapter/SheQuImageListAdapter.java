/*
 * Shows a grid of community pictures and opens a full preview when a cell is tapped. The
 * constructor builds list_image once from the given pictures, appending a width-1080 resize query
 * to each URL. Each cell instead loads the same URL with a width-500 query as a square thumbnail.
 * A tap starts PreviewNewActivity with the whole list_image and the tapped position, so the
 * preview opens at that picture. list_image is built only in the constructor, so later changes to
 * url reach the thumbnails but not the preview list.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.PreviewNewActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.telvalio.base.been.PicturesBean;

import java.util.ArrayList;
import java.util.List;

public class SheQuImageListAdapter extends RecyclerView.Adapter {

    /**
     * Preview URLs in the same order as url at construction, so one position picks the same
     * picture in both.
     */
    private ArrayList<String> list_image= new ArrayList<>();
    private Context context;
    private List<PicturesBean> url;
    private OnLitemClick onLitemClick;

    public void setonLitemClick(OnLitemClick onLitemClick) {
        this.onLitemClick = onLitemClick;
    }

    public SheQuImageListAdapter(Context context, List<PicturesBean> url) {
        this.context = context;
        this.url = url;
        list_image.clear();
        for (int i = 0; i < url.size(); i++) {
            // For example, ".../a.jpg" becomes ".../a.jpg?x-oss-process=image/resize,w_1080"; the
            // query is appended after a "?".
            list_image.add(url.get(i).getUrl()+"?x-oss-process=image/resize,w_1080");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_images_shequ, parent, false);
        return new WorkEditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkEditViewHolder manager_holder = (WorkEditViewHolder) holder;
        GlideUtils.square(context, url.get(position).getUrl()+"?x-oss-process=image/resize,w_500", manager_holder.iv_edit_item);
        manager_holder.iv_edit_item.setOnClickListener(view -> {
            context.startActivity(new Intent(context, PreviewNewActivity.class).putExtra("list_image", list_image).putExtra("position", position));
        });
    }

    @Override
    public int getItemCount() {
        return url.size();
    }

    class WorkEditViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_edit_item)
        ImageView iv_edit_item;

        public WorkEditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLitemClick {
        void onItemClick(int arg0,int arg1);

        void onItemDel(int arg0,int arg1);
    }
}
