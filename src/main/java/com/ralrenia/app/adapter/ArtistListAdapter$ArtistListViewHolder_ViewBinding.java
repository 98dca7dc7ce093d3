/*
 * Wires an artist list row's views into its holder and clears them again. The constructor looks up
 * each required view in the inflated row by id, casts it to the field's type and stores it in the
 * holder. unbind sets the same three fields back to null. A binding can be released once; a second
 * unbind throws because target is already cleared.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ArtistListAdapter$ArtistListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as used up.
   */
  private ArtistListAdapter.ArtistListViewHolder target;

  public ArtistListAdapter$ArtistListViewHolder_ViewBinding(
      ArtistListAdapter.ArtistListViewHolder target, View source) {
    this.target = target;

    target.ll_artistlist_root = Utils.findRequiredViewAsType(source, R.id.ll_artistlist_root, "field 'll_artistlist_root'", LinearLayout.class);
    target.iv_artistlist_head = Utils.findRequiredViewAsType(source, R.id.iv_artistlist_head, "field 'iv_artistlist_head'", ImageView.class);
    target.tv_artistlist_name = Utils.findRequiredViewAsType(source, R.id.tv_artistlist_name, "field 'tv_artistlist_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistListAdapter.ArtistListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_artistlist_root = null;
    target.iv_artistlist_head = null;
    target.tv_artistlist_name = null;
  }
}
