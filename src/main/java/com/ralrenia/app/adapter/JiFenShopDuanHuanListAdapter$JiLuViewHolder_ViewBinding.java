/*
 * Binds the five views of an exchange-record row into JiLuViewHolder for
 * JiFenShopDuanHuanListAdapter. unbind releases them along with the holder reference.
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
 * View binding for JiLuViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_jifen_duihuan_jilu or has a different view type.
 */
public class JiFenShopDuanHuanListAdapter$JiLuViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and a later unbind call detects that and throws.
   */
  private JiFenShopDuanHuanListAdapter.JiLuViewHolder target;

  public JiFenShopDuanHuanListAdapter$JiLuViewHolder_ViewBinding(JiFenShopDuanHuanListAdapter.JiLuViewHolder target, View source) {
    this.target = target;

    // Lookups run in order, so a missing id stops the binding there and leaves the later fields
    // null.
    target.ll_jilu_root = Utils.findRequiredViewAsType(source, R.id.ll_jilu_root, "field 'll_jilu_root'", LinearLayout.class);
    target.iv_jilu_image = Utils.findRequiredViewAsType(source, R.id.iv_jilu_image, "field 'iv_jilu_image'", ImageView.class);
    target.tv_jilu_name = Utils.findRequiredViewAsType(source, R.id.tv_jilu_name, "field 'tv_jilu_name'", TextView.class);
    target.tv_jilu_price = Utils.findRequiredViewAsType(source, R.id.tv_jilu_price, "field 'tv_jilu_price'", TextView.class);
    target.tv_jilu_time = Utils.findRequiredViewAsType(source, R.id.tv_jilu_time, "field 'tv_jilu_time'", TextView.class);
  }

  @Override
  public void unbind() {
    JiFenShopDuanHuanListAdapter.JiLuViewHolder target = this.target;
    // Guards against a double unbind, which throws instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are cleared through the local copy after the binding has let go of the holder.
    target.ll_jilu_root = null;
    target.iv_jilu_image = null;
    target.tv_jilu_name = null;
    target.tv_jilu_price = null;
    target.tv_jilu_time = null;
  }
}
