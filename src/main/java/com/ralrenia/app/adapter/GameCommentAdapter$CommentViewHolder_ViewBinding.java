/*
 * Binds the nine view fields of a comment row holder to views found by id in the row layout, and
 * clears them again on unbind. Each lookup goes through Butter Knife's required lookup, so a
 * missing view or a view of another type fails as soon as the holder is built. unbind nulls the
 * fields and the stored holder, and a second call throws.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class GameCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null after unbind, which marks the binding as cleared.
   */
  private GameCommentAdapter.CommentViewHolder target;

  public GameCommentAdapter$CommentViewHolder_ViewBinding(GameCommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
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
    GameCommentAdapter.CommentViewHolder target = this.target;
    // A repeated unbind throws rather than passing silently, since the holder is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind trips the check above.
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
