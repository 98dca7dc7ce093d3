/*
 * Copies the three views of a home navigation cell from its inflated layout into the holder's
 * fields. unbind later sets those fields back to null, so the holder stops referring to the views.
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
 * View binding for DHViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_home_dh or has a different view type.
 */
public class HomeDHAdapter$DHViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private HomeDHAdapter.DHViewHolder target;

  public HomeDHAdapter$DHViewHolder_ViewBinding(HomeDHAdapter.DHViewHolder target, View source) {
    this.target = target;

    target.ll_dh_root = Utils.findRequiredViewAsType(source, R.id.ll_dh_root, "field 'll_dh_root'", LinearLayout.class);
    target.iv_dh_icon = Utils.findRequiredViewAsType(source, R.id.iv_dh_icon, "field 'iv_dh_icon'", ImageView.class);
    target.tv_dh_name = Utils.findRequiredViewAsType(source, R.id.tv_dh_name, "field 'tv_dh_name'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so the views below can still be
    // nulled through it.
    HomeDHAdapter.DHViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's views are null until a new binding fills them.
    target.ll_dh_root = null;
    target.iv_dh_icon = null;
    target.tv_dh_name = null;
  }
}
