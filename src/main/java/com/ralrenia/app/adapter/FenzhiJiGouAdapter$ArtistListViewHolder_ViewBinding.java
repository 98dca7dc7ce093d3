/*
 * Connects a FenzhiJiGouAdapter.ArtistListViewHolder to the root, avatar, flag and name views of
 * one row. The constructor looks up each view by id and stores it in the holder. unbind sets the
 * four fields back to null and clears the target, so it can succeed only once.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class FenzhiJiGouAdapter$ArtistListViewHolder_ViewBinding implements Unbinder {
  private FenzhiJiGouAdapter.ArtistListViewHolder target;

  public FenzhiJiGouAdapter$ArtistListViewHolder_ViewBinding(
      FenzhiJiGouAdapter.ArtistListViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws with the quoted field name; the field is not
    // left null.
    target.ll_artistlist_root = Utils.findRequiredViewAsType(source, R.id.ll_artistlist_root, "field 'll_artistlist_root'", LinearLayout.class);
    target.iv_artistlist_head = Utils.findRequiredViewAsType(source, R.id.iv_artistlist_head, "field 'iv_artistlist_head'", ImageView.class);
    target.iv_ysj_flag = Utils.findRequiredViewAsType(source, R.id.iv_ysj_flag, "field 'iv_ysj_flag'", ImageView.class);
    target.tv_artistlist_name = Utils.findRequiredViewAsType(source, R.id.tv_artistlist_name, "field 'tv_artistlist_name'", TextView.class);
  }

  @Override
  public void unbind() {
    FenzhiJiGouAdapter.ArtistListViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_artistlist_root = null;
    target.iv_artistlist_head = null;
    target.iv_ysj_flag = null;
    target.tv_artistlist_name = null;
  }
}
