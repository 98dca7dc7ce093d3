/*
 * Binds the NewsLeftImgViewHolder fields to the views of an item_news_leftimg row and detaches
 * them again. ButterKnife.bind, called from the holder constructor, creates this object, and the
 * adapter's onBindViewHolder then writes into the fields it set. Calling unbind twice throws
 * because the first call drops the target.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeNewsAdapter$NewsLeftImgViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind swaps it for null, which marks the binding as released.
   */
  private HomeNewsAdapter.NewsLeftImgViewHolder target;

  @UiThread
  public HomeNewsAdapter$NewsLeftImgViewHolder_ViewBinding(HomeNewsAdapter.NewsLeftImgViewHolder target,
      View source) {
    this.target = target;

    // The root layout is looked up here because the adapter attaches the row's click handler to
    // it.
    target.ll_leftimage_root = Utils.findRequiredViewAsType(source, R.id.ll_leftimage_root, "field 'll_leftimage_root'", LinearLayout.class);
    // Every lookup casts to the named widget class; a layout without the id, or with a different
    // class under it, fails here with a message quoting the field.
    target.iv_news_imageleft = Utils.findRequiredViewAsType(source, R.id.iv_news_imageleft, "field 'iv_news_imageleft'", ImageView.class);
    target.tv_news_content = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tv_news_content'", TextView.class);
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
    HomeNewsAdapter.NewsLeftImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_leftimage_root = null;
    target.iv_news_imageleft = null;
    target.tv_news_content = null;
    target.iv_useruse_head = null;
    target.tv_useruse_name = null;
    target.tv_useruse_eyes = null;
    target.tv_useruse_chat = null;
    target.tv_useruse_share = null;
    target.tv_useruse_like = null;
  }
}
