/*
 * Shows each url in list_url as a thumbnail requested at width 500 through the OSS resize
 * parameter. Tapping one opens PreviewNewActivity with the whole preview list at width 1080 and
 * the tapped position. The preview list is built once in the constructor, while getItemCount and
 * the thumbnails read list_url at bind time.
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

import java.util.ArrayList;

/**
 * Grid of the pictures of a handed-in homework. Tapping one opens PreviewNewActivity over all of
 * them, starting at the tapped picture.
 */
public class ZuoYeImageListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> list_url;
    /**
     * Preview urls at the same index as their entry in list_url, so the position sent to the
     * preview points at the same picture.
     */
    private ArrayList<String> list_image = new ArrayList<>();

    public ZuoYeImageListAdapter(Context context, ArrayList<String> list_url) {
        this.context = context;
        this.list_url = list_url;
        // The preview gets the larger size; the list is built once, like in SheQuImageListAdapter.
        for (String url : list_url) {
            // For example "a.jpg" becomes "a.jpg?x-oss-process=image/resize,w_1080".
            list_image.add(url + "?x-oss-process=image/resize,w_1080");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zuoye_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        // The thumbnail asks for width 500, half the width of the preview copy.
        GlideUtils.square(context, list_url.get(position) + "?x-oss-process=image/resize,w_500", imageHolder.iv_zuoye_image);
        // The listener is set again on every bind, so a recycled holder always opens the position
        // it was last bound to.
        imageHolder.iv_zuoye_image.setOnClickListener(view -> {
            context.startActivity(new Intent(context, PreviewNewActivity.class).putExtra("list_image", list_image).putExtra("position", position));
        });
    }

    @Override
    public int getItemCount() {
        return list_url.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_zuoye_image)
        ImageView iv_zuoye_image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // Fills iv_zuoye_image through the generated ImageViewHolder_ViewBinding, which throws
            // at once if the view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
