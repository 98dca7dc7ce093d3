/*
 * Assigns the five views of a ZhengShuViewHolder from its certificate row and clears them on
 * unbind.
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
 * View binding for ZhengShuViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_zhengshu_list or has a different view type.
 */
public class ZhengShuListAdapter$ZhengShuViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that state to detect a repeated call.
   */
  private ZhengShuListAdapter.ZhengShuViewHolder target;

  /**
   * Runs from the holder's constructor through ButterKnife.bind, so every required view must exist
   * in the row with the matching class before any holder can be built.
   */
  public ZhengShuListAdapter$ZhengShuViewHolder_ViewBinding(ZhengShuListAdapter.ZhengShuViewHolder target, View source) {
    this.target = target;

    target.ll_zhengshu_root = Utils.findRequiredViewAsType(source, R.id.ll_zhengshu_root, "field 'll_zhengshu_root'", LinearLayout.class);
    target.iv_zhengshu_image = Utils.findRequiredViewAsType(source, R.id.iv_zhengshu_image, "field 'iv_zhengshu_image'", ImageView.class);
    target.tv_zhengshu_organ = Utils.findRequiredViewAsType(source, R.id.tv_zhengshu_organ, "field 'tv_zhengshu_organ'", TextView.class);
    target.tv_zhengshu_course = Utils.findRequiredViewAsType(source, R.id.tv_zhengshu_course, "field 'tv_zhengshu_course'", TextView.class);
    target.tv_zhengshu_time = Utils.findRequiredViewAsType(source, R.id.tv_zhengshu_time, "field 'tv_zhengshu_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhengShuListAdapter.ZhengShuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of repeating the work.
    this.target = null;

    // Nulling the fields releases the holder's references to the row's image and text views.
    target.ll_zhengshu_root = null;
    target.iv_zhengshu_image = null;
    target.tv_zhengshu_organ = null;
    target.tv_zhengshu_course = null;
    target.tv_zhengshu_time = null;
  }
}
