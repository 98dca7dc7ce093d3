/*
 * Shows ExInfoItemEntity records in a RecyclerView, one item_ex_detials row each, with image,
 * title, favourite state, comment count and view count. onCreateViewHolder inflates the row and
 * ExInfoViewHolder binds its views through ButterKnife; onBindViewHolder then fills them from the
 * entry at that position. A tap on the image starts PreviewActivity with the whole list. A tap on
 * the like view goes to the listener given to setOnExDetialsItemClickListener, which must be set
 * before any such tap.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.AttachEntity;
import com.ralrenia.app.entity.ExInfoItemEntity;
import com.ralrenia.app.ui.activity.PreviewActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ExDetialsAdapter extends RecyclerView.Adapter {

    private Context context;


    /**
     * Caller's list, kept by reference and not copied; getItemCount and every bind read it
     * directly, so changes show on the next bind.
     */
    private List<ExInfoItemEntity> list_infolist;

    /**
     * Null until setOnExDetialsItemClickListener runs; the like click calls it without a check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnExDetialsItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ExDetialsAdapter(Context context, List<ExInfoItemEntity> list_infolist) {
        this.context = context;
        this.list_infolist = list_infolist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ex_detials, viewGroup, false);

        return new ExInfoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ExInfoViewHolder infoViewHolder = (ExInfoViewHolder) viewHolder;
        ExInfoItemEntity infolistEntity = list_infolist.get(i);
        // Every entry needs a non-null attach, because its url is read directly for the image here
        // and in the preview click.
        AttachEntity attach = infolistEntity.getAttach();
        GlideUtils.fitCenter(context, attach.getUrl(), infoViewHolder.iv_exinfo_list_image);
        infoViewHolder.tv_exinfo_list_text.setText(infolistEntity.getTitle());
        // The favourite flag counts as set only when getIsFavorite() returns exactly 1; any other
        // value passes false.
        HanMoUtils.whitecollection(context, infoViewHolder.tv_exinfo_list_like, infolistEntity.getIsFavorite() == 1);
        // Counts become text by appending an empty string, so a comment count of 12 shows as "12".
        infoViewHolder.tv_exinfo_list_chat.setText(infolistEntity.getComments() + "");
        infoViewHolder.tv_useruse_eyes.setText(infolistEntity.getViews() + "");

        // Opens the preview with every item's image, id and title, starting at the tapped one
        infoViewHolder.iv_exinfo_list_image.setOnClickListener(view -> {
            // The three lists are filled in list order, so index k of each refers to the same
            // entry. With 3 items and a tap on the second, position 1 selects the second url, id
            // and title.
            ArrayList<String> list_image = new ArrayList<>();
            ArrayList<String> list_id = new ArrayList<>();
            ArrayList<String> list_title = new ArrayList<>();
            for (int j = 0; j < list_infolist.size(); j++) {
                list_image.add(list_infolist.get(j).getAttach().getUrl());
                list_id.add(list_infolist.get(j).getId() + "");
                list_title.add(list_infolist.get(j).getTitle());
            }
            context.startActivity(new Intent(context, PreviewActivity.class).putStringArrayListExtra("list_image", list_image).putStringArrayListExtra("list_id", list_id).putStringArrayListExtra("list_title",list_title).putExtra("position",i));

        });




        infoViewHolder.tv_exinfo_list_like.setOnClickListener(v -> {
            // Reports the position i captured when this row was bound.
            onItemClickListener.OnExItemLike(i);
        });


    }

    @Override
    public int getItemCount() {
        // Logs the current size each time the count is requested.
        LogUtil.i(list_infolist.size() + "");
        return list_infolist.size();
    }

    /**
     * ButterKnife.bind in the constructor assigns these fields, so they are set as soon as the
     * holder exists.
     */
    class ExInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_useruse_eyes)
        TextView tv_useruse_eyes;
        @BindView(R.id.iv_exinfo_list_image)
        ImageView iv_exinfo_list_image;
        @BindView(R.id.tv_exinfo_list_text)
        TextView tv_exinfo_list_text;
        @BindView(R.id.tv_exinfo_list_like)
        TextView tv_exinfo_list_like;
        @BindView(R.id.tv_exinfo_list_chat)
        TextView tv_exinfo_list_chat;

        public ExInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Callbacks for the host. In this adapter only OnExItemLike is invoked, and it receives the
     * row position.
     */
    public interface OnItemClickListener {
        void OnExItemClickListener(Long pos);

        void OnExItemLike(int pos);

        void OnNewExItemClickListener(List<ExInfoItemEntity> list_infolist, int position);
    }

}
