/*
 * Attaches the six views of a NewsSmallTopicViewHolder, the left and right containers, images and
 * texts, to an item_news_smalltopic row, and nulls them on unbind. ButterKnife.bind in the holder
 * constructor creates it; a second unbind throws.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeNewsAdapter$NewsSmallTopicViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind so repeated calls can be detected.
   */
  private HomeNewsAdapter.NewsSmallTopicViewHolder target;

  @UiThread
  public HomeNewsAdapter$NewsSmallTopicViewHolder_ViewBinding(HomeNewsAdapter.NewsSmallTopicViewHolder target,
      View source) {
    this.target = target;

    // Each of the six lookups is required: if the row lacks an id or holds another widget class
    // under it, construction throws with the quoted field description.
    target.rl_smalltopic_left = Utils.findRequiredViewAsType(source, R.id.rl_smalltopic_left, "field 'rl_smalltopic_left'", RelativeLayout.class);
    target.rl_smalltopic_right = Utils.findRequiredViewAsType(source, R.id.rl_smalltopic_right, "field 'rl_smalltopic_right'", RelativeLayout.class);
    target.iv_news_imageleft = Utils.findRequiredViewAsType(source, R.id.iv_news_imageleft, "field 'iv_news_imageleft'", ImageView.class);
    target.iv_news_imageright = Utils.findRequiredViewAsType(source, R.id.iv_news_imageright, "field 'iv_news_imageright'", ImageView.class);
    target.tv_news_textleft = Utils.findRequiredViewAsType(source, R.id.tv_news_textleft, "field 'tv_news_textleft'", TextView.class);
    target.tv_news_textright = Utils.findRequiredViewAsType(source, R.id.tv_news_textright, "field 'tv_news_textright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.NewsSmallTopicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a second call throws at the guard before touching any field.
    this.target = null;

    target.rl_smalltopic_left = null;
    target.rl_smalltopic_right = null;
    target.iv_news_imageleft = null;
    target.iv_news_imageright = null;
    target.tv_news_textleft = null;
    target.tv_news_textright = null;
  }
}
