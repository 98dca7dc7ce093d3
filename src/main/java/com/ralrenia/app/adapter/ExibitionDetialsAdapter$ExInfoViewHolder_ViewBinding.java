/*
 * Connects an ExibitionDetialsAdapter.ExInfoViewHolder to the image, name and size views of one
 * artwork row. The constructor looks up the three views by id, and unbind nulls them and clears
 * the target so a second unbind throws.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ExibitionDetialsAdapter$ExInfoViewHolder_ViewBinding implements Unbinder {
  private ExibitionDetialsAdapter.ExInfoViewHolder target;

  public ExibitionDetialsAdapter$ExInfoViewHolder_ViewBinding(
      ExibitionDetialsAdapter.ExInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; a field is never left
    // null.
    target.iv_exinfo_list_image = Utils.findRequiredViewAsType(source, R.id.iv_exinfo_list_image, "field 'iv_exinfo_list_image'", ImageView.class);
    target.tv_exinfo_list_text = Utils.findRequiredViewAsType(source, R.id.tv_exinfo_list_text, "field 'tv_exinfo_list_text'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
  }

  @Override
  public void unbind() {
    ExibitionDetialsAdapter.ExInfoViewHolder target = this.target;
    // The first unbind cleared target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_exinfo_list_image = null;
    target.tv_exinfo_list_text = null;
    target.tv_size = null;
  }
}
