/*
 * Assigns the four views of a ZuoPingJiAdapter holder from its collection cell and nulls them on
 * unbind.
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
 * View binding for ZuoPingViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_zuoping_ji or has a different view type.
 */
public class ZuoPingJiAdapter$ZuoPingViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and null afterwards, which marks the binding as cleared.
   */
  private ZuoPingJiAdapter.ZuoPingViewHolder target;

  public ZuoPingJiAdapter$ZuoPingViewHolder_ViewBinding(ZuoPingJiAdapter.ZuoPingViewHolder target, View source) {
    this.target = target;

    // A missing or mistyped id throws here, inside the holder's constructor, and the remaining
    // fields are not assigned.
    target.ll_zuoping_root = Utils.findRequiredViewAsType(source, R.id.ll_zuoping_root, "field 'll_zuoping_root'", LinearLayout.class);
    target.iv_zuoping_cover = Utils.findRequiredViewAsType(source, R.id.iv_zuoping_cover, "field 'iv_zuoping_cover'", ImageView.class);
    target.tv_zuoping_name = Utils.findRequiredViewAsType(source, R.id.tv_zuoping_name, "field 'tv_zuoping_name'", TextView.class);
    // tv_zuoping_status is required like the others even though the adapter hides it when there is
    // no status, so the cell layout must always contain it.
    target.tv_zuoping_status = Utils.findRequiredViewAsType(source, R.id.tv_zuoping_status, "field 'tv_zuoping_status'", TextView.class);
  }

  @Override
  public void unbind() {
    ZuoPingJiAdapter.ZuoPingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.ll_zuoping_root = null;
    target.iv_zuoping_cover = null;
    target.tv_zuoping_name = null;
    target.tv_zuoping_status = null;
  }
}
