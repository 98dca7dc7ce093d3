/*
 * Binds MyStudyFragment's view fields to views in an inflated layout by id, and clears them again.
 * The constructor looks up each of the thirteen ids in source and casts the view to the field's
 * type; ButterKnife's findRequiredViewAsType throws if an id is missing or the view has the wrong
 * type, naming the field in the message. unbind nulls the target reference and every field, and a
 * second call throws IllegalStateException.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyStudyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private MyStudyFragment target;

  /**
   * Reached through ButterKnife.bind(this, view) in MyStudyFragment.onCreateView, with the
   * inflated layout as source.
   */
  public MyStudyFragment_ViewBinding(MyStudyFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_newdetial_comment = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_newdetial_comment'", RecyclerView.class);
    target.rv_newdetial_tuijie = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_tuijie, "field 'rv_newdetial_tuijie'", RecyclerView.class);
    target.ll_bottom_line = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'll_bottom_line'", LinearLayout.class);
    target.rl_base_comment_null = Utils.findRequiredViewAsType(source, R.id.rl_base_comment_null, "field 'rl_base_comment_null'", RelativeLayout.class);
    target.rl_tuijie = Utils.findRequiredViewAsType(source, R.id.rl_tuijie, "field 'rl_tuijie'", RelativeLayout.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.rg_shenhe = Utils.findRequiredViewAsType(source, R.id.rg_shenhe, "field 'rg_shenhe'", RadioGroup.class);
    target.rb_fabu = Utils.findRequiredViewAsType(source, R.id.rb_fabu, "field 'rb_fabu'", RadioButton.class);
    target.rb_shzhong = Utils.findRequiredViewAsType(source, R.id.rb_shzhong, "field 'rb_shzhong'", RadioButton.class);
    target.rb_shfail = Utils.findRequiredViewAsType(source, R.id.rb_shfail, "field 'rb_shfail'", RadioButton.class);
    target.rb_caogao = Utils.findRequiredViewAsType(source, R.id.rb_caogao, "field 'rb_caogao'", RadioButton.class);
    target.tv_tuij = Utils.findRequiredViewAsType(source, R.id.tv_tuij, "field 'tv_tuij'", TextView.class);
  }

  @Override
  public void unbind() {
    MyStudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind fails the check above.
    this.target = null;

    // Dropping these references lets the view hierarchy be released while the fragment lives on;
    // fragment code that reads these fields afterwards gets null.
    target.refreshLayout = null;
    target.rv_newdetial_comment = null;
    target.rv_newdetial_tuijie = null;
    target.ll_bottom_line = null;
    target.rl_base_comment_null = null;
    target.rl_tuijie = null;
    target.rl_order = null;
    target.rg_shenhe = null;
    target.rb_fabu = null;
    target.rb_shzhong = null;
    target.rb_shfail = null;
    target.rb_caogao = null;
    target.tv_tuij = null;
  }
}
