/*
 * Shows each OrgEntity avatar as a square image in an item_home_bottomm row. Tapping the image
 * reports the row's position to the OnOrgItemClickListener, which must be set before the first
 * tap.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.OrgEntity;
import com.ralrenia.app.utils.GlideUtils;

import java.util.List;

public class HomeOrgAdapter extends RecyclerView.Adapter {

    /**
     * Null until setOnOrgItemClickListener is called; a tap calls it without a null check.
     */
    private OnOrgItemClickListener onOrgItemClickListener;

    public void setOnOrgItemClickListener(OnOrgItemClickListener onOrgItemClickListener) {
        this.onOrgItemClickListener = onOrgItemClickListener;
    }

    public interface OnOrgItemClickListener {
        void onOrgItemClickListener(int keHuId);
    }

    private Context context;
    private List<OrgEntity> list_org;

    public HomeOrgAdapter(Context context, List<OrgEntity> list_org) {
        this.context = context;
        this.list_org = list_org;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_home_bottomm, parent, false);
        return new BottomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BottomViewHolder bHolder = (BottomViewHolder) holder;
        OrgEntity orgEntity=list_org.get(position);
        // Loads the entity's avatar with GlideUtils.square into the row's only image.
        GlideUtils.square(context,orgEntity.getAvatar(),bHolder.iv_sponser);
        // The lambda captures the position at bind time, so the third row passes 2. The value is
        // the list index, not a field of OrgEntity.
        bHolder.iv_sponser.setOnClickListener(view -> onOrgItemClickListener.onOrgItemClickListener(position));
    }

    @Override
    public int getItemCount() {
        return list_org.size();
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sponser)
        ImageView iv_sponser;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
