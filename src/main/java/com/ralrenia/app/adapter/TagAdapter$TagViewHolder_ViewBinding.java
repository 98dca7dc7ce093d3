/*
 * Fills the tag label of a TagAdapter.TagViewHolder from its row view and nulls it again on
 * unbind.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class TagAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.TagViewHolder target;

  public TagAdapter$TagViewHolder_ViewBinding(TagAdapter.TagViewHolder target, View source) {
    this.target = target;

    // Throws if the item_type_tag row has no tv_tag_tab TextView.
    target.tv_tag_tab = Utils.findRequiredViewAsType(source, R.id.tv_tag_tab, "field 'tv_tag_tab'", TextView.class);
  }

  @Override
  public void unbind() {
    TagAdapter.TagViewHolder target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag_tab = null;
  }
}
