/*
 * Fills the five view fields of a PYViewHolder from an inflated item_zuoye_py_list row, and clears
 * them on unbind. A missing view or a view of the wrong type throws while the holder is being
 * built. A second unbind throws IllegalStateException.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * View binding for PYViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_zuoye_py_list or has a different view type.
 */
public class ZuoYePYListAdapter$PYViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null afterwards marks the binding as cleared.
   */
  private ZuoYePYListAdapter.PYViewHolder target;

  public ZuoYePYListAdapter$PYViewHolder_ViewBinding(ZuoYePYListAdapter.PYViewHolder target, View source) {
    this.target = target;

    // Each lookup is checked on its own, and a failure names the field it was meant for.
    target.ll_py_root = Utils.findRequiredViewAsType(source, R.id.ll_py_root, "field 'll_py_root'", LinearLayout.class);
    target.tv_py_name = Utils.findRequiredViewAsType(source, R.id.tv_py_name, "field 'tv_py_name'", TextView.class);
    target.tv_py_content = Utils.findRequiredViewAsType(source, R.id.tv_py_content, "field 'tv_py_content'", TextView.class);
    target.ll_py_voice = Utils.findRequiredViewAsType(source, R.id.ll_py_voice, "field 'll_py_voice'", LinearLayout.class);
    target.tv_py_seconds = Utils.findRequiredViewAsType(source, R.id.tv_py_seconds, "field 'tv_py_seconds'", TextView.class);
  }

  @Override
  public void unbind() {
    ZuoYePYListAdapter.PYViewHolder target = this.target;
    // A repeated unbind stops here before touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row's views.
    target.ll_py_root = null;
    target.tv_py_name = null;
    target.tv_py_content = null;
    target.ll_py_voice = null;
    target.tv_py_seconds = null;
  }
}
