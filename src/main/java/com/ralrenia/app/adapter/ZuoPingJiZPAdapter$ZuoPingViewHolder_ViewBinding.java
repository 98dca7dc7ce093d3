/*
 * Assigns the four views of a ZuoPingJiZPAdapter holder from its work cell and nulls them on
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
 * View binding for ZuoPingViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_zuoping_ji_zp or has a different view type.
 */
public class ZuoPingJiZPAdapter$ZuoPingViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private ZuoPingJiZPAdapter.ZuoPingViewHolder target;

  /**
   * Called from the holder's constructor through ButterKnife.bind; any lookup that throws ends
   * construction and leaves the later fields unassigned.
   */
  public ZuoPingJiZPAdapter$ZuoPingViewHolder_ViewBinding(ZuoPingJiZPAdapter.ZuoPingViewHolder target, View source) {
    this.target = target;

    target.ll_zp_root = Utils.findRequiredViewAsType(source, R.id.ll_zp_root, "field 'll_zp_root'", LinearLayout.class);
    target.iv_zp_image = Utils.findRequiredViewAsType(source, R.id.iv_zp_image, "field 'iv_zp_image'", ImageView.class);
    target.tv_zp_name = Utils.findRequiredViewAsType(source, R.id.tv_zp_name, "field 'tv_zp_name'", TextView.class);
    target.tv_zp_author = Utils.findRequiredViewAsType(source, R.id.tv_zp_author, "field 'tv_zp_author'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is copied to a local and cleared before the views are nulled, so a second unbind
    // throws IllegalStateException.
    ZuoPingJiZPAdapter.ZuoPingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the cell's views.
    target.ll_zp_root = null;
    target.iv_zp_image = null;
    target.tv_zp_name = null;
    target.tv_zp_author = null;
  }
}
