/*
 * Binds the six views of a YQHOrderListAdapter.OrderViewHolder from its row when created, and
 * nulls them again on unbind.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * View binding for OrderViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_yqh_order or has a different view type.
 */
public class YQHOrderListAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind nulls it to mark the binding as released.
   */
  private YQHOrderListAdapter.OrderViewHolder target;

  public YQHOrderListAdapter$OrderViewHolder_ViewBinding(YQHOrderListAdapter.OrderViewHolder target, View source) {
    this.target = target;

    // Lookups run in order, and a failing one ends the constructor, leaving the later fields
    // unset. The quoted label only appears in the error.
    target.ll_yqh_root = Utils.findRequiredViewAsType(source, R.id.ll_yqh_root, "field 'll_yqh_root'", LinearLayout.class);
    target.tv_yqh_name = Utils.findRequiredViewAsType(source, R.id.tv_yqh_name, "field 'tv_yqh_name'", TextView.class);
    target.tv_yqh_user = Utils.findRequiredViewAsType(source, R.id.tv_yqh_user, "field 'tv_yqh_user'", TextView.class);
    target.tv_yqh_time = Utils.findRequiredViewAsType(source, R.id.tv_yqh_time, "field 'tv_yqh_time'", TextView.class);
    target.tv_yqh_price = Utils.findRequiredViewAsType(source, R.id.tv_yqh_price, "field 'tv_yqh_price'", TextView.class);
    // tv_yqh_price and tv_yqh_income are two separate TextViews, bound and cleared independently.
    target.tv_yqh_income = Utils.findRequiredViewAsType(source, R.id.tv_yqh_income, "field 'tv_yqh_income'", TextView.class);
  }

  @Override
  public void unbind() {
    YQHOrderListAdapter.OrderViewHolder target = this.target;
    // A second unbind throws here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_yqh_root = null;
    target.tv_yqh_name = null;
    target.tv_yqh_user = null;
    target.tv_yqh_time = null;
    target.tv_yqh_price = null;
    target.tv_yqh_income = null;
  }
}
