/*
 * Binds CourseHomeFragment's ten annotated view fields to views looked up by id in the inflated
 * layout, and clears them in unbind. The fragment calls ButterKnife.bind in onCreateView, which
 * leads to this constructor, so every bound field is set before onViewCreated runs.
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

public class CourseHomeFragment_ViewBinding implements Unbinder {
  private CourseHomeFragment target;

  public CourseHomeFragment_ViewBinding(CourseHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view has another class, and the
    // quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_newdetial_comment = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_newdetial_comment'", RecyclerView.class);
    target.rl_base_comment_null = Utils.findRequiredViewAsType(source, R.id.rl_base_comment_null, "field 'rl_base_comment_null'", RelativeLayout.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb_remen = Utils.findRequiredViewAsType(source, R.id.rb_remen, "field 'rb_remen'", RadioButton.class);
    target.rb_nandu = Utils.findRequiredViewAsType(source, R.id.rb_nandu, "field 'rb_nandu'", RadioButton.class);
    target.rb_rset = Utils.findRequiredViewAsType(source, R.id.rb_rset, "field 'rb_rset'", RadioButton.class);
    target.rg_study = Utils.findRequiredViewAsType(source, R.id.rg_study, "field 'rg_study'", RadioGroup.class);
    // view_zhezhao is declared as a plain View, so it is fetched without a class check.
    target.view_zhezhao = Utils.findRequiredView(source, R.id.view_zhezhao, "field 'view_zhezhao'");
    target.sv_study = Utils.findRequiredViewAsType(source, R.id.sv_study, "field 'sv_study'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CourseHomeFragment target = this.target;
    // Unbinding twice throws, since target is cleared before the fields are nulled; after unbind,
    // any fragment code that reads these fields sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_newdetial_comment = null;
    target.rl_base_comment_null = null;
    target.rb_all = null;
    target.rb_remen = null;
    target.rb_nandu = null;
    target.rb_rset = null;
    target.rg_study = null;
    target.view_zhezhao = null;
    target.sv_study = null;
  }
}
