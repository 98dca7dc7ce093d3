/*
 * Fills the two image fields of a ReleaseImageAdapter.WorkEditViewHolder from a row view and nulls
 * them on unbind.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ReleaseImageAdapter$WorkEditViewHolder_ViewBinding implements Unbinder {
  private ReleaseImageAdapter.WorkEditViewHolder target;

  /**
   * Both views must exist under source with the expected types, or construction fails naming the
   * field.
   */
  public ReleaseImageAdapter$WorkEditViewHolder_ViewBinding(
      ReleaseImageAdapter.WorkEditViewHolder target, View source) {
    this.target = target;

    target.iv_edit_item = Utils.findRequiredViewAsType(source, R.id.iv_edit_item, "field 'iv_edit_item'", ImageView.class);
    target.iv_edit_isedit = Utils.findRequiredViewAsType(source, R.id.iv_edit_isedit, "field 'iv_edit_isedit'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReleaseImageAdapter.WorkEditViewHolder target = this.target;
    // A null target means bindings are already cleared, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_edit_item = null;
    target.iv_edit_isedit = null;
  }
}
