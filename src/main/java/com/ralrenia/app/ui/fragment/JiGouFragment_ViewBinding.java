/*
 * Connects each view field of JiGouFragment to the view with the matching id under source, and
 * clears those fields again on unbind. ButterKnife.bind in the fragment's onCreateView reaches
 * this constructor, which must run before the fragment reads any of these fields. unbind sets
 * every field to null and can be called only once.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiGouFragment_ViewBinding implements Unbinder {
  private JiGouFragment target;

  /**
   * Each lookup throws if the id is missing under source or the view is not of the stated type,
   * and the message names the field.
   */
  public JiGouFragment_ViewBinding(JiGouFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_newdetial_comment = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_newdetial_comment'", RecyclerView.class);
    target.ll_bottom_line = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'll_bottom_line'", LinearLayout.class);
    target.rl_base_comment_null = Utils.findRequiredViewAsType(source, R.id.rl_base_comment_null, "field 'rl_base_comment_null'", RelativeLayout.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
  }

  @Override
  public void unbind() {
    JiGouFragment target = this.target;
    // A second call throws, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference stops this binder from keeping the fragment reachable.
    this.target = null;

    target.refreshLayout = null;
    target.rv_newdetial_comment = null;
    target.ll_bottom_line = null;
    target.rl_base_comment_null = null;
    target.rl_order = null;
    target.tv_tishi = null;
    target.sv_root = null;
  }
}
