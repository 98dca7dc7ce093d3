/*
 * Fills the eight view fields of a NewsVideoViewHolder from an item_news_video row and nulls them
 * on unbind. ButterKnife.bind in the holder constructor creates this object, so the video cover,
 * title and author-row views exist before the adapter's type 4 branch uses them. Unbind is
 * single-use.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeNewsAdapter$NewsVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on that.
   */
  private HomeNewsAdapter.NewsVideoViewHolder target;

  @UiThread
  public HomeNewsAdapter$NewsVideoViewHolder_ViewBinding(HomeNewsAdapter.NewsVideoViewHolder target,
      View source) {
    this.target = target;

    // The cover image is required because the adapter puts the play click handler on it; like the
    // other lookups, a missing id or wrong class throws here.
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
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.NewsVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared ahead of the fields so a repeated unbind fails at the guard.
    this.target = null;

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
