/*
 * Presents vote entries as rows and handles taps in two ways. A tap on the row starts
 * VoteDetailActivity for the entry. A tap on the vote button only forwards the entry id to an
 * optional OnVoteClickListener, and the adapter does nothing else with it. onCreateViewHolder
 * inflates item_vote_list and VoteViewHolder binds its views. onBindViewHolder fills them and
 * resets both listeners for the position.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ralrenia.app.ui.activity.VoteDetailActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.VoteListBean;

import java.util.List;

/**
 * Vote entries (投票): picture, name and the vote count. A tap on the row opens the entry;
 * 投票 hands its id to the listener, which votes after checking the login.
 */
public class VoteListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VoteListBean.DataList> list_item;
    /**
     * Optional. While it is null, the vote button does nothing.
     */
    private OnVoteClickListener onVoteClickListener;

    public VoteListAdapter(Context context, List<VoteListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    public void setOnVoteClickListener(OnVoteClickListener onVoteClickListener) {
        this.onVoteClickListener = onVoteClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vote_list, parent, false);
        return new VoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VoteViewHolder viewHolder = (VoteViewHolder) holder;
        final VoteListBean.DataList dataList = list_item.get(position);
        // Loads the thumbnail URL unchanged, using the adapter context.
        GlideUtils.imageCenterCrop(context, dataList.getThumbnail(), viewHolder.iv_vote_image, 4);
        viewHolder.tv_vote_name.setText(dataList.getName());
        // The count is concatenated with the suffix 票, so 12 shows as 12票.
        viewHolder.tv_vote_num.setText(dataList.getVotes() + "票");
        // Set again on each bind so a recycled row opens its current entry.
        viewHolder.ll_vote_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The key vote_id carries only the entry id.
                context.startActivity(new Intent(context, VoteDetailActivity.class).putExtra("vote_id", dataList.getId()));
            }
        });
        // The button has its own listener, so it handles a tap on itself and the row's handler
        // does not also fire.
        viewHolder.tv_vote_button.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Checked at tap time, so a listener set after binding is still used.
                if (onVoteClickListener != null) {
                    onVoteClickListener.onVoteClick(dataList.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    class VoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_vote_root)
        LinearLayout ll_vote_root;
        @BindView(R.id.iv_vote_image)
        ImageView iv_vote_image;
        @BindView(R.id.tv_vote_name)
        TextView tv_vote_name;
        @BindView(R.id.tv_vote_num)
        TextView tv_vote_num;
        @BindView(R.id.tv_vote_button)
        TextView tv_vote_button;

        public VoteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnVoteClickListener {
        /**
         * Called with the id of the entry whose button was tapped.
         */
        void onVoteClick(int id);
    }
}
