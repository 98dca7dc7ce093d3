/*
 * Fills the seven view fields of a PingYuViewHolder from an inflated item_zuoye_pingyu row, and
 * clears them again on unbind. The constructor looks each view up by id with its expected type, so
 * a missing or mismatched view fails as soon as the holder is created. Unbind may run only once.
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
 * View binding for PingYuViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_zuoye_pingyu or has a different view type.
 */
public class ZuoYeListPYAdapter$PingYuViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null afterwards marks the binding as cleared.
   */
  private ZuoYeListPYAdapter.PingYuViewHolder target;

  public ZuoYeListPYAdapter$PingYuViewHolder_ViewBinding(ZuoYeListPYAdapter.PingYuViewHolder target, View source) {
    this.target = target;

    // Each lookup is independent, and a failure names the field it was meant for.
    target.ll_py_root = Utils.findRequiredViewAsType(source, R.id.ll_py_root, "field 'll_py_root'", LinearLayout.class);
    target.iv_py_head = Utils.findRequiredViewAsType(source, R.id.iv_py_head, "field 'iv_py_head'", ImageView.class);
    target.tv_py_name = Utils.findRequiredViewAsType(source, R.id.tv_py_name, "field 'tv_py_name'", TextView.class);
    target.tv_py_time = Utils.findRequiredViewAsType(source, R.id.tv_py_time, "field 'tv_py_time'", TextView.class);
    target.tv_py_content = Utils.findRequiredViewAsType(source, R.id.tv_py_content, "field 'tv_py_content'", TextView.class);
    target.ll_py_voice = Utils.findRequiredViewAsType(source, R.id.ll_py_voice, "field 'll_py_voice'", LinearLayout.class);
    target.tv_py_seconds = Utils.findRequiredViewAsType(source, R.id.tv_py_seconds, "field 'tv_py_seconds'", TextView.class);
  }

  @Override
  public void unbind() {
    ZuoYeListPYAdapter.PingYuViewHolder target = this.target;
    // A second unbind fails here instead of writing nulls into a holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row's views.
    target.ll_py_root = null;
    target.iv_py_head = null;
    target.tv_py_name = null;
    target.tv_py_time = null;
    target.tv_py_content = null;
    target.ll_py_voice = null;
    target.tv_py_seconds = null;
  }
}
