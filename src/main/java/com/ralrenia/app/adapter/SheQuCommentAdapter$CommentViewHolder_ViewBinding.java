/*
 * Binds each view field of SheQuCommentAdapter.CommentViewHolder to its child in the inflated item
 * view, and clears those fields again on unbind. The constructor looks up sixteen ids in the
 * source view and casts each one to its field's type. unbind nulls the same sixteen fields and
 * drops the holder reference, so it can succeed only once per binding.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class SheQuCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private SheQuCommentAdapter.CommentViewHolder target;

  public SheQuCommentAdapter$CommentViewHolder_ViewBinding(
      SheQuCommentAdapter.CommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view has another type, so the item layout must contain all of these ids.
    target.iv_vip_flag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'iv_vip_flag'", ImageView.class);
    target.iv_ysj_flag = Utils.findRequiredViewAsType(source, R.id.iv_ysj_flag, "field 'iv_ysj_flag'", ImageView.class);
    target.iv_huifu_image = Utils.findRequiredViewAsType(source, R.id.iv_huifu_image, "field 'iv_huifu_image'", ImageView.class);
    target.iv_comment_head = Utils.findRequiredViewAsType(source, R.id.iv_comment_head, "field 'iv_comment_head'", ImageView.class);
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_creat_at = Utils.findRequiredViewAsType(source, R.id.tv_comment_creat_at, "field 'tv_comment_creat_at'", TextView.class);
    target.tv_comment_like = Utils.findRequiredViewAsType(source, R.id.tv_comment_like, "field 'tv_comment_like'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.tv_huifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tv_huifu'", TextView.class);
    target.tv_reply1 = Utils.findRequiredViewAsType(source, R.id.tv_reply1, "field 'tv_reply1'", TextView.class);
    target.tv_reply2 = Utils.findRequiredViewAsType(source, R.id.tv_reply2, "field 'tv_reply2'", TextView.class);
    target.tv_reply3 = Utils.findRequiredViewAsType(source, R.id.tv_reply3, "field 'tv_reply3'", TextView.class);
    target.tv_more_three = Utils.findRequiredViewAsType(source, R.id.tv_more_three, "field 'tv_more_three'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.ll_re_huifu = Utils.findRequiredViewAsType(source, R.id.ll_re_huifu, "field 'll_re_huifu'", LinearLayout.class);
    target.ll_huifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'll_huifu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is cleared before any views are nulled. A
    // later call then sees null and throws instead of touching the holder again.
    SheQuCommentAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field makes the holder let go of its references to the row's views.
    target.iv_vip_flag = null;
    target.iv_ysj_flag = null;
    target.iv_huifu_image = null;
    target.iv_comment_head = null;
    target.tv_comment_name = null;
    target.tv_comment_creat_at = null;
    target.tv_comment_like = null;
    target.tv_comment_content = null;
    target.tv_huifu = null;
    target.tv_reply1 = null;
    target.tv_reply2 = null;
    target.tv_reply3 = null;
    target.tv_more_three = null;
    target.tv_del = null;
    target.ll_re_huifu = null;
    target.ll_huifu = null;
  }
}
