/*
 * Finds the eight views of one JGShenHeAdapter row, among them three ImageViews, and assigns them
 * to the holder's fields for onBindViewHolder to use. Utils.findRequiredViewAsType throws when an
 * id is absent or its view is not of the requested class, so a layout change that drops one fails
 * at inflation. unbind nulls every field and works only once.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class JGShenHeAdapter$ArtistListViewHolder_ViewBinding implements Unbinder {
  private JGShenHeAdapter.ArtistListViewHolder target;

  public JGShenHeAdapter$ArtistListViewHolder_ViewBinding(JGShenHeAdapter.ArtistListViewHolder target,
      View source) {
    // Storing the target lets unbind reach the holder later; setting it to null there marks the
    // binding as cleared.
    this.target = target;

    target.ll_artistlist_root = Utils.findRequiredViewAsType(source, R.id.ll_artistlist_root, "field 'll_artistlist_root'", LinearLayout.class);
    target.iv_mine_head = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'iv_mine_head'", ImageView.class);
    target.iv_mine_vip = Utils.findRequiredViewAsType(source, R.id.iv_mine_vip, "field 'iv_mine_vip'", ImageView.class);
    target.iv_mine_artist = Utils.findRequiredViewAsType(source, R.id.iv_mine_artist, "field 'iv_mine_artist'", ImageView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_shz = Utils.findRequiredViewAsType(source, R.id.tv_shz, "field 'tv_shz'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    JGShenHeAdapter.ArtistListViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a holder that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views so they are not kept
    // after unbind.
    target.ll_artistlist_root = null;
    target.iv_mine_head = null;
    target.iv_mine_vip = null;
    target.iv_mine_artist = null;
    target.tv_mine_name = null;
    target.tv_shz = null;
    target.tv_detail = null;
    target.tv_time = null;
  }
}
