/*
 * Binds the seven annotated view fields of FollowFragment and later clears them. The constructor
 * looks each view up by id and casts it; unbind nulls the fields and detaches the target.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type, and
    // its message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_newdetial_comment = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_newdetial_comment'", RecyclerView.class);
    target.ll_bottom_line = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'll_bottom_line'", LinearLayout.class);
    target.rl_base_comment_null = Utils.findRequiredViewAsType(source, R.id.rl_base_comment_null, "field 'rl_base_comment_null'", RelativeLayout.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.tv_nodata_text = Utils.findRequiredViewAsType(source, R.id.tv_nodata_text, "field 'tv_nodata_text'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_newdetial_comment = null;
    target.ll_bottom_line = null;
    target.rl_base_comment_null = null;
    target.rl_order = null;
    target.iv_nodata = null;
    target.tv_nodata_text = null;
  }
}
