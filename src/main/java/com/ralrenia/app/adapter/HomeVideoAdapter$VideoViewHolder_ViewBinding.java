/*
 * Connects each view in a video row to the matching field of its holder, and clears those fields
 * again on unbind. Each view is looked up by id in the inflated row, and the lookup fails if the
 * view is missing. unbind is allowed once; a repeated call throws because target is already null.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeVideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * This reference is cleared at the start of unbind, and that null value is what marks the
   * binding as released.
   */
  private HomeVideoAdapter.VideoViewHolder target;

  public HomeVideoAdapter$VideoViewHolder_ViewBinding(HomeVideoAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name
    // appears in that message.
    target.ll_video_root = Utils.findRequiredViewAsType(source, R.id.ll_video_root, "field 'll_video_root'", LinearLayout.class);
    target.iv_video_bg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'iv_video_bg'", ImageView.class);
    target.tv_video_tittle = Utils.findRequiredViewAsType(source, R.id.tv_video_tittle, "field 'tv_video_tittle'", TextView.class);
    target.iv_useruse_head = Utils.findRequiredViewAsType(source, R.id.iv_useruse_head, "field 'iv_useruse_head'", ImageView.class);
    target.tv_useruse_name = Utils.findRequiredViewAsType(source, R.id.tv_useruse_name, "field 'tv_useruse_name'", TextView.class);
    target.tv_useruse_eyes = Utils.findRequiredViewAsType(source, R.id.tv_useruse_eyes, "field 'tv_useruse_eyes'", TextView.class);
    target.tv_useruse_chat = Utils.findRequiredViewAsType(source, R.id.tv_useruse_chat, "field 'tv_useruse_chat'", TextView.class);
    target.tv_useruse_share = Utils.findRequiredViewAsType(source, R.id.tv_useruse_share, "field 'tv_useruse_share'", TextView.class);
    target.tv_useruse_like = Utils.findRequiredViewAsType(source, R.id.tv_useruse_like, "field 'tv_useruse_like'", TextView.class);
    target.tv_istopic = Utils.findRequiredViewAsType(source, R.id.tv_istopic, "field 'tv_istopic'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeVideoAdapter.VideoViewHolder target = this.target;
    // A repeated unbind stops here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_video_root = null;
    target.iv_video_bg = null;
    target.tv_video_tittle = null;
    target.iv_useruse_head = null;
    target.tv_useruse_name = null;
    target.tv_useruse_eyes = null;
    target.tv_useruse_chat = null;
    target.tv_useruse_share = null;
    target.tv_useruse_like = null;
    target.tv_istopic = null;
  }
}
