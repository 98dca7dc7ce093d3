/*
 * Fills the view fields of HomeExhibitionsAdapter.ExVerticalViewHolder from an inflated row and
 * later clears them. The constructor looks up each id under the given root, checks its type and
 * stores the view in the holder. unbind drops the holder reference first and then nulls every
 * field the constructor set, so it can run only once per binding.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeExhibitionsAdapter$ExVerticalViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set by the constructor and nulled by unbind, which is how a second unbind
   * is detected.
   */
  private HomeExhibitionsAdapter.ExVerticalViewHolder target;

  public HomeExhibitionsAdapter$ExVerticalViewHolder_ViewBinding(
      HomeExhibitionsAdapter.ExVerticalViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class; the quoted field name goes into that error message.
    target.ll_ex_root = Utils.findRequiredViewAsType(source, R.id.ll_ex_root, "field 'll_ex_root'", LinearLayout.class);
    target.ll_xs = Utils.findRequiredViewAsType(source, R.id.ll_xs, "field 'll_xs'", LinearLayout.class);
    target.iv_ex_imageleft = Utils.findRequiredViewAsType(source, R.id.iv_ex_imageleft, "field 'iv_ex_imageleft'", ImageView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_ex_org = Utils.findRequiredViewAsType(source, R.id.tv_ex_org, "field 'tv_ex_org'", TextView.class);
    target.tv_xs_time = Utils.findRequiredViewAsType(source, R.id.tv_xs_time, "field 'tv_xs_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_ex_tittle = Utils.findRequiredViewAsType(source, R.id.tv_ex_tittle, "field 'tv_ex_tittle'", TextView.class);
    target.tv_ex_date = Utils.findRequiredViewAsType(source, R.id.tv_ex_date, "field 'tv_ex_date'", TextView.class);
    target.tv_ex_area = Utils.findRequiredViewAsType(source, R.id.tv_ex_area, "field 'tv_ex_area'", TextView.class);
    target.tv_xian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tv_xian'", TextView.class);
    target.tv_praises = Utils.findRequiredViewAsType(source, R.id.tv_praises, "field 'tv_praises'", TextView.class);
    target.tv_favorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tv_favorite'", TextView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeExhibitionsAdapter.ExVerticalViewHolder target = this.target;
    // A second unbind call ends here with an IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views once the bindings are
    // released.
    target.ll_ex_root = null;
    target.ll_xs = null;
    target.iv_ex_imageleft = null;
    target.iv_top = null;
    target.tv_ex_org = null;
    target.tv_xs_time = null;
    target.tv_status = null;
    target.tv_ex_tittle = null;
    target.tv_ex_date = null;
    target.tv_ex_area = null;
    target.tv_xian = null;
    target.tv_praises = null;
    target.tv_favorite = null;
    target.tv_view = null;
  }
}
