/*
 * Copies the views declared with @BindView in JGDongTaiNewFragment into its fields for the view
 * that ButterKnife.bind receives, and sets those fields back to null on unbind.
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

public class JGDongTaiNewFragment_ViewBinding implements Unbinder {
  private JGDongTaiNewFragment target;

  /**
   * Looks up each view by id under source and casts it to the field's type; findRequiredViewAsType
   * throws if a view is missing or has another type, naming the field in the message, so the
   * layout must contain all six ids.
   */
  public JGDongTaiNewFragment_ViewBinding(JGDongTaiNewFragment target, View source) {
    this.target = target;

    target.rv_newdetial_comment = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_newdetial_comment'", RecyclerView.class);
    target.ll_bottom_line = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'll_bottom_line'", LinearLayout.class);
    target.rl_base_comment_null = Utils.findRequiredViewAsType(source, R.id.rl_base_comment_null, "field 'rl_base_comment_null'", RelativeLayout.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
  }

  @Override
  public void unbind() {
    JGDongTaiNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_newdetial_comment = null;
    target.ll_bottom_line = null;
    target.rl_base_comment_null = null;
    target.rl_order = null;
    target.tv_tishi = null;
    target.sv_root = null;
  }
}
