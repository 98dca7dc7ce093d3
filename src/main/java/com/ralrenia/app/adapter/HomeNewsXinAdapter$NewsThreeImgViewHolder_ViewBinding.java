/*
 * Binds the three-image row to NewsThreeImgViewHolder: a root layout, a title, left, center and
 * right images, and the author and counters strip, eleven views in all. The adapter's
 * initThreeImage later puts the three image views into a list in left, center, right order and
 * shows or hides them by thumbnail count. This class only supplies the references.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeNewsXinAdapter$NewsThreeImgViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, which uses its null value as the already-cleared marker.
   */
  private HomeNewsXinAdapter.NewsThreeImgViewHolder target;

  public HomeNewsXinAdapter$NewsThreeImgViewHolder_ViewBinding(
      HomeNewsXinAdapter.NewsThreeImgViewHolder target, View source) {
    this.target = target;

    target.ll_three_root = Utils.findRequiredViewAsType(source, R.id.ll_three_root, "field 'll_three_root'", LinearLayout.class);
    target.tv_news_smalltittle = Utils.findRequiredViewAsType(source, R.id.tv_news_smalltittle, "field 'tv_news_smalltittle'", TextView.class);
    // These three ids must all exist in item_news_threeimg even for items with fewer thumbnails,
    // since the adapter hides unused images instead of leaving them out.
    target.iv_news_imageleft = Utils.findRequiredViewAsType(source, R.id.iv_news_imageleft, "field 'iv_news_imageleft'", ImageView.class);
    target.iv_news_imagecenter = Utils.findRequiredViewAsType(source, R.id.iv_news_imagecenter, "field 'iv_news_imagecenter'", ImageView.class);
    target.iv_news_imageright = Utils.findRequiredViewAsType(source, R.id.iv_news_imageright, "field 'iv_news_imageright'", ImageView.class);
    target.iv_useruse_head = Utils.findRequiredViewAsType(source, R.id.iv_useruse_head, "field 'iv_useruse_head'", ImageView.class);
    target.tv_useruse_name = Utils.findRequiredViewAsType(source, R.id.tv_useruse_name, "field 'tv_useruse_name'", TextView.class);
    target.tv_useruse_eyes = Utils.findRequiredViewAsType(source, R.id.tv_useruse_eyes, "field 'tv_useruse_eyes'", TextView.class);
    target.tv_useruse_chat = Utils.findRequiredViewAsType(source, R.id.tv_useruse_chat, "field 'tv_useruse_chat'", TextView.class);
    target.tv_useruse_share = Utils.findRequiredViewAsType(source, R.id.tv_useruse_share, "field 'tv_useruse_share'", TextView.class);
    target.tv_useruse_like = Utils.findRequiredViewAsType(source, R.id.tv_useruse_like, "field 'tv_useruse_like'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewsXinAdapter.NewsThreeImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset first so the guard above trips on any repeated unbind.
    this.target = null;

    // Every field set in the constructor is cleared here, one for one.
    target.ll_three_root = null;
    target.tv_news_smalltittle = null;
    target.iv_news_imageleft = null;
    target.iv_news_imagecenter = null;
    target.iv_news_imageright = null;
    target.iv_useruse_head = null;
    target.tv_useruse_name = null;
    target.tv_useruse_eyes = null;
    target.tv_useruse_chat = null;
    target.tv_useruse_share = null;
    target.tv_useruse_like = null;
  }
}
