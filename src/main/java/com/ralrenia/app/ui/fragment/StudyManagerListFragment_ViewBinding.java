/*
 * Wires the views of a StudyManagerListFragment layout into the fragment's fields and later
 * releases them. The constructor finds each id inside the given root view, casts it to the field's
 * type and assigns it on the target, failing with an error that names the field when a view is
 * absent or of the wrong type. unbind then nulls every one of those fields.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyManagerListFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null here marks the bindings as already released.
   */
  private StudyManagerListFragment target;

  public StudyManagerListFragment_ViewBinding(StudyManagerListFragment target, View source) {
    this.target = target;

    // Each lookup searches the subtree of source, so source must be the inflated layout that
    // contains all thirteen ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_newdetial_comment = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_newdetial_comment'", RecyclerView.class);
    target.ll_bottom_line = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'll_bottom_line'", LinearLayout.class);
    target.rl_base_comment_null = Utils.findRequiredViewAsType(source, R.id.rl_base_comment_null, "field 'rl_base_comment_null'", RelativeLayout.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
    // The radio group and its four buttons are bound separately, so the fragment can read the
    // group and also address each button directly.
    target.rg_shenhe = Utils.findRequiredViewAsType(source, R.id.rg_shenhe, "field 'rg_shenhe'", RadioGroup.class);
    target.rb_fabu = Utils.findRequiredViewAsType(source, R.id.rb_fabu, "field 'rb_fabu'", RadioButton.class);
    target.rb_shzhong = Utils.findRequiredViewAsType(source, R.id.rb_shzhong, "field 'rb_shzhong'", RadioButton.class);
    target.rb_shfail = Utils.findRequiredViewAsType(source, R.id.rb_shfail, "field 'rb_shfail'", RadioButton.class);
    target.rb_caogao = Utils.findRequiredViewAsType(source, R.id.rb_caogao, "field 'rb_caogao'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StudyManagerListFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference to the fragment as well.
    this.target = null;

    target.refreshLayout = null;
    target.rv_newdetial_comment = null;
    target.ll_bottom_line = null;
    target.rl_base_comment_null = null;
    target.rl_order = null;
    target.tv_tishi = null;
    target.tv_fabu = null;
    target.sv_root = null;
    target.rg_shenhe = null;
    target.rb_fabu = null;
    target.rb_shzhong = null;
    target.rb_shfail = null;
    target.rb_caogao = null;
  }
}
