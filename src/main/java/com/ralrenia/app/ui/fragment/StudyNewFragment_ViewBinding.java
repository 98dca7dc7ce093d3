/*
 * Wires the ten views of a StudyNewFragment layout into the fragment's fields and later releases
 * them. The constructor finds each id inside the given root view and assigns it on the target,
 * failing with an error naming the field when a view is missing; unbind nulls the same fields once
 * and rejects a second call.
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

public class StudyNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private StudyNewFragment target;

  public StudyNewFragment_ViewBinding(StudyNewFragment target, View source) {
    this.target = target;

    target.rv_newdetial_comment = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_newdetial_comment'", RecyclerView.class);
    target.ll_bottom_line = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'll_bottom_line'", LinearLayout.class);
    target.rl_base_comment_null = Utils.findRequiredViewAsType(source, R.id.rl_base_comment_null, "field 'rl_base_comment_null'", RelativeLayout.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    // The two spacer fields are declared as plain View, so they are looked up without a cast.
    target.view_zhanwei = Utils.findRequiredView(source, R.id.view_zhanwei, "field 'view_zhanwei'");
    target.view_zhanwei1 = Utils.findRequiredView(source, R.id.view_zhanwei1, "field 'view_zhanwei1'");
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyNewFragment target = this.target;
    // Null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding stops referencing the fragment.
    this.target = null;

    target.rv_newdetial_comment = null;
    target.ll_bottom_line = null;
    target.rl_base_comment_null = null;
    target.rl_order = null;
    target.tv_tishi = null;
    target.tv_like_num = null;
    target.view_zhanwei = null;
    target.view_zhanwei1 = null;
    target.tv_fabu = null;
    target.iv_nodata = null;
  }
}
