package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * View binding for QuanXianViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_jg_quanxian_detail or has a different view type.
 */
public class JgSetQuanXianDetailAdapter$QuanXianViewHolder_ViewBinding implements Unbinder {
  private JgSetQuanXianDetailAdapter.QuanXianViewHolder target;

  public JgSetQuanXianDetailAdapter$QuanXianViewHolder_ViewBinding(JgSetQuanXianDetailAdapter.QuanXianViewHolder target, View source) {
    this.target = target;

    target.cb_quanxian = Utils.findRequiredViewAsType(source, R.id.cb_quanxian, "field 'cb_quanxian'", CheckBox.class);
  }

  @Override
  public void unbind() {
    JgSetQuanXianDetailAdapter.QuanXianViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_quanxian = null;
  }
}
