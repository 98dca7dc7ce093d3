/*
 * Connects MenuViewHolder's three view fields to an inflated menu cell and clears them again on
 * unbind.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * View binding for MenuViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_mine_menu or has a different view type.
 */
public class MineDataAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private MineDataAdapter.MenuViewHolder target;

  /**
   * Each lookup finds the id under source and casts the view to the declared type; the quoted name
   * labels the field in the exception text.
   */
  public MineDataAdapter$MenuViewHolder_ViewBinding(MineDataAdapter.MenuViewHolder target, View source) {
    this.target = target;

    target.ll_menu_root = Utils.findRequiredViewAsType(source, R.id.ll_menu_root, "field 'll_menu_root'", LinearLayout.class);
    target.iv_menu_icon = Utils.findRequiredViewAsType(source, R.id.iv_menu_icon, "field 'iv_menu_icon'", ImageView.class);
    target.tv_menu_name = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tv_menu_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MineDataAdapter.MenuViewHolder target = this.target;
    // target is nulled first, so a second call to unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_menu_root = null;
    target.iv_menu_icon = null;
    target.tv_menu_name = null;
  }
}
