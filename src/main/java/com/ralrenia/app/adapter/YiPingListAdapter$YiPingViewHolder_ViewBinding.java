/*
 * Fills the four view fields of a YiPingViewHolder from its row view and clears them again on
 * unbind.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * View binding for YiPingViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_yiping_list or has a different view type.
 */
public class YiPingListAdapter$YiPingViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private YiPingListAdapter.YiPingViewHolder target;

  public YiPingListAdapter$YiPingViewHolder_ViewBinding(YiPingListAdapter.YiPingViewHolder target, View source) {
    this.target = target;

    // The lookups run in field order, so the first id that is missing or of the wrong type throws
    // and the fields after it stay unset.
    target.ll_yiping_root = Utils.findRequiredViewAsType(source, R.id.ll_yiping_root, "field 'll_yiping_root'", LinearLayout.class);
    target.tv_yiping_title = Utils.findRequiredViewAsType(source, R.id.tv_yiping_title, "field 'tv_yiping_title'", TextView.class);
    target.tv_yiping_author = Utils.findRequiredViewAsType(source, R.id.tv_yiping_author, "field 'tv_yiping_author'", TextView.class);
    target.tv_yiping_content = Utils.findRequiredViewAsType(source, R.id.tv_yiping_content, "field 'tv_yiping_content'", TextView.class);
  }

  @Override
  public void unbind() {
    YiPingListAdapter.YiPingViewHolder target = this.target;
    // Target is read and cleared before the fields are nulled, so a repeated unbind throws
    // IllegalStateException instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_yiping_root = null;
    target.tv_yiping_title = null;
    target.tv_yiping_author = null;
    target.tv_yiping_content = null;
  }
}
