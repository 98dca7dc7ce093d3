/*
 * Connects NewsListFragment's eleven view fields to views in an inflated layout, and later
 * disconnects them. The constructor looks up each id in source and assigns the result to the
 * matching field. unbind sets the same fields back to null and may run only once per binding.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.ralrenia.app.view.SubListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the binding as already
   * cleared.
   */
  private NewsListFragment target;

  public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has a
    // different type, so an incomplete layout fails here at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sv_newslist = Utils.findRequiredViewAsType(source, R.id.sv_newslist, "field 'sv_newslist'", ScrollView.class);
    target.rv_template = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rv_template'", SubListView.class);
    target.rl_template_notext = Utils.findRequiredViewAsType(source, R.id.rl_template_notext, "field 'rl_template_notext'", RelativeLayout.class);
    target.ll_bottom_line = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'll_bottom_line'", LinearLayout.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.rg_shenhe = Utils.findRequiredViewAsType(source, R.id.rg_shenhe, "field 'rg_shenhe'", RadioGroup.class);
    target.rb_fabu = Utils.findRequiredViewAsType(source, R.id.rb_fabu, "field 'rb_fabu'", RadioButton.class);
    target.rb_shzhong = Utils.findRequiredViewAsType(source, R.id.rb_shzhong, "field 'rb_shzhong'", RadioButton.class);
    target.rb_shfail = Utils.findRequiredViewAsType(source, R.id.rb_shfail, "field 'rb_shfail'", RadioButton.class);
    target.rb_caogao = Utils.findRequiredViewAsType(source, R.id.rb_caogao, "field 'rb_caogao'", RadioButton.class);
  }

  @Override
  public void unbind() {
    NewsListFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that still runs sees these fields as null, which the null checks
    // on refreshLayout handle.
    target.refreshLayout = null;
    target.sv_newslist = null;
    target.rv_template = null;
    target.rl_template_notext = null;
    target.ll_bottom_line = null;
    target.tv_tishi = null;
    target.rg_shenhe = null;
    target.rb_fabu = null;
    target.rb_shzhong = null;
    target.rb_shfail = null;
    target.rb_caogao = null;
  }
}
