/*
 * Finds the five views of a comment row by resource id and stores them in the comment holder's
 * fields, and clears them in unbind. A binding may be unbound only once; a second unbind throws
 * because the stored holder is already null.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.CommentViewHolder target;

  public CommentAdapter$CommentViewHolder_ViewBinding(CommentAdapter.CommentViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks the id or the view has a different class; the quoted text names the
    // field in the error.
    target.iv_comment_head = Utils.findRequiredViewAsType(source, R.id.iv_comment_head, "field 'iv_comment_head'", ImageView.class);
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_creat_at = Utils.findRequiredViewAsType(source, R.id.tv_comment_creat_at, "field 'tv_comment_creat_at'", TextView.class);
    target.tv_comment_like = Utils.findRequiredViewAsType(source, R.id.tv_comment_like, "field 'tv_comment_like'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.CommentViewHolder target = this.target;
    // A repeated unbind sees the null set by the first one and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_comment_head = null;
    target.tv_comment_name = null;
    target.tv_comment_creat_at = null;
    target.tv_comment_like = null;
    target.tv_comment_content = null;
  }
}
