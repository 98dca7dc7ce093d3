/*
 * Connects a message row's view holder to the views in its inflated item layout, then detaches
 * them. The constructor finds each required view by id in the source view, casts it to the
 * declared type and stores it in the matching holder field. unbind nulls those fields and drops
 * the holder, so it can run only once per binding.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class TongZhiListAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private TongZhiListAdapter.MessageViewHolder target;

  public TongZhiListAdapter$MessageViewHolder_ViewBinding(TongZhiListAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is the description ButterKnife puts in its error when the id is
    // missing from the layout or the view has another type.
    target.rl_sys_body = Utils.findRequiredViewAsType(source, R.id.rl_sys_body, "field 'rl_sys_body'", LinearLayout.class);
    target.iv_message_head = Utils.findRequiredViewAsType(source, R.id.iv_message_head, "field 'iv_message_head'", ImageView.class);
    target.tv_message_name = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tv_message_name'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.tv_message_question = Utils.findRequiredViewAsType(source, R.id.tv_message_question, "field 'tv_message_question'", TextView.class);
    target.tv_message_number = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tv_message_number'", TextView.class);
  }

  @Override
  public void unbind() {
    TongZhiListAdapter.MessageViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently clearing nothing.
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
