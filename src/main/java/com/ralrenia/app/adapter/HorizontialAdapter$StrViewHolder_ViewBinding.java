/*
 * Binds a HorizontialAdapter.StrViewHolder to its inflated row. The constructor finds the required
 * TextView with id tv_tag under the given source view and stores it in the holder, and unbind
 * clears that field again.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HorizontialAdapter$StrViewHolder_ViewBinding implements Unbinder {
  private HorizontialAdapter.StrViewHolder target;

  public HorizontialAdapter$StrViewHolder_ViewBinding(HorizontialAdapter.StrViewHolder target,
      View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    HorizontialAdapter.StrViewHolder target = this.target;
    // Calling unbind a second time finds target already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
