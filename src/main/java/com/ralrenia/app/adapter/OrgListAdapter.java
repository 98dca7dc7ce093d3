/*
 * Shows OrgEntity entries in a RecyclerView, one item_orglogo_text_arrow row per entry.
 * onCreateViewHolder inflates a row and wraps it in an OrgViewHolder whose fields ButterKnife
 * fills. onBindViewHolder then copies the avatar, name and address of the entry at that position
 * into the row. A tap on the row root passes the entry's user id as text to the listener given to
 * setOnOrgListItemClickListener, so that listener must be set before rows are tapped.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.OrgEntity;
import com.ralrenia.app.utils.GlideUtils;

import java.util.List;

public class OrgListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, not copied. getItemCount reads its current size, so changes the caller
     * makes appear once the adapter is notified.
     */
    private List<OrgEntity> list_org;
    private OnOrgListItemClickListener onOrgListItemClickListener;

    public void setOnOrgListItemClickListener(OnOrgListItemClickListener onOrgListItemClickListener) {
        this.onOrgListItemClickListener = onOrgListItemClickListener;
    }

    public OrgListAdapter(Context context, List<OrgEntity> list_org) {
        this.context = context;
        this.list_org = list_org;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_orglogo_text_arrow, parent, false);
        return new OrgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrgViewHolder itemHolder = (OrgViewHolder) holder;
        // Appending an empty string turns each value into text, so a null avatar, name or address
        // becomes the string "null".
        GlideUtils.square(context, list_org.get(position).getAvatar() + "", itemHolder.iv_org_head);
        itemHolder.tv_org_name.setText(list_org.get(position).getName() + "");
        itemHolder.tv_org_address.setText(list_org.get(position).getAddress() + "");
        // The lambda keeps the position from this bind and reads the listener field only when the
        // tap happens.
        itemHolder.ll_org_root.setOnClickListener(view -> {
            onOrgListItemClickListener.onOrgListItemClickListener(list_org.get(position).getUser_id() + "");
        });
    }

    @Override
    public int getItemCount() {
        return list_org.size();
    }

    class OrgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_org_address)
        TextView tv_org_address;
        @BindView(R.id.iv_org_head)
        ImageView iv_org_head;
        @BindView(R.id.tv_org_name)
        TextView tv_org_name;
        @BindView(R.id.tag_org_category)
        TagContainerLayout tag_org_category;
        @BindView(R.id.ll_org_root)
        LinearLayout ll_org_root;

        public OrgViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching
            // OrgListAdapter$OrgViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped entry's user id as a string, built with the same empty-string
     * concatenation as the row texts.
     */
    public interface OnOrgListItemClickListener {
        public void onOrgListItemClickListener(String user_id);
    }
}
