/*
 * Binds the nine fields of a PicViewHolder to an item_base_piclist row and releases them on
 * unbind. The holder constructor calls ButterKnife.bind, which builds this object; the adapter's
 * type 7 branch then writes the title, picture count and cover image into these fields. A second
 * unbind throws.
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

public class HomeNewsAdapter$PicViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder receiving the views; unbind replaces it with null.
   */
  private HomeNewsAdapter.PicViewHolder target;

  @UiThread
  public HomeNewsAdapter$PicViewHolder_ViewBinding(HomeNewsAdapter.PicViewHolder target,
      View source) {
    this.target = target;

    target.tv_news_remark = Utils.findRequiredViewAsType(source, R.id.tv_news_remark, "field 'tv_news_remark'", TextView.class);
    // Holds the picture count text the adapter sets, so it must be a TextView under this id.
    target.tv_piclist_number = Utils.findRequiredViewAsType(source, R.id.tv_piclist_number, "field 'tv_piclist_number'", TextView.class);
    // Each lookup throws, naming the field, when the id is missing or the widget class differs.
    target.iv_news_background = Utils.findRequiredViewAsType(source, R.id.iv_news_background, "field 'iv_news_background'", ImageView.class);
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
    HomeNewsAdapter.PicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields is what makes the guard above catch a repeat call.
    this.target = null;

    target.tv_news_remark = null;
    target.tv_piclist_number = null;
    target.iv_news_background = null;
    target.iv_useruse_head = null;
    target.tv_useruse_name = null;
    target.tv_useruse_eyes = null;
    target.tv_useruse_chat = null;
    target.tv_useruse_share = null;
    target.tv_useruse_like = null;
  }
}
