/*
 * Binds the picture-group row to PicViewHolder: title text, a picture-count label, the cover image
 * and the author and counters strip. The adapter writes the thumbnail count into tv_piclist_number
 * and opens the group from a tap on the cover, so both must be present in item_base_piclist.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeNewsXinAdapter$PicViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind.
   */
  private HomeNewsXinAdapter.PicViewHolder target;

  public HomeNewsXinAdapter$PicViewHolder_ViewBinding(HomeNewsXinAdapter.PicViewHolder target,
      View source) {
    this.target = target;

    target.tv_news_remark = Utils.findRequiredViewAsType(source, R.id.tv_news_remark, "field 'tv_news_remark'", TextView.class);
    // Receives the count text the adapter builds from the thumbnail list, the number followed by a
    // fixed suffix.
    target.tv_piclist_number = Utils.findRequiredViewAsType(source, R.id.tv_piclist_number, "field 'tv_piclist_number'", TextView.class);
    target.iv_news_background = Utils.findRequiredViewAsType(source, R.id.iv_news_background, "field 'iv_news_background'", ImageView.class);
    target.iv_useruse_head = Utils.findRequiredViewAsType(source, R.id.iv_useruse_head, "field 'iv_useruse_head'", ImageView.class);
    target.tv_useruse_name = Utils.findRequiredViewAsType(source, R.id.tv_useruse_name, "field 'tv_useruse_name'", TextView.class);
    target.tv_useruse_eyes = Utils.findRequiredViewAsType(source, R.id.tv_useruse_eyes, "field 'tv_useruse_eyes'", TextView.class);
    target.tv_useruse_chat = Utils.findRequiredViewAsType(source, R.id.tv_useruse_chat, "field 'tv_useruse_chat'", TextView.class);
    target.tv_useruse_share = Utils.findRequiredViewAsType(source, R.id.tv_useruse_share, "field 'tv_useruse_share'", TextView.class);
    target.tv_useruse_like = Utils.findRequiredViewAsType(source, R.id.tv_useruse_like, "field 'tv_useruse_like'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewsXinAdapter.PicViewHolder target = this.target;
    // Reaching here with a null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's hold on the row's views.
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
