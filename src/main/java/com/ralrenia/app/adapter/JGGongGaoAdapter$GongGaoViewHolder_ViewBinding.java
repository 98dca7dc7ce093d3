/*
 * Connects the four announcement-row views to GongGaoViewHolder for JGGongGaoAdapter, and releases
 * them again on unbind.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * View binding for GongGaoViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_jg_gonggao or has a different view type.
 */
public class JGGongGaoAdapter$GongGaoViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind depends on that.
   */
  private JGGongGaoAdapter.GongGaoViewHolder target;

  public JGGongGaoAdapter$GongGaoViewHolder_ViewBinding(JGGongGaoAdapter.GongGaoViewHolder target, View source) {
    this.target = target;

    // Each call finds the id inside source and casts the view to the given class. The quoted
    // string names the field in the error raised on failure.
    target.ll_gonggao_root = Utils.findRequiredViewAsType(source, R.id.ll_gonggao_root, "field 'll_gonggao_root'", LinearLayout.class);
    target.tv_gonggao_title = Utils.findRequiredViewAsType(source, R.id.tv_gonggao_title, "field 'tv_gonggao_title'", TextView.class);
    target.tv_gonggao_issuer = Utils.findRequiredViewAsType(source, R.id.tv_gonggao_issuer, "field 'tv_gonggao_issuer'", TextView.class);
    target.tv_gonggao_time = Utils.findRequiredViewAsType(source, R.id.tv_gonggao_time, "field 'tv_gonggao_time'", TextView.class);
  }

  @Override
  public void unbind() {
    JGGongGaoAdapter.GongGaoViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are nulled through the local copy, after the target field has already been
    // cleared.
    target.ll_gonggao_root = null;
    target.tv_gonggao_title = null;
    target.tv_gonggao_issuer = null;
    target.tv_gonggao_time = null;
  }
}
