/*
 * Moves the view lookups for CategoryAdapter's row holder into its fields. The constructor fills
 * the title TextView and the nested artist RecyclerView from the row view, and unbind nulls them
 * again. ButterKnife.bind in the holder finds this class by name, so its name must track the
 * holder's binary name.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class CategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CategoryViewHolder target;

  public CategoryAdapter$CategoryViewHolder_ViewBinding(
      CategoryAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    target.tv_category_tittle = Utils.findRequiredViewAsType(source, R.id.tv_category_tittle, "field 'tv_category_tittle'", TextView.class);
    target.rc_category_artist = Utils.findRequiredViewAsType(source, R.id.rc_category_artist, "field 'rc_category_artist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.CategoryViewHolder target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_category_tittle = null;
    target.rc_category_artist = null;
  }
}
