/*
 * Fills the four TextView fields of a MyPingLunAdapter.VideoViewHolder by id from a comment row,
 * and unbind later nulls them so the holder drops its view references. A lookup throws if its id
 * is missing from the source view or belongs to another view type. unbind may run only once, since
 * a second call finds the target cleared and throws.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class MyPingLunAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private MyPingLunAdapter.VideoViewHolder target;

  public MyPingLunAdapter$VideoViewHolder_ViewBinding(MyPingLunAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.tv_pinglun_title = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_title, "field 'tv_pinglun_title'", TextView.class);
    target.tv_pinglun_content = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_content, "field 'tv_pinglun_content'", TextView.class);
    target.tv_wei_tongguo = Utils.findRequiredViewAsType(source, R.id.tv_wei_tongguo, "field 'tv_wei_tongguo'", TextView.class);
    target.tv_pinglun_time = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_time, "field 'tv_pinglun_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPingLunAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pinglun_title = null;
    target.tv_pinglun_content = null;
    target.tv_wei_tongguo = null;
    target.tv_pinglun_time = null;
  }
}
