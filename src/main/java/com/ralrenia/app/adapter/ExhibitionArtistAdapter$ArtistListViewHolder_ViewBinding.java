/*
 * Connects an ExhibitionArtistAdapter.ArtistListViewHolder to the views of one inflated artist
 * row. The constructor looks up each view by id in the source view and stores it in the matching
 * holder field, and unbind later sets those fields back to null. The target reference is the only
 * state here, and it records whether the bindings are still in place.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ExhibitionArtistAdapter$ArtistListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It becomes null once unbind has run, and unbind uses that
   * to detect a second call.
   */
  private ExhibitionArtistAdapter.ArtistListViewHolder target;

  public ExhibitionArtistAdapter$ArtistListViewHolder_ViewBinding(
      ExhibitionArtistAdapter.ArtistListViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If an id is absent from the row, or the view there has a different
    // type, Butter Knife's Utils throws an exception that names the quoted field instead of
    // leaving the field null.
    target.ll_artistlist_root = Utils.findRequiredViewAsType(source, R.id.ll_artistlist_root, "field 'll_artistlist_root'", LinearLayout.class);
    target.ll_guanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'll_guanzhu'", LinearLayout.class);
    target.iv_artistlist_head = Utils.findRequiredViewAsType(source, R.id.iv_artistlist_head, "field 'iv_artistlist_head'", ImageView.class);
    target.iv_ysj_flag = Utils.findRequiredViewAsType(source, R.id.iv_ysj_flag, "field 'iv_ysj_flag'", ImageView.class);
    target.iv_vip_flag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'iv_vip_flag'", ImageView.class);
    target.iv_guanzhu_image = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu_image, "field 'iv_guanzhu_image'", ImageView.class);
    target.tv_artistlist_name = Utils.findRequiredViewAsType(source, R.id.tv_artistlist_name, "field 'tv_artistlist_name'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitionArtistAdapter.ArtistListViewHolder target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_artistlist_root = null;
    target.ll_guanzhu = null;
    target.iv_artistlist_head = null;
    target.iv_ysj_flag = null;
    target.iv_vip_flag = null;
    target.iv_guanzhu_image = null;
    target.tv_artistlist_name = null;
    target.tv_guanzhu = null;
  }
}
