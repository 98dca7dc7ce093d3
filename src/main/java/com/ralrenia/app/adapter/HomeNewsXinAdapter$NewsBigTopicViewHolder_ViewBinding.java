/*
 * Wires the nine views of a big-topic row into a NewsBigTopicViewHolder: the clickable root, the
 * background image, the title text and the shared author and counters strip. ButterKnife.bind in
 * the holder's constructor creates this object with the row view as source. unbind reverses every
 * assignment so the holder no longer refers to those views.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeNewsXinAdapter$NewsBigTopicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a repeat call can be detected.
   */
  private HomeNewsXinAdapter.NewsBigTopicViewHolder target;

  public HomeNewsXinAdapter$NewsBigTopicViewHolder_ViewBinding(
      HomeNewsXinAdapter.NewsBigTopicViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and requires the view to have the stated class; the string
    // only labels the field in the failure message.
    target.ll_news_topic_root = Utils.findRequiredViewAsType(source, R.id.ll_news_topic_root, "field 'll_news_topic_root'", LinearLayout.class);
    target.iv_news_background = Utils.findRequiredViewAsType(source, R.id.iv_news_background, "field 'iv_news_background'", ImageView.class);
    target.tv_news_remark = Utils.findRequiredViewAsType(source, R.id.tv_news_remark, "field 'tv_news_remark'", TextView.class);
    target.iv_useruse_head = Utils.findRequiredViewAsType(source, R.id.iv_useruse_head, "field 'iv_useruse_head'", ImageView.class);
    target.tv_useruse_name = Utils.findRequiredViewAsType(source, R.id.tv_useruse_name, "field 'tv_useruse_name'", TextView.class);
    target.tv_useruse_eyes = Utils.findRequiredViewAsType(source, R.id.tv_useruse_eyes, "field 'tv_useruse_eyes'", TextView.class);
    target.tv_useruse_chat = Utils.findRequiredViewAsType(source, R.id.tv_useruse_chat, "field 'tv_useruse_chat'", TextView.class);
    target.tv_useruse_share = Utils.findRequiredViewAsType(source, R.id.tv_useruse_share, "field 'tv_useruse_share'", TextView.class);
    target.tv_useruse_like = Utils.findRequiredViewAsType(source, R.id.tv_useruse_like, "field 'tv_useruse_like'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewsXinAdapter.NewsBigTopicViewHolder target = this.target;
    // The local copy keeps the holder reachable for the clearing below after the field itself is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_news_topic_root = null;
    target.iv_news_background = null;
    target.tv_news_remark = null;
    target.iv_useruse_head = null;
    target.tv_useruse_name = null;
    target.tv_useruse_eyes = null;
    target.tv_useruse_chat = null;
    target.tv_useruse_share = null;
    target.tv_useruse_like = null;
  }
}
