/*
 * Lists exhibitions as RecyclerView rows, each with a thumbnail, title, work count and one tag
 * view per category. onBindViewHolder reads the ExhibitionEntity at the position and rebuilds the
 * row. It then routes a tap on the row to the OnClickItem set through
 * setOnExHallItemClickListener, passing the exhibition id and type.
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
import com.ralrenia.app.entity.ExCategoryRelationEntity;
import com.ralrenia.app.entity.ExhibitionEntity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionHallAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ExhibitionEntity> list_item;
    /**
     * It is called without a null check when a row is tapped, so it must be set first.
     */
    private OnClickItem onClickItem;

    public void setOnExHallItemClickListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public ExhibitionHallAdapter(Context context, List<ExhibitionEntity> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ex_online, parent, false);
        return new ExItemOnlieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExItemOnlieViewHolder itemViewHolder = (ExItemOnlieViewHolder) holder;
        ExhibitionEntity exhibitionEntity = list_item.get(position);
        exhibitionEntity.getExhibitionExtend();

        // The URL is trimmed and given a resize query for the image service, limiting the
        // thumbnail to 330 by 330 pixels; for example, "a.jpg " becomes
        // "a.jpg?x-oss-process=image/resize,m_lfit,h_330,w_330".
        String str_url = exhibitionEntity.getThumbnail().getUrl().trim() + "?x-oss-process=image/resize,m_lfit,h_330,w_330";
        GlideUtils.square(HanMoApplication.getInstance(), str_url, itemViewHolder.iv_online_image);
        itemViewHolder.tv_online_tittle.setText(exhibitionEntity.getTitle());
        // The count is wrapped in a label, so a total of 12 shows as 共12张.
        itemViewHolder.tv_online_number.setText("共" + exhibitionEntity.getWorks_total() + "张");
        List<ExCategoryRelationEntity> list_tage = exhibitionEntity.getExhibitionCategoryRelations();
        List<ExCategoryRelationEntity> ln_list_tage = new ArrayList<>();
        // removeAllViews keeps tags from an earlier bind of this recycled holder from piling up
        // or showing on an exhibition that has none.
        itemViewHolder.ll_online_tag.removeAllViews();
        // A null or empty category list adds no tags, and the row keeps the empty container
        // cleared above.
        if (!ListUtils.isEmpty(list_tage)) {
            for (int j = 0; j < list_tage.size(); j++) {
                // With a null parent the tag layout's own root layout parameters are not applied,
                // so addView gives each tag the container's default parameters.
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_base_black_tag, null);
                TextView tv_online_tag = (TextView) view1.findViewById(R.id.tv_online_tag);
                tv_online_tag.setText(list_tage.get(j).getTitle() + "");
                itemViewHolder.ll_online_tag.addView(view1);
            }
        }

        itemViewHolder.ll_exhall_root.setOnClickListener(v -> {
            // The id and type are read from the entity captured at bind time.
            onClickItem.clickExHallItem(exhibitionEntity.getId(), exhibitionEntity.getType());
        });
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    class ExItemOnlieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_exhall_root)
        LinearLayout ll_exhall_root;
        @BindView(R.id.iv_online_image)
        ImageView iv_online_image;
        @BindView(R.id.ll_online_tag)
        LinearLayout ll_online_tag;
        @BindView(R.id.tv_online_tittle)
        TextView tv_online_tittle;
        @BindView(R.id.tv_online_number)
        TextView tv_online_number;

        public ExItemOnlieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickItem {
        void clickExHallItem(Long id, int type);
    }

}
