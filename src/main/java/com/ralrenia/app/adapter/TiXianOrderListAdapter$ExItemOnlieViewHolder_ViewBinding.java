/*
 * Connects the four views of a withdrawal-order row to a
 * TiXianOrderListAdapter.ExItemOnlieViewHolder by resource id, and clears them again. The
 * constructor fills each field with the view found under the source and cast to the field's type.
 * unbind nulls the fields and releases the holder, so it can run only once.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class TiXianOrderListAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  private TiXianOrderListAdapter.ExItemOnlieViewHolder target;

  public TiXianOrderListAdapter$ExItemOnlieViewHolder_ViewBinding(
      TiXianOrderListAdapter.ExItemOnlieViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the layout or the view has another class.
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
    target.tv_zt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tv_zt'", TextView.class);
    target.ll_mingxi = Utils.findRequiredViewAsType(source, R.id.ll_mingxi, "field 'll_mingxi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TiXianOrderListAdapter.ExItemOnlieViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yue = null;
    target.tv_shouyi = null;
    target.tv_zt = null;
    target.ll_mingxi = null;
  }
}
