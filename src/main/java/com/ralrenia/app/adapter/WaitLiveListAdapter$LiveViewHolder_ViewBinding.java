/*
 * Binds the eight views of a WaitLiveListAdapter.LiveViewHolder from its row, among them a second
 * image for the organisation and the start button, and nulls all eight on unbind.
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
 * View binding for LiveViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_wait_live or has a different view type.
 */
public class WaitLiveListAdapter$LiveViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. It is null after unbind.
   */
  private WaitLiveListAdapter.LiveViewHolder target;

  public WaitLiveListAdapter$LiveViewHolder_ViewBinding(WaitLiveListAdapter.LiveViewHolder target, View source) {
    this.target = target;

    // Lookups go in field order and stop at the first view that is missing or of the wrong class.
    // The quoted text names that field in the exception.
    target.ll_live_root = Utils.findRequiredViewAsType(source, R.id.ll_live_root, "field 'll_live_root'", LinearLayout.class);
    target.iv_live_image = Utils.findRequiredViewAsType(source, R.id.iv_live_image, "field 'iv_live_image'", ImageView.class);
    target.tv_live_name = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tv_live_name'", TextView.class);
    target.tv_live_course = Utils.findRequiredViewAsType(source, R.id.tv_live_course, "field 'tv_live_course'", TextView.class);
    // iv_live_organ is an ImageView and tv_live_organ is a separate TextView, so each needs its
    // own id in the row.
    target.iv_live_organ = Utils.findRequiredViewAsType(source, R.id.iv_live_organ, "field 'iv_live_organ'", ImageView.class);
    target.tv_live_organ = Utils.findRequiredViewAsType(source, R.id.tv_live_organ, "field 'tv_live_organ'", TextView.class);
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    // The start button is required too, even though the adapter hides it on rows that may not
    // start.
    target.tv_live_open = Utils.findRequiredViewAsType(source, R.id.tv_live_open, "field 'tv_live_open'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitLiveListAdapter.LiveViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled, so the holder no longer keeps references to the row's views.
    target.ll_live_root = null;
    target.iv_live_image = null;
    target.tv_live_name = null;
    target.tv_live_course = null;
    target.iv_live_organ = null;
    target.tv_live_organ = null;
    target.tv_live_time = null;
    target.tv_live_open = null;
  }
}
