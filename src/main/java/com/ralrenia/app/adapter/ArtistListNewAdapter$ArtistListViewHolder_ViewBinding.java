/*
 * Wires the views of the newer artist row into its holder and releases them. Besides root, avatar
 * and name, this row carries a VIP flag and a user-type flag. Each lookup uses
 * findRequiredViewAsType, so a row layout that lacks any of these ids fails when the holder is
 * built. The same happens if one of those ids holds a view of another type.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ArtistListNewAdapter$ArtistListViewHolder_ViewBinding implements Unbinder {
  private ArtistListNewAdapter.ArtistListViewHolder target;

  public ArtistListNewAdapter$ArtistListViewHolder_ViewBinding(
      ArtistListNewAdapter.ArtistListViewHolder target, View source) {
    this.target = target;

    target.ll_artistlist_root = Utils.findRequiredViewAsType(source, R.id.ll_artistlist_root, "field 'll_artistlist_root'", LinearLayout.class);
    target.iv_artistlist_head = Utils.findRequiredViewAsType(source, R.id.iv_artistlist_head, "field 'iv_artistlist_head'", ImageView.class);
    target.iv_vip_flag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'iv_vip_flag'", ImageView.class);
    target.iv_ysj_flag = Utils.findRequiredViewAsType(source, R.id.iv_ysj_flag, "field 'iv_ysj_flag'", ImageView.class);
    target.tv_artistlist_name = Utils.findRequiredViewAsType(source, R.id.tv_artistlist_name, "field 'tv_artistlist_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistListNewAdapter.ArtistListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of silently nulling
    // the fields twice.
    this.target = null;

    target.ll_artistlist_root = null;
    target.iv_artistlist_head = null;
    target.iv_vip_flag = null;
    target.iv_ysj_flag = null;
    target.tv_artistlist_name = null;
  }
}
