/*
 * Connects SheQuFragment's @BindView fields to views in the inflated layout, and clears them
 * again. The constructor looks up each id in source with Utils.findRequiredViewAsType, which
 * throws if the view is missing or has another type; the given string names the field in that
 * error. unbind may run only once: it drops target first, so a second call throws
 * IllegalStateException, and then it nulls every bound field so the fragment keeps no views.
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

public class SheQuFragment_ViewBinding implements Unbinder {
  private SheQuFragment target;

  /**
   * ButterKnife.bind(this, view) in onCreateView runs this, so every field is set before the
   * fragment uses it.
   */
  public SheQuFragment_ViewBinding(SheQuFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_newdetial_comment = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_newdetial_comment'", RecyclerView.class);
    target.ll_bottom_line = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'll_bottom_line'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rl_base_comment_null = Utils.findRequiredViewAsType(source, R.id.rl_base_comment_null, "field 'rl_base_comment_null'", RelativeLayout.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
  }

  @Override
  public void unbind() {
    SheQuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_newdetial_comment = null;
    target.ll_bottom_line = null;
    target.tv_num = null;
    target.rl_base_comment_null = null;
    target.rl_order = null;
    target.tv_tishi = null;
    target.sv_root = null;
    target.tv_fabu = null;
  }
}
