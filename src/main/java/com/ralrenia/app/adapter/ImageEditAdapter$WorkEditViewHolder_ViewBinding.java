/*
 * Binds an ImageEditAdapter.WorkEditViewHolder to its row. The constructor looks up the required
 * ImageViews iv_edit_item and iv_edit_isedit under the source view, and unbind nulls both fields.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ImageEditAdapter$WorkEditViewHolder_ViewBinding implements Unbinder {
  private ImageEditAdapter.WorkEditViewHolder target;

  public ImageEditAdapter$WorkEditViewHolder_ViewBinding(
      ImageEditAdapter.WorkEditViewHolder target, View source) {
    this.target = target;

    target.iv_edit_item = Utils.findRequiredViewAsType(source, R.id.iv_edit_item, "field 'iv_edit_item'", ImageView.class);
    target.iv_edit_isedit = Utils.findRequiredViewAsType(source, R.id.iv_edit_isedit, "field 'iv_edit_isedit'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageEditAdapter.WorkEditViewHolder target = this.target;
    // A repeated unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_edit_item = null;
    target.iv_edit_isedit = null;
  }
}
