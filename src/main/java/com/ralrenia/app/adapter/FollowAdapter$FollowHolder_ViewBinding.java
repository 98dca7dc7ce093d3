/*
 * Binds the nine view fields of a follow-list row holder to views found by id in the row layout,
 * and clears them again on unbind. The constructor fills each field through Butter Knife's
 * required lookup, which fails at bind time if a view with that id is missing or has another type.
 * unbind nulls the same fields and drops the stored holder, so a binding can be unbound only once.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class FollowAdapter$FollowHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private FollowAdapter.FollowHolder target;

  public FollowAdapter$FollowHolder_ViewBinding(FollowAdapter.FollowHolder target, View source) {
    this.target = target;

    // The text argument names the field in the error message raised when the lookup fails.
    target.iv_guanzhu = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'iv_guanzhu'", ImageView.class);
    target.iv_ysj_flag = Utils.findRequiredViewAsType(source, R.id.iv_ysj_flag, "field 'iv_ysj_flag'", ImageView.class);
    target.iv_vip_flag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'iv_vip_flag'", ImageView.class);
    target.iv_follow_head = Utils.findRequiredViewAsType(source, R.id.iv_follow_head, "field 'iv_follow_head'", ImageView.class);
    target.tv_follow_name = Utils.findRequiredViewAsType(source, R.id.tv_follow_name, "field 'tv_follow_name'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_fensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tv_fensi'", TextView.class);
    target.tv_guanzhu_button = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_button, "field 'tv_guanzhu_button'", TextView.class);
    target.ll_guanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'll_guanzhu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowAdapter.FollowHolder target = this.target;
    // A second unbind throws instead of silently passing, since the holder reference is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the state check above trips on any later call.
    this.target = null;

    target.iv_guanzhu = null;
    target.iv_ysj_flag = null;
    target.iv_vip_flag = null;
    target.iv_follow_head = null;
    target.tv_follow_name = null;
    target.tv_guanzhu = null;
    target.tv_fensi = null;
    target.tv_guanzhu_button = null;
    target.ll_guanzhu = null;
  }
}
