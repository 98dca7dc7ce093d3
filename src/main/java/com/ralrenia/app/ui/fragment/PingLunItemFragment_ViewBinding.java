/*
 * Looks up a PingLunItemFragment's comment list, refresh layout and empty-data view in its
 * inflated layout by id, storing each in the fragment's field, and clears those fields again on
 * unbind.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PingLunItemFragment_ViewBinding implements Unbinder {
  private PingLunItemFragment target;

  public PingLunItemFragment_ViewBinding(PingLunItemFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or has another view type, so binding fails at once
    // rather than later.
    target.rv_exitem_body = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_exitem_body'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_no_data_news = Utils.findRequiredViewAsType(source, R.id.rl_base_comment_null, "field 'rl_no_data_news'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PingLunItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call hit the check above and throw.
    this.target = null;

    target.rv_exitem_body = null;
    target.refreshLayout = null;
    target.rl_no_data_news = null;
  }
}
