/*
 * Fills the nine view fields of a NewsBigTopicViewHolder from its inflated row and nulls them on
 * unbind. The constructor is reached through ButterKnife.bind in the holder's constructor, so the
 * fields are set before onBindViewHolder reads them. The target reference doubles as the bound
 * flag: unbind clears it first, so a second call finds null and throws.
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

public class HomeNewsAdapter$NewsBigTopicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run.
   */
  private HomeNewsAdapter.NewsBigTopicViewHolder target;

  @UiThread
  public HomeNewsAdapter$NewsBigTopicViewHolder_ViewBinding(HomeNewsAdapter.NewsBigTopicViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it; a missing id or a view of
    // another class stops construction with an exception that quotes the field description.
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
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.NewsBigTopicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any later unbind.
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
