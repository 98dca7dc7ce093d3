/*
 * Binds the single time label of a SysMessageAdapter.TimeMessageViewHolder from its row view, and
 * clears it on unbind.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class SysMessageAdapter$TimeMessageViewHolder_ViewBinding implements Unbinder {
  private SysMessageAdapter.TimeMessageViewHolder target;

  public SysMessageAdapter$TimeMessageViewHolder_ViewBinding(
      SysMessageAdapter.TimeMessageViewHolder target, View source) {
    this.target = target;

    // Throws if source has no tv_sys_message_time view or it is not a TextView.
    target.tv_sys_message_time = Utils.findRequiredViewAsType(source, R.id.tv_sys_message_time, "field 'tv_sys_message_time'", TextView.class);
  }

  @Override
  public void unbind() {
    SysMessageAdapter.TimeMessageViewHolder target = this.target;
    // Because target is cleared first, a repeated unbind throws here instead of nulling the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sys_message_time = null;
  }
}
