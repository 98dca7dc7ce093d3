/*
 * Fills the two ImageView fields of a NinePicAdapter.WorkEditViewHolder by id from a grid cell,
 * and throws if either id is missing or belongs to another view type. unbind nulls both fields and
 * the target. A second unbind throws because the target is already cleared.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class NinePicAdapter$WorkEditViewHolder_ViewBinding implements Unbinder {
  private NinePicAdapter.WorkEditViewHolder target;

  public NinePicAdapter$WorkEditViewHolder_ViewBinding(NinePicAdapter.WorkEditViewHolder target,
      View source) {
    this.target = target;

    target.iv_edit_item = Utils.findRequiredViewAsType(source, R.id.iv_edit_item, "field 'iv_edit_item'", ImageView.class);
    target.iv_edit_isedit = Utils.findRequiredViewAsType(source, R.id.iv_edit_isedit, "field 'iv_edit_isedit'", ImageView.class);
  }

  @Override
  public void unbind() {
    NinePicAdapter.WorkEditViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_edit_item = null;
    target.iv_edit_isedit = null;
  }
}
