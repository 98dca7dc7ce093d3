/*
 * Moves the view lookups for ChangeJGAdapter's row holder into its fields. The constructor fills
 * the avatar ImageView, the name TextView, the selected mark and the clickable row LinearLayout
 * from the row view, and unbind nulls all four. ButterKnife.bind in the holder finds this class by
 * its name.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ChangeJGAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private ChangeJGAdapter.CommentViewHolder target;

  public ChangeJGAdapter$CommentViewHolder_ViewBinding(ChangeJGAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.iv_mine_head = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'iv_mine_head'", ImageView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_sel = Utils.findRequiredViewAsType(source, R.id.tv_sel, "field 'tv_sel'", TextView.class);
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeJGAdapter.CommentViewHolder target = this.target;
    // A second unbind throws here because the first call already set target to null, so each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_mine_head = null;
    target.tv_mine_name = null;
    target.tv_sel = null;
    target.ll_user = null;
  }
}
