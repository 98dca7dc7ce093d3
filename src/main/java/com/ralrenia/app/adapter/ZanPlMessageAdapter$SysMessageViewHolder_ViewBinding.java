/*
 * Connects the views of a system-message row to the fields of
 * ZanPlMessageAdapter.SysMessageViewHolder, using ButterKnife's Unbinder contract. The constructor
 * looks up each view by its id in the inflated row and stores it on the holder. unbind() later
 * sets those same fields back to null, and it may run only once per binding.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ZanPlMessageAdapter$SysMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled in. It is set to null by unbind(), which is how a
   * repeated unbind is detected.
   */
  private ZanPlMessageAdapter.SysMessageViewHolder target;

  public ZanPlMessageAdapter$SysMessageViewHolder_ViewBinding(ZanPlMessageAdapter.SysMessageViewHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception that names the quoted field if the
    // id is missing from the row or the view has a different type.
    target.rl_sys_body = Utils.findRequiredViewAsType(source, R.id.rl_sys_body, "field 'rl_sys_body'", LinearLayout.class);
    // This field is filled from the view with id iv_follow_head, not from an id matching the
    // field's own name.
    target.iv_message_head = Utils.findRequiredViewAsType(source, R.id.iv_follow_head, "field 'iv_message_head'", ImageView.class);
    target.iv_ysj_flag = Utils.findRequiredViewAsType(source, R.id.iv_ysj_flag, "field 'iv_ysj_flag'", ImageView.class);
    target.iv_vip_flag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'iv_vip_flag'", ImageView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
    target.tv_message_name = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tv_message_name'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.tv_message_question = Utils.findRequiredViewAsType(source, R.id.tv_message_question, "field 'tv_message_question'", TextView.class);
    target.tv_message_number = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tv_message_number'", TextView.class);
  }

  @Override
  public void unbind() {
    ZanPlMessageAdapter.SysMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind() call takes the exception
    // branch above.
    this.target = null;

    target.rl_sys_body = null;
    target.iv_message_head = null;
    target.iv_ysj_flag = null;
    target.iv_vip_flag = null;
    target.tv_view = null;
    target.tv_message_name = null;
    target.tv_message_time = null;
    target.tv_message_question = null;
    target.tv_message_number = null;
  }
}
