/*
 * Shows a list of history entries held by reference, one row per bean, and reports taps to a
 * single listener set after construction. The adapter never changes the list itself. Whoever owns
 * the list must update it and notify the adapter after a removal, because getItemCount reads the
 * list's size on every call. Positions reach the listener as current adapter positions, so they
 * index that same list.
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
import com.telvalio.base.been.HistoryStudyBean;

import java.util.List;

/**
 * Rows of the search history: the keyword and a delete mark. A tap on the row searches the keyword
 * again and a tap on the mark removes it; both hand the row position to the listener.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the caller, not copied: entries added or removed there appear only after a
     * notify call.
     */
    private List<HistoryStudyBean> list_history;
    /**
     * May stay null; clicks are then ignored.
     */
    private OnCommentClickListener onCommentClickListener;

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public SearchHistoryAdapter(Context context, List<HistoryStudyBean> list_history) {
        this.context = context;
        this.list_history = list_history;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
        // Only the name is shown. Both listeners are set again on every bind and capture the
        // holder, not the bound position.
        historyHolder.tv_history_name.setText(list_history.get(position).getName());
        // The position is read when clicked, so rows moved by a removal still report their own
        // index.
        historyHolder.ll_history_root.setOnClickListener(v -> {
            int pos = historyHolder.getAdapterPosition();
            // NO_POSITION (-1) comes back while the row is being removed or before layout has run.
            // Such taps are dropped instead of being handed on as an index into the list.
            if (onCommentClickListener != null && pos != RecyclerView.NO_POSITION) {
                onCommentClickListener.onClick(pos);
            }
        });
        historyHolder.iv_history_del.setOnClickListener(v -> {
            int pos = historyHolder.getAdapterPosition();
            if (onCommentClickListener != null && pos != RecyclerView.NO_POSITION) {
                onCommentClickListener.onDelClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_history.size();
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_history_root)
        LinearLayout ll_history_root;
        @BindView(R.id.tv_history_name)
        TextView tv_history_name;
        @BindView(R.id.iv_history_del)
        ImageView iv_history_del;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCommentClickListener {
        void onClick(int position);

        void onDelClick(int position);
    }
}
