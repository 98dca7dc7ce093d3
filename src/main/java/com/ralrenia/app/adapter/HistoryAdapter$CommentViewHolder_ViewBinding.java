/*
 * Connects the four view fields of a history row holder to views in its layout by id, and unbind
 * later sets them to null. Each lookup throws if the id is missing or the view has another class,
 * and a second call to unbind throws IllegalStateException.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HistoryAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.CommentViewHolder target;

  public HistoryAdapter$CommentViewHolder_ViewBinding(HistoryAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // The quoted field names are used only in the message of the exception raised when a lookup
    // fails.
    target.iv_news_imageleft = Utils.findRequiredViewAsType(source, R.id.iv_news_imageleft, "field 'iv_news_imageleft'", ImageView.class);
    target.tv_news_des = Utils.findRequiredViewAsType(source, R.id.tv_news_des, "field 'tv_news_des'", TextView.class);
    target.tv_news_content = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tv_news_content'", TextView.class);
    target.ll_leftimage_root = Utils.findRequiredViewAsType(source, R.id.ll_leftimage_root, "field 'll_leftimage_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_news_imageleft = null;
    target.tv_news_des = null;
    target.tv_news_content = null;
    target.ll_leftimage_root = null;
  }
}
