/*
 * Binds the one image view of a community picture cell to the view with ID iv_edit_item, and nulls
 * it on unbind. A missing or non-ImageView view makes the constructor fail, and a second unbind
 * throws because the target is already null.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class SheQuImageListAdapter$WorkEditViewHolder_ViewBinding implements Unbinder {
  private SheQuImageListAdapter.WorkEditViewHolder target;

  public SheQuImageListAdapter$WorkEditViewHolder_ViewBinding(
      SheQuImageListAdapter.WorkEditViewHolder target, View source) {
    this.target = target;

    target.iv_edit_item = Utils.findRequiredViewAsType(source, R.id.iv_edit_item, "field 'iv_edit_item'", ImageView.class);
  }

  @Override
  public void unbind() {
    SheQuImageListAdapter.WorkEditViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_edit_item = null;
  }
}
