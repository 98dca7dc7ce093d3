/*
 * Lays out exhibition entries as vertical cards with title, organisation, date range, area plus
 * address, and a thumbnail. onBindViewHolder builds each text from the ExhibitionEntity and its
 * ExExtendEntity. Each text view is hidden with INVISIBLE when its text is blank. It then loads a
 * resized thumbnail and attaches a click handler through initEXOnClick. The handler passes the
 * entry's id and type to the OnClickItem set by setOnClickExItemListener.
 */
package com.ralrenia.app.adapter;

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
import com.ralrenia.app.entity.ThumbnailEntity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.StringUtils;

import java.util.List;

public class HomeExAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ExhibitionEntity> list_ex;
    private OnClickItem onClickItem;

    public void setOnClickExItemListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public HomeExAdapter(Context context, List<ExhibitionEntity> list_ex) {
        this.context = context;
        this.list_ex = list_ex;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exhibition, parent, false);
        RecyclerView.ViewHolder holder = new ExVerticalViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExVerticalViewHolder exHolder = (ExVerticalViewHolder) holder;
        ExhibitionEntity entity = list_ex.get(position);
        String title = entity.getTitle() + "";
        if (!StringUtils.isBlank(title)) {
            exHolder.tv_ex_tittle.setVisibility(View.VISIBLE);
            exHolder.tv_ex_tittle.setText(title);
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so every card keeps the same
            // height whatever text is missing.
            exHolder.tv_ex_tittle.setVisibility(View.INVISIBLE);
        }
        String start = entity.getStartDate() + "";
        String end = entity.getEndDate() + "";
        // The range is built from the parts present: start A and end B give "A~B", only A gives
        // "A~", only B gives "B".
        StringBuilder date = new StringBuilder();
        if (!StringUtils.isBlank(start)) {
            date.append(start);
            date.append("~");
        }
        if (!StringUtils.isBlank(end)) {
            date.append(end);
        }
        String time = date.toString();
        if (!StringUtils.isBlank(time)) {
            exHolder.tv_ex_date.setVisibility(View.VISIBLE);
            exHolder.tv_ex_date.setText(time);
        } else {
            exHolder.tv_ex_date.setVisibility(View.INVISIBLE);
        }
        // The extension object is read without a check, so every entity is expected to carry one.
        ExExtendEntity exEx = entity.getExhibitionExtend();
        String org = exEx.getOrganizationName() + "";
        if (!StringUtils.isBlank(org)) {
            exHolder.tv_ex_org.setVisibility(View.VISIBLE);
            // The text comes from getOrganizationName directly, while the blank check used the
            // concatenated copy.
            exHolder.tv_ex_org.setText(exEx.getOrganizationName());
        } else {
            exHolder.tv_ex_org.setVisibility(View.INVISIBLE);
        }
        String area = exEx.getArea() + "";
        String address = exEx.getAddress() + "";
        // Area and address are joined with no separator: area X with address Y shows "XY".
        StringBuilder ea = new StringBuilder();
        if (!StringUtils.isBlank(area)) {
            ea.append(area);
        }
        if (!StringUtils.isBlank(address)) {
            ea.append(address);
        }
        String areaAdd = ea.toString();
        if (!StringUtils.isBlank(areaAdd)) {
            exHolder.tv_ex_area.setVisibility(View.VISIBLE);
            exHolder.tv_ex_area.setText(areaAdd);
        } else {
            exHolder.tv_ex_area.setVisibility(View.INVISIBLE);
        }
        ThumbnailEntity tEntity = entity.getThumbnail();
        // The query string asks the OSS image service to scale the thumbnail to fit within 180
        // wide by 220 high, keeping its proportions.
        GlideUtils.verticalEX(context, tEntity.getUrl() + "?x-oss-process=image/resize,m_lfit,h_220,w_180", exHolder.iv_ex_imageleft);
        // A new listener is attached on every bind, replacing the one from the holder's previous
        // entry.
        initEXOnClick(exHolder.ll_ex_root, entity.getId(), entity.getType());
    }


    @Override
    public int getItemCount() {
        return list_ex.size();
    }

    /**
     * The id and type are captured per call, so a click reports the entry bound at that moment,
     * not a later one.
     */
    private void initEXOnClick(View view, Long id, int type) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem.onClickExHibitionItem(id, type);
            }
        });
    }

    class ExVerticalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_ex_root)
        LinearLayout ll_ex_root;
        @BindView(R.id.iv_ex_imageleft)
        ImageView iv_ex_imageleft;
        @BindView(R.id.tv_ex_org)
        TextView tv_ex_org;
        @BindView(R.id.tv_ex_tittle)
        TextView tv_ex_tittle;
        @BindView(R.id.tv_ex_date)
        TextView tv_ex_date;
        @BindView(R.id.tv_ex_area)
        TextView tv_ex_area;


        public ExVerticalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the clicked exhibition's id and its integer type.
     */
    public interface OnClickItem {
        void onClickExHibitionItem(Long id, int type);
    }
}
