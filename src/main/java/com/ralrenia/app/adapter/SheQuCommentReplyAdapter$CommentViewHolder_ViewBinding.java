/*
 * Binds the nine view fields of a comment-reply row holder to views found by ID in the row view,
 * and clears them again on unbind. The constructor needs a view whose layout has every listed ID;
 * findRequiredViewAsType fails when an ID is missing or its view has another type. unbind may run
 * only once: it drops the target first, so a second call finds null and throws.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class SheQuCommentReplyAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null, and that null marks the bindings as
   * cleared.
   */
  private SheQuCommentReplyAdapter.CommentViewHolder target;

  public SheQuCommentReplyAdapter$CommentViewHolder_ViewBinding(
      SheQuCommentReplyAdapter.CommentViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the failure message if the ID is absent or the view is not
    // an ImageView.
    target.iv_vip_flag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'iv_vip_flag'", ImageView.class);
    target.iv_ysj_flag = Utils.findRequiredViewAsType(source, R.id.iv_ysj_flag, "field 'iv_ysj_flag'", ImageView.class);
    target.iv_huifu_image = Utils.findRequiredViewAsType(source, R.id.iv_huifu_image, "field 'iv_huifu_image'", ImageView.class);
    target.iv_comment_head = Utils.findRequiredViewAsType(source, R.id.iv_comment_head, "field 'iv_comment_head'", ImageView.class);
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_creat_at = Utils.findRequiredViewAsType(source, R.id.tv_comment_creat_at, "field 'tv_comment_creat_at'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.tv_huifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tv_huifu'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
  }

  @Override
  public void unbind() {
    SheQuCommentReplyAdapter.CommentViewHolder target = this.target;
    // A second unbind ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to this row's views.
    target.iv_vip_flag = null;
    target.iv_ysj_flag = null;
    target.iv_huifu_image = null;
    target.iv_comment_head = null;
    target.tv_comment_name = null;
    target.tv_comment_creat_at = null;
    target.tv_comment_content = null;
    target.tv_huifu = null;
    target.tv_del = null;
  }
}
