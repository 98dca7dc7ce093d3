/*
 * Binds the six views of a system-message row into a SysMessageAdapter.SysMessageViewHolder and
 * releases them again. The constructor looks up each view by id in source and stores it in the
 * holder's fields. Unbind then nulls those fields and drops the holder, so it works once per
 * binding.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class SysMessageAdapter$SysMessageViewHolder_ViewBinding implements Unbinder {
  private SysMessageAdapter.SysMessageViewHolder target;

  public SysMessageAdapter$SysMessageViewHolder_ViewBinding(
      SysMessageAdapter.SysMessageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view has a
    // different class, so the row layout must hold all six ids.
    target.rl_sys_body = Utils.findRequiredViewAsType(source, R.id.rl_sys_body, "field 'rl_sys_body'", LinearLayout.class);
    target.iv_message_head = Utils.findRequiredViewAsType(source, R.id.iv_message_head, "field 'iv_message_head'", ImageView.class);
    target.tv_message_name = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tv_message_name'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.tv_message_question = Utils.findRequiredViewAsType(source, R.id.tv_message_question, "field 'tv_message_question'", TextView.class);
    target.tv_message_number = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tv_message_number'", TextView.class);
  }

  @Override
  public void unbind() {
    SysMessageAdapter.SysMessageViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_sys_body = null;
    target.iv_message_head = null;
    target.tv_message_name = null;
    target.tv_message_time = null;
    target.tv_message_question = null;
    target.tv_message_number = null;
  }
}
