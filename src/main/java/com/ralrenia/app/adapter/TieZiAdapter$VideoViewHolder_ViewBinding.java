/*
 * Fills the view fields of TieZiAdapter.VideoViewHolder from a video-post row and clears them
 * again. ButterKnife.bind in the holder's constructor locates this class by the holder's name and
 * runs its constructor, which looks up each view by id under source. Each view is assigned to the
 * same-named field. unbind drops those references, and the target field doubles as the marker that
 * binding is still live.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class TieZiAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private TieZiAdapter.VideoViewHolder target;

  /**
   * A missing id, or a view of an unexpected class, throws IllegalStateException. So source must
   * come from a layout that contains every id listed here.
   */
  public TieZiAdapter$VideoViewHolder_ViewBinding(TieZiAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.tv_chat_tag = Utils.findRequiredViewAsType(source, R.id.tv_chat_tag, "field 'tv_chat_tag'", TextView.class);
    target.tv_useruse_eyes = Utils.findRequiredViewAsType(source, R.id.tv_useruse_eyes, "field 'tv_useruse_eyes'", TextView.class);
    target.tv_useruse_chat = Utils.findRequiredViewAsType(source, R.id.tv_useruse_chat, "field 'tv_useruse_chat'", TextView.class);
    target.tv_useruse_share = Utils.findRequiredViewAsType(source, R.id.tv_useruse_share, "field 'tv_useruse_share'", TextView.class);
    target.tv_useruse_like = Utils.findRequiredViewAsType(source, R.id.tv_useruse_like, "field 'tv_useruse_like'", TextView.class);
    // ll_video_root is the row's click target for the video callback, while iv_chat_video receives
    // the thumbnail in onBindViewHolder.
    target.ll_video_root = Utils.findRequiredViewAsType(source, R.id.ll_video_root, "field 'll_video_root'", LinearLayout.class);
    target.iv_chat_head = Utils.findRequiredViewAsType(source, R.id.iv_chat_head, "field 'iv_chat_head'", ImageView.class);
    target.tv_chat_name = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tv_chat_name'", TextView.class);
    target.tv_chat_time = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tv_chat_time'", TextView.class);
    target.tv_chat_tittle = Utils.findRequiredViewAsType(source, R.id.tv_chat_tittle, "field 'tv_chat_tittle'", TextView.class);
    target.iv_chat_video = Utils.findRequiredViewAsType(source, R.id.iv_chat_video, "field 'iv_chat_video'", ImageView.class);
    target.ll_chat_friend = Utils.findRequiredViewAsType(source, R.id.ll_chat_friend, "field 'll_chat_friend'", LinearLayout.class);
    target.tv_chat_friend = Utils.findRequiredViewAsType(source, R.id.tv_chat_friend, "field 'tv_chat_friend'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the fields can still be cleared after the member is
    // nulled.
    TieZiAdapter.VideoViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chat_tag = null;
    target.tv_useruse_eyes = null;
    target.tv_useruse_chat = null;
    target.tv_useruse_share = null;
    target.tv_useruse_like = null;
    target.ll_video_root = null;
    target.iv_chat_head = null;
    target.tv_chat_name = null;
    target.tv_chat_time = null;
    target.tv_chat_tittle = null;
    target.iv_chat_video = null;
    target.ll_chat_friend = null;
    target.tv_chat_friend = null;
  }
}
