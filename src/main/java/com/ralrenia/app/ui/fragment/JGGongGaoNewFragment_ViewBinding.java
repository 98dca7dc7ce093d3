/*
 * Assigns each of the fragment's six bound view fields by looking up its id in the inflated source
 * view, and clears them again on unbind. findRequiredViewAsType throws an exception naming the
 * field when a view is missing or has the wrong type, so the layout must contain every listed id.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class JGGongGaoNewFragment_ViewBinding implements Unbinder {
  private JGGongGaoNewFragment target;

  public JGGongGaoNewFragment_ViewBinding(JGGongGaoNewFragment target, View source) {
    this.target = target;

    target.rv_newdetial_comment = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_newdetial_comment'", RecyclerView.class);
    target.ll_bottom_line = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'll_bottom_line'", LinearLayout.class);
    target.rl_base_comment_null = Utils.findRequiredViewAsType(source, R.id.rl_base_comment_null, "field 'rl_base_comment_null'", RelativeLayout.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    JGGongGaoNewFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.rv_newdetial_comment = null;
    target.ll_bottom_line = null;
    target.rl_base_comment_null = null;
    target.rl_order = null;
    target.tv_tishi = null;
    target.iv_nodata = null;
  }
}
