/*
 * Connects the five views of a withdrawal-list row to a TiXianListAdapter.ExItemOnlieViewHolder by
 * resource id, and nulls them again on unbind. The constructor fills each field with the view
 * found under the source and cast to the field's type. unbind clears the fields and releases the
 * holder.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class TiXianListAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  private TiXianListAdapter.ExItemOnlieViewHolder target;

  public TiXianListAdapter$ExItemOnlieViewHolder_ViewBinding(
      TiXianListAdapter.ExItemOnlieViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has a different view class.
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
    target.tv_zt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tv_zt'", TextView.class);
    target.ll_mingxi = Utils.findRequiredViewAsType(source, R.id.ll_mingxi, "field 'll_mingxi'", LinearLayout.class);
    target.tv_lb = Utils.findRequiredViewAsType(source, R.id.tv_lb, "field 'tv_lb'", TextView.class);
  }

  @Override
  public void unbind() {
    TiXianListAdapter.ExItemOnlieViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yue = null;
    target.tv_shouyi = null;
    target.tv_zt = null;
    target.ll_mingxi = null;
    target.tv_lb = null;
  }
}
