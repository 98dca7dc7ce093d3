/*
 * Binds and releases the fragment's view fields for ButterKnife. The constructor, reached through
 * ButterKnife.bind, looks up each ID in the inflated source view and assigns the result to the
 * matching field, and unbind sets them all back to null. Every lookup is required, so a missing ID
 * or a view of the wrong class fails the binding instead of leaving the field null.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoursePackageHomeFragment_ViewBinding implements Unbinder {
  private CoursePackageHomeFragment target;

  public CoursePackageHomeFragment_ViewBinding(CoursePackageHomeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_newdetial_comment = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_newdetial_comment'", RecyclerView.class);
    target.rl_base_comment_null = Utils.findRequiredViewAsType(source, R.id.rl_base_comment_null, "field 'rl_base_comment_null'", RelativeLayout.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb_remen = Utils.findRequiredViewAsType(source, R.id.rb_remen, "field 'rb_remen'", RadioButton.class);
    target.rb_nandu = Utils.findRequiredViewAsType(source, R.id.rb_nandu, "field 'rb_nandu'", RadioButton.class);
    target.rb_rset = Utils.findRequiredViewAsType(source, R.id.rb_rset, "field 'rb_rset'", RadioButton.class);
    target.rg_study = Utils.findRequiredViewAsType(source, R.id.rg_study, "field 'rg_study'", RadioGroup.class);
    // view_zhezhao is declared as a plain View, so this lookup needs no type check.
    target.view_zhezhao = Utils.findRequiredView(source, R.id.view_zhezhao, "field 'view_zhezhao'");
    target.sv_study = Utils.findRequiredViewAsType(source, R.id.sv_study, "field 'sv_study'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CoursePackageHomeFragment target = this.target;
    // target is cleared first, so a second unbind throws. After unbind, the fragment's view fields
    // stay null until it is bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_newdetial_comment = null;
    target.rl_base_comment_null = null;
    target.rl_order = null;
    target.rb_all = null;
    target.rb_remen = null;
    target.rb_nandu = null;
    target.rb_rset = null;
    target.rg_study = null;
    target.view_zhezhao = null;
    target.sv_study = null;
  }
}
