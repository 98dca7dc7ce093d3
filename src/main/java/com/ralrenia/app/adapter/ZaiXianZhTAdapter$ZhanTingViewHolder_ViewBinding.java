/*
 * Assigns the three views of a ZhanTingViewHolder from its row and nulls them on unbind.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * View binding for ZhanTingViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_zaixian_zhanting or has a different view type.
 */
public class ZaiXianZhTAdapter$ZhanTingViewHolder_ViewBinding implements Unbinder {
  private ZaiXianZhTAdapter.ZhanTingViewHolder target;

  /**
   * Runs when the holder's constructor calls ButterKnife.bind. A lookup that throws carries its
   * exception out of that constructor, so the row is never created.
   */
  public ZaiXianZhTAdapter$ZhanTingViewHolder_ViewBinding(ZaiXianZhTAdapter.ZhanTingViewHolder target, View source) {
    this.target = target;

    target.ll_zaixian_root = Utils.findRequiredViewAsType(source, R.id.ll_zaixian_root, "field 'll_zaixian_root'", LinearLayout.class);
    target.iv_zaixian_cover = Utils.findRequiredViewAsType(source, R.id.iv_zaixian_cover, "field 'iv_zaixian_cover'", ImageView.class);
    target.tv_zaixian_name = Utils.findRequiredViewAsType(source, R.id.tv_zaixian_name, "field 'tv_zaixian_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ZaiXianZhTAdapter.ZhanTingViewHolder target = this.target;
    // Target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.ll_zaixian_root = null;
    target.iv_zaixian_cover = null;
    target.tv_zaixian_name = null;
  }
}
