/*
 * Fills a NewsSmallTopicViewHolder with the left and right halves of a two-column row, each half
 * having a RelativeLayout, an image and a text. Unlike the article rows it binds no author or
 * counter views, so it holds six fields.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeNewsXinAdapter$NewsSmallTopicViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind.
   */
  private HomeNewsXinAdapter.NewsSmallTopicViewHolder target;

  public HomeNewsXinAdapter$NewsSmallTopicViewHolder_ViewBinding(
      HomeNewsXinAdapter.NewsSmallTopicViewHolder target, View source) {
    this.target = target;

    // Left-side views are looked up before right-side ones; the order matters only for which
    // missing id is reported first.
    target.rl_smalltopic_left = Utils.findRequiredViewAsType(source, R.id.rl_smalltopic_left, "field 'rl_smalltopic_left'", RelativeLayout.class);
    target.rl_smalltopic_right = Utils.findRequiredViewAsType(source, R.id.rl_smalltopic_right, "field 'rl_smalltopic_right'", RelativeLayout.class);
    target.iv_news_imageleft = Utils.findRequiredViewAsType(source, R.id.iv_news_imageleft, "field 'iv_news_imageleft'", ImageView.class);
    target.iv_news_imageright = Utils.findRequiredViewAsType(source, R.id.iv_news_imageright, "field 'iv_news_imageright'", ImageView.class);
    target.tv_news_textleft = Utils.findRequiredViewAsType(source, R.id.tv_news_textleft, "field 'tv_news_textleft'", TextView.class);
    target.tv_news_textright = Utils.findRequiredViewAsType(source, R.id.tv_news_textright, "field 'tv_news_textright'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewsXinAdapter.NewsSmallTopicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on this binding is spent, and a later unbind call throws.
    this.target = null;

    target.rl_smalltopic_left = null;
    target.rl_smalltopic_right = null;
    target.iv_news_imageleft = null;
    target.iv_news_imageright = null;
    target.tv_news_textleft = null;
    target.tv_news_textright = null;
  }
}
