/*
 * Connects the NewsOnlyTextViewHolder fields to an item_news_onlytext row and releases them on
 * unbind. The holder constructor calls ButterKnife.bind, which instantiates this class, so every
 * field is non-null before the adapter binds data. A repeated unbind throws since the first one
 * nulls the target.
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

public class HomeNewsAdapter$NewsOnlyTextViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here means the views were already
   * released.
   */
  private HomeNewsAdapter.NewsOnlyTextViewHolder target;

  @UiThread
  public HomeNewsAdapter$NewsOnlyTextViewHolder_ViewBinding(HomeNewsAdapter.NewsOnlyTextViewHolder target,
      View source) {
    this.target = target;

    // Lookup order matches the field order in the holder; each call throws if the id is absent or
    // the view is not of the requested class.
    target.ll_onlytext_root = Utils.findRequiredViewAsType(source, R.id.ll_onlytext_root, "field 'll_onlytext_root'", LinearLayout.class);
    // This id is requested as a TextView, so the layout must hold a TextView under it or
    // construction fails.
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
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.NewsOnlyTextViewHolder target = this.target;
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
