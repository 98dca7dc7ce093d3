/*
 * Fills AddressViewHolder's six view fields from an inflated address row when the holder's
 * constructor calls ButterKnife.bind, and nulls them again on unbind.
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
 * View binding for AddressViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_address_list or has a different view type.
 */
public class AddressListAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it.
   */
  private AddressListAdapter.AddressViewHolder target;

  public AddressListAdapter$AddressViewHolder_ViewBinding(AddressListAdapter.AddressViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message if the view is missing or of another
    // type.
    target.ll_address_root = Utils.findRequiredViewAsType(source, R.id.ll_address_root, "field 'll_address_root'", LinearLayout.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_address_phone'", TextView.class);
    target.tv_address_default = Utils.findRequiredViewAsType(source, R.id.tv_address_default, "field 'tv_address_default'", TextView.class);
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    target.iv_address_edit = Utils.findRequiredViewAsType(source, R.id.iv_address_edit, "field 'iv_address_edit'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressListAdapter.AddressViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views while the holder object may live on.
    target.ll_address_root = null;
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_address_default = null;
    target.tv_address_detail = null;
    target.iv_address_edit = null;
  }
}
