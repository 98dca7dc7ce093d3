/*
 * Assigns the three row views of a search-history holder from its inflated item view, and sets
 * them back to null on unbind so the holder stops referencing the layout.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * View binding for HistoryViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_search_history or has a different view type.
 */
public class SearchHistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. Unbind sets it to null, which is how a second unbind is detected.
   */
  private SearchHistoryAdapter.HistoryViewHolder target;

  public SearchHistoryAdapter$HistoryViewHolder_ViewBinding(SearchHistoryAdapter.HistoryViewHolder target, View source) {
    this.target = target;

    // Fields are written directly, so HistoryViewHolder must keep them non-private and under these
    // exact names.
    target.ll_history_root = Utils.findRequiredViewAsType(source, R.id.ll_history_root, "field 'll_history_root'", LinearLayout.class);
    target.tv_history_name = Utils.findRequiredViewAsType(source, R.id.tv_history_name, "field 'tv_history_name'", TextView.class);
    target.iv_history_del = Utils.findRequiredViewAsType(source, R.id.iv_history_del, "field 'iv_history_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryAdapter.HistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_history_root = null;
    target.tv_history_name = null;
    target.iv_history_del = null;
  }
}
