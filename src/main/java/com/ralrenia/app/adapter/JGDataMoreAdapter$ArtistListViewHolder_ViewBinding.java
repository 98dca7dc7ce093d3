/*
 * Binds a JGDataMoreAdapter.ArtistListViewHolder to its row. The constructor finds seven required
 * views under the source view, the root layout and six text views, and stores them in the holder's
 * fields. unbind clears all seven.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class JGDataMoreAdapter$ArtistListViewHolder_ViewBinding implements Unbinder {
  private JGDataMoreAdapter.ArtistListViewHolder target;

  public JGDataMoreAdapter$ArtistListViewHolder_ViewBinding(
      JGDataMoreAdapter.ArtistListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is absent or the view is not of the given class. The
    // quoted field name is the one reported in that failure.
    target.ll_artistlist_root = Utils.findRequiredViewAsType(source, R.id.ll_artistlist_root, "field 'll_artistlist_root'", LinearLayout.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", TextView.class);
    target.tv_dz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tv_dz'", TextView.class);
    target.tv_sc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tv_sc'", TextView.class);
    target.tv_pl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tv_pl'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
  }

  @Override
  public void unbind() {
    JGDataMoreAdapter.ArtistListViewHolder target = this.target;
    // target is cleared before the fields, so a second call throws here and never touches a holder
    // whose fields are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_artistlist_root = null;
    target.tv_mine_name = null;
    target.tv_ll = null;
    target.tv_dz = null;
    target.tv_sc = null;
    target.tv_pl = null;
    target.tv_share = null;
  }
}
