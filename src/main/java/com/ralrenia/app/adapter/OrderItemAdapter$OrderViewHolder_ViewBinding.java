/*
 * Connects OrderViewHolder's eleven view fields to an inflated order row and clears them on
 * unbind. Besides the texts and the picture, it binds ll_order_buttons, the container that the
 * adapter shows or hides as a whole, and the two button texts.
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
 * View binding for OrderViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_order or has a different view type.
 */
public class OrderItemAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrderItemAdapter.OrderViewHolder target;

  /**
   * Each lookup finds the id under source and casts the view to the declared type; the quoted name
   * labels the field in the exception when the id is missing or the view type differs.
   */
  public OrderItemAdapter$OrderViewHolder_ViewBinding(OrderItemAdapter.OrderViewHolder target, View source) {
    this.target = target;

    // The root is bound as a LinearLayout because the adapter attaches the tap that opens the
    // order detail to it.
    target.ll_order_root = Utils.findRequiredViewAsType(source, R.id.ll_order_root, "field 'll_order_root'", LinearLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.iv_order_image = Utils.findRequiredViewAsType(source, R.id.iv_order_image, "field 'iv_order_image'", ImageView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    // The button container is looked up separately from its two buttons, so the layout must define
    // all three ids.
    target.ll_order_buttons = Utils.findRequiredViewAsType(source, R.id.ll_order_buttons, "field 'll_order_buttons'", LinearLayout.class);
    target.tv_order_del = Utils.findRequiredViewAsType(source, R.id.tv_order_del, "field 'tv_order_del'", TextView.class);
    target.tv_order_pay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tv_order_pay'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderItemAdapter.OrderViewHolder target = this.target;
    // target is nulled before the eleven fields, so calling unbind a second time throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_order_root = null;
    target.tv_order_no = null;
    target.tv_order_status = null;
    target.iv_order_image = null;
    target.tv_order_type = null;
    target.tv_order_name = null;
    target.tv_order_time = null;
    target.tv_order_price = null;
    target.ll_order_buttons = null;
    target.tv_order_del = null;
    target.tv_order_pay = null;
  }
}
