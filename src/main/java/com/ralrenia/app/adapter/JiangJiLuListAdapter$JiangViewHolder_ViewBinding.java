/*
 * Connects JiangViewHolder's five view fields to the views of an inflated prize-record row and
 * clears them again. The constructor performs the lookups once per holder, and unbind reverses
 * them.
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
 * View binding for JiangViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_jiang_jilu or has a different view type.
 */
public class JiangJiLuListAdapter$JiangViewHolder_ViewBinding implements Unbinder {
  private JiangJiLuListAdapter.JiangViewHolder target;

  /**
   * Each lookup finds the id under source and casts the view to the field's declared type; the
   * quoted field name appears in the exception text when the lookup fails.
   */
  public JiangJiLuListAdapter$JiangViewHolder_ViewBinding(JiangJiLuListAdapter.JiangViewHolder target, View source) {
    this.target = target;

    target.ll_jiang_root = Utils.findRequiredViewAsType(source, R.id.ll_jiang_root, "field 'll_jiang_root'", LinearLayout.class);
    target.iv_jiang_image = Utils.findRequiredViewAsType(source, R.id.iv_jiang_image, "field 'iv_jiang_image'", ImageView.class);
    target.tv_jiang_name = Utils.findRequiredViewAsType(source, R.id.tv_jiang_name, "field 'tv_jiang_name'", TextView.class);
    target.tv_jiang_time = Utils.findRequiredViewAsType(source, R.id.tv_jiang_time, "field 'tv_jiang_time'", TextView.class);
    target.tv_jiang_enter = Utils.findRequiredViewAsType(source, R.id.tv_jiang_enter, "field 'tv_jiang_enter'", TextView.class);
  }

  @Override
  public void unbind() {
    JiangJiLuListAdapter.JiangViewHolder target = this.target;
    // target is cleared before the fields are, so a second call to unbind throws instead of
    // clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_jiang_root = null;
    target.iv_jiang_image = null;
    target.tv_jiang_name = null;
    target.tv_jiang_time = null;
    target.tv_jiang_enter = null;
  }
}
