/*
 * Looks up the six views of an exhibition list item (the root, the left image and four text lines)
 * and stores them in an ExVerticalViewHolder's fields. unbind reverses this by nulling each field
 * once.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeExAdapter$ExVerticalViewHolder_ViewBinding implements Unbinder {
  private HomeExAdapter.ExVerticalViewHolder target;

  public HomeExAdapter$ExVerticalViewHolder_ViewBinding(
      HomeExAdapter.ExVerticalViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw at holder creation, naming the
    // field in the message.
    target.ll_ex_root = Utils.findRequiredViewAsType(source, R.id.ll_ex_root, "field 'll_ex_root'", LinearLayout.class);
    target.iv_ex_imageleft = Utils.findRequiredViewAsType(source, R.id.iv_ex_imageleft, "field 'iv_ex_imageleft'", ImageView.class);
    target.tv_ex_org = Utils.findRequiredViewAsType(source, R.id.tv_ex_org, "field 'tv_ex_org'", TextView.class);
    target.tv_ex_tittle = Utils.findRequiredViewAsType(source, R.id.tv_ex_tittle, "field 'tv_ex_tittle'", TextView.class);
    target.tv_ex_date = Utils.findRequiredViewAsType(source, R.id.tv_ex_date, "field 'tv_ex_date'", TextView.class);
    target.tv_ex_area = Utils.findRequiredViewAsType(source, R.id.tv_ex_area, "field 'tv_ex_area'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeExAdapter.ExVerticalViewHolder target = this.target;
    // The stored target doubles as the bound flag: null means unbind already ran, and calling it
    // again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the item's views be released even if the holder object itself is
    // still referenced.
    target.ll_ex_root = null;
    target.iv_ex_imageleft = null;
    target.tv_ex_org = null;
    target.tv_ex_tittle = null;
    target.tv_ex_date = null;
    target.tv_ex_area = null;
  }
}
