/*
 * Binds the text-only row layout to NewsOnlyTextViewHolder: its root layout, two text views and
 * the shared author and counters strip. All nine lookups run in the constructor in field order, so
 * a missing id stops construction at the first failing lookup. unbind clears the fields in the
 * same order.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeNewsXinAdapter$NewsOnlyTextViewHolder_ViewBinding implements Unbinder {
  private HomeNewsXinAdapter.NewsOnlyTextViewHolder target;

  /**
   * Expects source to be the item_news_onlytext view that the holder received; the target's fields
   * are written directly from this class, so they cannot be private.
   */
  public HomeNewsXinAdapter$NewsOnlyTextViewHolder_ViewBinding(
      HomeNewsXinAdapter.NewsOnlyTextViewHolder target, View source) {
    this.target = target;

    target.ll_onlytext_root = Utils.findRequiredViewAsType(source, R.id.ll_onlytext_root, "field 'll_onlytext_root'", LinearLayout.class);
    // The tv_news_imageleft id is bound as a TextView here, so the layout must hold a text view
    // under that id.
    target.tv_news_imageleft = Utils.findRequiredViewAsType(source, R.id.tv_news_imageleft, "field 'tv_news_imageleft'", TextView.class);
    target.tv_news_smalltittle = Utils.findRequiredViewAsType(source, R.id.tv_news_smalltittle, "field 'tv_news_smalltittle'", TextView.class);
    target.iv_useruse_head = Utils.findRequiredViewAsType(source, R.id.iv_useruse_head, "field 'iv_useruse_head'", ImageView.class);
    target.tv_useruse_name = Utils.findRequiredViewAsType(source, R.id.tv_useruse_name, "field 'tv_useruse_name'", TextView.class);
    target.tv_useruse_eyes = Utils.findRequiredViewAsType(source, R.id.tv_useruse_eyes, "field 'tv_useruse_eyes'", TextView.class);
    target.tv_useruse_chat = Utils.findRequiredViewAsType(source, R.id.tv_useruse_chat, "field 'tv_useruse_chat'", TextView.class);
    target.tv_useruse_share = Utils.findRequiredViewAsType(source, R.id.tv_useruse_share, "field 'tv_useruse_share'", TextView.class);
    target.tv_useruse_like = Utils.findRequiredViewAsType(source, R.id.tv_useruse_like, "field 'tv_useruse_like'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewsXinAdapter.NewsOnlyTextViewHolder target = this.target;
    // Throwing here makes double unbinding an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_onlytext_root = null;
    target.tv_news_imageleft = null;
    target.tv_news_smalltittle = null;
    target.iv_useruse_head = null;
    target.tv_useruse_name = null;
    target.tv_useruse_eyes = null;
    target.tv_useruse_chat = null;
    target.tv_useruse_share = null;
    target.tv_useruse_like = null;
  }
}
