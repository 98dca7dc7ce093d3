/*
 * Stores the iv_sponser ImageView found under the row root into HomeOrgAdapter.BottomViewHolder,
 * and throws if it is missing or not an ImageView. unbind nulls the field and the target, and a
 * second unbind throws IllegalStateException.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeOrgAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private HomeOrgAdapter.BottomViewHolder target;

  public HomeOrgAdapter$BottomViewHolder_ViewBinding(HomeOrgAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    target.iv_sponser = Utils.findRequiredViewAsType(source, R.id.iv_sponser, "field 'iv_sponser'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeOrgAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_sponser = null;
  }
}
