/*
 * Wires the five views of a participant row into CanZhanUserListAdapter's holder and clears them
 * again. These are the edit icon, avatar, user-type flag, VIP flag and name. Every lookup is
 * required and type-checked, so the row layout must contain all five ids with matching view types.
 * unbind throws if called a second time, since the first call clears target.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class CanZhanUserListAdapter$WorkEditViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind.
   */
  private CanZhanUserListAdapter.WorkEditViewHolder target;

  public CanZhanUserListAdapter$WorkEditViewHolder_ViewBinding(
      CanZhanUserListAdapter.WorkEditViewHolder target, View source) {
    this.target = target;

    target.iv_edit_item = Utils.findRequiredViewAsType(source, R.id.iv_edit_item, "field 'iv_edit_item'", ImageView.class);
    target.iv_artistlist_head = Utils.findRequiredViewAsType(source, R.id.iv_artistlist_head, "field 'iv_artistlist_head'", ImageView.class);
    target.iv_ysj_flag = Utils.findRequiredViewAsType(source, R.id.iv_ysj_flag, "field 'iv_ysj_flag'", ImageView.class);
    target.iv_vip_flag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'iv_vip_flag'", ImageView.class);
    target.tv_artistlist_name = Utils.findRequiredViewAsType(source, R.id.tv_artistlist_name, "field 'tv_artistlist_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CanZhanUserListAdapter.WorkEditViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_edit_item = null;
    target.iv_artistlist_head = null;
    target.iv_ysj_flag = null;
    target.iv_vip_flag = null;
    target.tv_artistlist_name = null;
  }
}
