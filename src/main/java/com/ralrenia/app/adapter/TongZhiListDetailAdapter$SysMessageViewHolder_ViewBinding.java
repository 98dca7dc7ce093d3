/*
 * Connects a system-message row's view holder to its layout's views, then detaches them. The
 * constructor looks up seven views by id in the source view, casts each one and assigns it to the
 * holder's field. One of them, tv_chuli, has no counterpart in the plain message row. unbind nulls
 * every field and forgets the holder, so a second unbind fails.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class TongZhiListDetailAdapter$SysMessageViewHolder_ViewBinding implements Unbinder {
  private TongZhiListDetailAdapter.SysMessageViewHolder target;

  public TongZhiListDetailAdapter$SysMessageViewHolder_ViewBinding(TongZhiListDetailAdapter.SysMessageViewHolder target,
      View source) {
    this.target = target;

    target.rl_sys_body = Utils.findRequiredViewAsType(source, R.id.rl_sys_body, "field 'rl_sys_body'", LinearLayout.class);
    target.iv_message_head = Utils.findRequiredViewAsType(source, R.id.iv_message_head, "field 'iv_message_head'", ImageView.class);
    target.tv_message_name = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tv_message_name'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.tv_message_question = Utils.findRequiredViewAsType(source, R.id.tv_message_question, "field 'tv_message_question'", TextView.class);
    target.tv_message_number = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tv_message_number'", TextView.class);
    // Like the other lookups, this one is required: a layout without tv_chuli fails at
    // construction time instead of leaving the field null.
    target.tv_chuli = Utils.findRequiredViewAsType(source, R.id.tv_chuli, "field 'tv_chuli'", TextView.class);
  }

  @Override
  public void unbind() {
    TongZhiListDetailAdapter.SysMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind reaches the throw above.
    this.target = null;

    target.rl_sys_body = null;
    target.iv_message_head = null;
    target.tv_message_name = null;
    target.tv_message_time = null;
    target.tv_message_question = null;
    target.tv_message_number = null;
    target.tv_chuli = null;
  }
}
