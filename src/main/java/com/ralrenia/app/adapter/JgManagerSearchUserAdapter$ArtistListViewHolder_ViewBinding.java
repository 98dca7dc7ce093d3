/*
 * Wires the views of one search-result row into the fields of
 * JgManagerSearchUserAdapter.ArtistListViewHolder and later clears them. The constructor looks up
 * each of the eleven ids under the given source view and assigns the typed view to the holder's
 * matching field, and unbind nulls the same eleven fields. The constructor must run before unbind,
 * and unbind can succeed only once per instance.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class JgManagerSearchUserAdapter$ArtistListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private JgManagerSearchUserAdapter.ArtistListViewHolder target;

  public JgManagerSearchUserAdapter$ArtistListViewHolder_ViewBinding(
      JgManagerSearchUserAdapter.ArtistListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view is not of the requested class, so the row layout must contain all eleven ids.
    target.ll_artistlist_root = Utils.findRequiredViewAsType(source, R.id.ll_artistlist_root, "field 'll_artistlist_root'", LinearLayout.class);
    target.iv_mine_head = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'iv_mine_head'", ImageView.class);
    target.iv_mine_vip = Utils.findRequiredViewAsType(source, R.id.iv_mine_vip, "field 'iv_mine_vip'", ImageView.class);
    target.iv_mine_artist = Utils.findRequiredViewAsType(source, R.id.iv_mine_artist, "field 'iv_mine_artist'", ImageView.class);
    target.tv_jujue = Utils.findRequiredViewAsType(source, R.id.tv_jujue, "field 'tv_jujue'", TextView.class);
    target.tv_weizhice = Utils.findRequiredViewAsType(source, R.id.tv_weizhice, "field 'tv_weizhice'", TextView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_res_yaoqing = Utils.findRequiredViewAsType(source, R.id.tv_res_yaoqing, "field 'tv_res_yaoqing'", TextView.class);
    target.tv_ysj = Utils.findRequiredViewAsType(source, R.id.tv_ysj, "field 'tv_ysj'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_yichu = Utils.findRequiredViewAsType(source, R.id.tv_yichu, "field 'tv_yichu'", TextView.class);
  }

  @Override
  public void unbind() {
    JgManagerSearchUserAdapter.ArtistListViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps the row's views reachable.
    target.ll_artistlist_root = null;
    target.iv_mine_head = null;
    target.iv_mine_vip = null;
    target.iv_mine_artist = null;
    target.tv_jujue = null;
    target.tv_weizhice = null;
    target.tv_mine_name = null;
    target.tv_res_yaoqing = null;
    target.tv_ysj = null;
    target.tv_detail = null;
    target.tv_yichu = null;
  }
}
