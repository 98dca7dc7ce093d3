/*
 * Fills the six view fields of a MessageMainAdapter.MessageViewHolder from an inflated message
 * row, and later clears them. The constructor records the holder as its target and then resolves
 * each field by id inside the source view. unbind may run only once after construction, because it
 * reads the target, refuses a cleared one and then nulls it.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class MessageMainAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MessageMainAdapter.MessageViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws an exception naming the field if the id
   * is absent from source or the view has another type. The row layout therefore has to contain
   * all six ids.
   */
  public MessageMainAdapter$MessageViewHolder_ViewBinding(
      MessageMainAdapter.MessageViewHolder target, View source) {
    this.target = target;

    target.rl_sys_body = Utils.findRequiredViewAsType(source, R.id.rl_sys_body, "field 'rl_sys_body'", LinearLayout.class);
    target.iv_message_head = Utils.findRequiredViewAsType(source, R.id.iv_message_head, "field 'iv_message_head'", ImageView.class);
    target.tv_message_name = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tv_message_name'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.tv_message_question = Utils.findRequiredViewAsType(source, R.id.tv_message_question, "field 'tv_message_question'", TextView.class);
    target.tv_message_number = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tv_message_number'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageMainAdapter.MessageViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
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
