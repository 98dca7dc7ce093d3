/*
 * Connects the nine view fields of a comment row holder to the views in its row layout, and later
 * clears them. The constructor looks up each view by id in source, and unbind drops both the
 * holder reference and every field. Each is meant to run once, in that order.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HMCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private HMCommentAdapter.CommentViewHolder target;

  public HMCommentAdapter$CommentViewHolder_ViewBinding(HMCommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or the view has another
    // class, so the row layout must contain all nine ids.
    target.iv_comment_head = Utils.findRequiredViewAsType(source, R.id.iv_comment_head, "field 'iv_comment_head'", ImageView.class);
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_creat_at = Utils.findRequiredViewAsType(source, R.id.tv_comment_creat_at, "field 'tv_comment_creat_at'", TextView.class);
    target.tv_comment_like = Utils.findRequiredViewAsType(source, R.id.tv_comment_like, "field 'tv_comment_like'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.tv_comment_like_zuozhe = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_zuozhe, "field 'tv_comment_like_zuozhe'", TextView.class);
    target.tv_huifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tv_huifu'", TextView.class);
    target.tv_comment_zuozhe = Utils.findRequiredViewAsType(source, R.id.tv_comment_zuozhe, "field 'tv_comment_zuozhe'", TextView.class);
    target.ll_huifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'll_huifu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HMCommentAdapter.CommentViewHolder target = this.target;
    // A second call to unbind ends up here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the holder.
    this.target = null;

    target.iv_comment_head = null;
    target.tv_comment_name = null;
    target.tv_comment_creat_at = null;
    target.tv_comment_like = null;
    target.tv_comment_content = null;
    target.tv_comment_like_zuozhe = null;
    target.tv_huifu = null;
    target.tv_comment_zuozhe = null;
    target.ll_huifu = null;
  }
}
