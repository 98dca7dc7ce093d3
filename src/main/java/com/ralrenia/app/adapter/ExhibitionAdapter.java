/*
 * Shows ExhibitionEntity records as vertical image rows in a RecyclerView, each with a thumbnail,
 * title, date range, location and organizer. onCreateViewHolder inflates item_base_image_vertical
 * and ExItemViewHolder binds its views through ButterKnife. onBindViewHolder fills them from the
 * entry at that position and from its optional extend data. A tap on the row root sends the
 * entry's id and type to the OnClickItem given to setOnExItemClickListener, which must be set
 * before the first tap.
 */
package com.ralrenia.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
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
import com.ralrenia.app.entity.ExExtendEntity;
import com.ralrenia.app.entity.ExhibitionEntity;
import com.ralrenia.app.utils.GlideUtils;

import java.util.List;

public class ExhibitionAdapter extends RecyclerView.Adapter {


    private Context context;

    /**
     * Null until setOnExItemClickListener runs; the row click calls it without a check.
     */
    private OnClickItem onClickItem;

    /**
     * Caller's list, kept by reference, so later changes are seen on the next count or bind.
     */
    private List<ExhibitionEntity> list_item;

    public void setOnExItemClickListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public ExhibitionAdapter(Context context, List<ExhibitionEntity> list_item) {

        this.context = context;
        this.list_item = list_item;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_base_image_vertical, parent, false);
        return new ExItemViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExItemViewHolder viewHolder = (ExItemViewHolder) holder;
        ExhibitionEntity exhibitionEntity = list_item.get(position);
        ExExtendEntity exhibitionExtend = exhibitionEntity.getExhibitionExtend();
        // The thumbnail must be non-null. Appending an empty string turns a null url into the text
        // "null" before it reaches GlideUtils.verticalEX.
        GlideUtils.verticalEX(context, exhibitionEntity.getThumbnail().getUrl() + "", viewHolder.iv_ex_imageleft);
        viewHolder.tv_ex_tittle.setText(exhibitionEntity.getTitle());
        // Start and end are joined with a tilde, so values a and b show as "a~b".
        viewHolder.tv_ex_date.setText(exhibitionEntity.getStartDate() + "~" + exhibitionEntity.getEndDate());


        // Area and organization are set only when the extend data exists; otherwise those views
        // are cleared.
        if (exhibitionExtend != null) {
            // Area and address are joined with no separator between them.
            viewHolder.tv_ex_area.setText(exhibitionExtend.getArea() + exhibitionExtend.getAddress());
            viewHolder.tv_ex_org.setText(exhibitionExtend.getOrganizationName() + "");
        } else {
            // Explicit clearing matters because holders are reused; a row without extend data
            // would otherwise keep text from an earlier entry.
            viewHolder.tv_ex_area.setText("");
            viewHolder.tv_ex_org.setText("");
        }


        viewHolder.ll_ex_root.setOnClickListener(view1 -> {


            // Passes the id and type of the entry captured at bind time, not a position.
            onClickItem.clickExItem(exhibitionEntity.getId(), exhibitionEntity.getType());

        });


    }


    @Override
    public int getItemCount() {
        return list_item.size();
    }

    class ExItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ex_org)
        TextView tv_ex_org;
        @BindView(R.id.ll_ex_root)
        LinearLayout ll_ex_root;
        @BindView(R.id.iv_ex_imageleft)
        ImageView iv_ex_imageleft;
        @BindView(R.id.tv_ex_tittle)
        TextView tv_ex_tittle;
        @BindView(R.id.tv_ex_date)
        TextView tv_ex_date;
        @BindView(R.id.tv_ex_area)
        TextView tv_ex_area;


        public ExItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Single callback the host implements to react to a row tap.
     */
    public interface OnClickItem {

        void clickExItem(Long id, int type);
    }


}
