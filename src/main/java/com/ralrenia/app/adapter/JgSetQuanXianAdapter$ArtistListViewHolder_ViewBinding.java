/*
 * Wires the nine views of a JgSetQuanXianAdapter row into the fields of ArtistListViewHolder and
 * clears them again. The constructor resolves each id under source and assigns the typed view, and
 * unbind nulls the same nine fields and may succeed only once.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class JgSetQuanXianAdapter$ArtistListViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private JgSetQuanXianAdapter.ArtistListViewHolder target;

  public JgSetQuanXianAdapter$ArtistListViewHolder_ViewBinding(
      JgSetQuanXianAdapter.ArtistListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing under source or the view has
    // another class, so the row layout item_jg_set_quanxian must hold all nine ids.
    target.ll_artistlist_root = Utils.findRequiredViewAsType(source, R.id.ll_artistlist_root, "field 'll_artistlist_root'", LinearLayout.class);
    target.iv_mine_head = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'iv_mine_head'", ImageView.class);
    target.iv_mine_vip = Utils.findRequiredViewAsType(source, R.id.iv_mine_vip, "field 'iv_mine_vip'", ImageView.class);
    target.iv_mine_artist = Utils.findRequiredViewAsType(source, R.id.iv_mine_artist, "field 'iv_mine_artist'", ImageView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_res_yaoqing = Utils.findRequiredViewAsType(source, R.id.tv_res_yaoqing, "field 'tv_res_yaoqing'", TextView.class);
    target.tv_ysj = Utils.findRequiredViewAsType(source, R.id.tv_ysj, "field 'tv_ysj'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.ll_putong = Utils.findRequiredViewAsType(source, R.id.ll_putong, "field 'll_putong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JgSetQuanXianAdapter.ArtistListViewHolder target = this.target;
    // Refuses a second unbind rather than clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_artistlist_root = null;
    target.iv_mine_head = null;
    target.iv_mine_vip = null;
    target.iv_mine_artist = null;
    target.tv_mine_name = null;
    target.tv_res_yaoqing = null;
    target.tv_ysj = null;
    target.tv_del = null;
    target.ll_putong = null;
  }
}
