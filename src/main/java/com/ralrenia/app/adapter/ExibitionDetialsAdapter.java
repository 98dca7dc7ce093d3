/*
 * Shows the works of one exhibition as RecyclerView rows with a sized image, name and dimensions.
 * The constructor turns the requested image size from dp into pixels. onCreateViewHolder picks a
 * normal or small row layout, and onBindViewHolder loads each image at the pixel width and opens
 * ZhanLanZuoPingActivity for the tapped work. The width field is shared by both methods: creating
 * a holder in the small mode rewrites it, and every later bind uses the new value.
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
import com.ralrenia.app.ui.activity.ZhanLanZuoPingActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PixelUtils;
import com.telvalio.base.been.NewExhibitionWoeks;

import java.util.ArrayList;
import java.util.List;

public class ExibitionDetialsAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> list_image = new ArrayList<>();
    private ArrayList<String> list_chicun = new ArrayList<>();
    private ArrayList<String> list_title = new ArrayList<>();
    private List<NewExhibitionWoeks.DataList> list_infolist;
    private String dataId;
    /**
     * Requested image width in dp. The exact value 157 selects the small layout.
     */
    private int img_w;
    /**
     * Image width in pixels. The constructor sets it from img_w, and onCreateViewHolder overwrites
     * it in small mode.
     */
    private int width;
    private int height;
    private OnItemClickListener onItemClickListener;

    public ExibitionDetialsAdapter(Context context, List<NewExhibitionWoeks.DataList> list_infolist, int img_w, int img_h, String dataId) {
        this.context = context;
        this.list_infolist = list_infolist;
        this.img_w = img_w;
        this.dataId = dataId;
        width = PixelUtils.dip2px(context, img_w);
        height = PixelUtils.dip2px(context, img_h);
    }

    public void setOnExDetialsItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhanlan_zuoping_new, parent, false);
        if (img_w == 157) {
            view = LayoutInflater.from(context).inflate(R.layout.item_zhanlan_zuoping_new_small, parent, false);
            // The width becomes half of what is left after 60dp is taken from
            // Constant.GAME_MY_IMAGE_WIDTH. For example, a value of 1080 with 60dp at 180px gives
            // (1080 - 180) / 2 = 450 pixels per image.
            width = (Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(context, 60)) / 2;
        }
        return new ExInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExInfoViewHolder infoViewHolder = (ExInfoViewHolder) holder;
        NewExhibitionWoeks.DataList infoDataEntity = list_infolist.get(position);
        // The pixel width goes into the resize query, so a width of 450 requests
        // "?x-oss-process=image/resize,w_450". GlideUtils also receives width and height.
        GlideUtils.horizontal_game(context, infoDataEntity.getUrl() + "?x-oss-process=image/resize,w_" + width, infoViewHolder.iv_exinfo_list_image, width, height);

        // A width of "0" hides the size with INVISIBLE, keeping its space. The text is still set,
        // so a width of 60 and height of 40 reads 尺寸：60×40.
        infoViewHolder.tv_size.setVisibility(infoDataEntity.getWidth().equals("0") ? View.INVISIBLE : View.VISIBLE);
        infoViewHolder.tv_size.setText("尺寸：" + infoDataEntity.getWidth() + "×" + infoDataEntity.getHeight());
        infoViewHolder.tv_exinfo_list_text.setText(infoDataEntity.getName());

        // The work is identified by two extras: zl_id carries the exhibition id given to the
        // constructor and zp_id the id of this work.
        infoViewHolder.iv_exinfo_list_image.setOnClickListener(view -> context.startActivity(new Intent(context, ZhanLanZuoPingActivity.class).putExtra("zl_id", dataId)
                .putExtra("zp_id", infoDataEntity.getId())));
    }

    @Override
    public int getItemCount() {
        // Logs the list size every time RecyclerView asks for the count.
        LogUtil.i("" + list_infolist.size());
        return list_infolist.size();
    }

    class ExInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_exinfo_list_image)
        ImageView iv_exinfo_list_image;
        @BindView(R.id.tv_exinfo_list_text)
        TextView tv_exinfo_list_text;
        @BindView(R.id.tv_size)
        TextView tv_size;

        public ExInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void OnExItemLike(int position);
    }

}
