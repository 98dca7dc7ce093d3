/*
 * Fills CoinViewHolder's four view fields from an inflated points row when the holder's
 * constructor calls ButterKnife.bind, and nulls them again on unbind.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * View binding for CoinViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_coin_detail or has a different view type.
 */
public class CoinDetailAdapter$CoinViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it, so a second unbind throws.
   */
  private CoinDetailAdapter.CoinViewHolder target;

  public CoinDetailAdapter$CoinViewHolder_ViewBinding(CoinDetailAdapter.CoinViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message if the view is missing or of another
    // type.
    target.ll_coin_root = Utils.findRequiredViewAsType(source, R.id.ll_coin_root, "field 'll_coin_root'", LinearLayout.class);
    target.tv_coin_name = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tv_coin_name'", TextView.class);
    target.tv_coin_time = Utils.findRequiredViewAsType(source, R.id.tv_coin_time, "field 'tv_coin_time'", TextView.class);
    target.tv_coin_amount = Utils.findRequiredViewAsType(source, R.id.tv_coin_amount, "field 'tv_coin_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    CoinDetailAdapter.CoinViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views while the holder object may live on.
    target.ll_coin_root = null;
    target.tv_coin_name = null;
    target.tv_coin_time = null;
    target.tv_coin_amount = null;
  }
}
