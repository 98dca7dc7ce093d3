/*
 * Fills ShopViewHolder of JiFenShopListAdapter with the four views of a points-shop cell, and
 * unbind releases them.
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
 * View binding for ShopViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_jifen_shop or has a different view type.
 */
public class JiFenShopListAdapter$ShopViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder stays referenced until unbind, which sets this to null so a repeated call can be
   * detected.
   */
  private JiFenShopListAdapter.ShopViewHolder target;

  public JiFenShopListAdapter$ShopViewHolder_ViewBinding(JiFenShopListAdapter.ShopViewHolder target, View source) {
    this.target = target;

    // Each view is looked up in source and cast to its declared type. The quoted field name
    // appears in the exception if the lookup fails.
    target.ll_shop_root = Utils.findRequiredViewAsType(source, R.id.ll_shop_root, "field 'll_shop_root'", LinearLayout.class);
    target.iv_shop_image = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'iv_shop_image'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
  }

  @Override
  public void unbind() {
    JiFenShopListAdapter.ShopViewHolder target = this.target;
    // unbind works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the views lets a holder that outlives its layout stop holding on to them.
    target.ll_shop_root = null;
    target.iv_shop_image = null;
    target.tv_shop_name = null;
    target.tv_shop_price = null;
  }
}
