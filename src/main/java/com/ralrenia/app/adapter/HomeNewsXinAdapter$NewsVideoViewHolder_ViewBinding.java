/*
 * Connects a video row to NewsVideoViewHolder: the background image, which the adapter makes the
 * row's click target, the title, and the author and counters strip. Lookups happen once per holder
 * at creation, and unbind reverses all eight.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeNewsXinAdapter$NewsVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object fills until unbind nulls it.
   */
  private HomeNewsXinAdapter.NewsVideoViewHolder target;

  public HomeNewsXinAdapter$NewsVideoViewHolder_ViewBinding(
      HomeNewsXinAdapter.NewsVideoViewHolder target, View source) {
    this.target = target;

    // No root layout is bound for this row, so the adapter attaches its click listener to this
    // image instead.
    target.iv_video_bg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'iv_video_bg'", ImageView.class);
    target.tv_video_tittle = Utils.findRequiredViewAsType(source, R.id.tv_video_tittle, "field 'tv_video_tittle'", TextView.class);
    target.iv_useruse_head = Utils.findRequiredViewAsType(source, R.id.iv_useruse_head, "field 'iv_useruse_head'", ImageView.class);
    target.tv_useruse_name = Utils.findRequiredViewAsType(source, R.id.tv_useruse_name, "field 'tv_useruse_name'", TextView.class);
    target.tv_useruse_eyes = Utils.findRequiredViewAsType(source, R.id.tv_useruse_eyes, "field 'tv_useruse_eyes'", TextView.class);
    target.tv_useruse_chat = Utils.findRequiredViewAsType(source, R.id.tv_useruse_chat, "field 'tv_useruse_chat'", TextView.class);
    target.tv_useruse_share = Utils.findRequiredViewAsType(source, R.id.tv_useruse_share, "field 'tv_useruse_share'", TextView.class);
    target.tv_useruse_like = Utils.findRequiredViewAsType(source, R.id.tv_useruse_like, "field 'tv_useruse_like'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewsXinAdapter.NewsVideoViewHolder target = this.target;
    // Unbinding twice is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing in the constructor's order keeps the two lists easy to compare when a view is added
    // or removed.
    target.iv_video_bg = null;
    target.tv_video_tittle = null;
    target.iv_useruse_head = null;
    target.tv_useruse_name = null;
    target.tv_useruse_eyes = null;
    target.tv_useruse_chat = null;
    target.tv_useruse_share = null;
    target.tv_useruse_like = null;
  }
}
