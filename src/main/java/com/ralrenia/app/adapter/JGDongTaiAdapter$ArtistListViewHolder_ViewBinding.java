/*
 * Finds the seven views of one JGDongTaiAdapter row in the inflated item view and stores them on
 * the holder's fields, which onBindViewHolder then reads. Utils.findRequiredViewAsType throws if
 * an id is missing or has the wrong class. unbind nulls the same fields and may run only once.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class JGDongTaiAdapter$ArtistListViewHolder_ViewBinding implements Unbinder {
  private JGDongTaiAdapter.ArtistListViewHolder target;

  public JGDongTaiAdapter$ArtistListViewHolder_ViewBinding(JGDongTaiAdapter.ArtistListViewHolder target,
      View source) {
    // The stored target lets unbind reach the holder later, and its null state records whether
    // unbind already ran.
    this.target = target;

    target.ll_artistlist_root = Utils.findRequiredViewAsType(source, R.id.ll_artistlist_root, "field 'll_artistlist_root'", LinearLayout.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_chi = Utils.findRequiredViewAsType(source, R.id.ll_chi, "field 'll_chi'", LinearLayout.class);
    target.tv_wai = Utils.findRequiredViewAsType(source, R.id.tv_wai, "field 'tv_wai'", TextView.class);
    target.tv_chi = Utils.findRequiredViewAsType(source, R.id.tv_chi, "field 'tv_chi'", TextView.class);
  }

  @Override
  public void unbind() {
    JGDongTaiAdapter.ArtistListViewHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_artistlist_root = null;
    target.tv_mine_name = null;
    target.tv_des = null;
    target.tv_time = null;
    target.ll_chi = null;
    target.tv_wai = null;
    target.tv_chi = null;
  }
}
