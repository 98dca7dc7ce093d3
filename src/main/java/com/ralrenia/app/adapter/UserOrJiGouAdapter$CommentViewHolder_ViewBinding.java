/*
 * Connects the user-list row holder to its avatar, name, selected marker and row container views
 * by id. unbind nulls the four fields and the stored holder.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class UserOrJiGouAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private UserOrJiGouAdapter.CommentViewHolder target;

  public UserOrJiGouAdapter$CommentViewHolder_ViewBinding(UserOrJiGouAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.iv_mine_head = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'iv_mine_head'", ImageView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_sel = Utils.findRequiredViewAsType(source, R.id.tv_sel, "field 'tv_sel'", TextView.class);
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserOrJiGouAdapter.CommentViewHolder target = this.target;
    // A repeated unbind throws, because this.target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_mine_head = null;
    target.tv_mine_name = null;
    target.tv_sel = null;
    target.ll_user = null;
  }
}
