/*
 * Fills the six view fields of an organization row from the inflated layout, including the follow
 * button's container, icon and label, and clears them on unbind.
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
 * View binding for JiGouViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_shequ_jigou or has a different view type.
 */
public class SheQuJiGouListAdapter$JiGouViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private SheQuJiGouListAdapter.JiGouViewHolder target;

  public SheQuJiGouListAdapter$JiGouViewHolder_ViewBinding(SheQuJiGouListAdapter.JiGouViewHolder target, View source) {
    this.target = target;

    // Fields are set directly, so JiGouViewHolder must keep them non-private.
    target.ll_jigou_root = Utils.findRequiredViewAsType(source, R.id.ll_jigou_root, "field 'll_jigou_root'", LinearLayout.class);
    target.iv_jigou_head = Utils.findRequiredViewAsType(source, R.id.iv_jigou_head, "field 'iv_jigou_head'", ImageView.class);
    target.tv_jigou_name = Utils.findRequiredViewAsType(source, R.id.tv_jigou_name, "field 'tv_jigou_name'", TextView.class);
    // These three make up the follow button and are passed together to
    // HanMoUtils.followSheQuZhiShi by the adapter.
    target.ll_guanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'll_guanzhu'", LinearLayout.class);
    target.iv_guanzhu_image = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu_image, "field 'iv_guanzhu_image'", ImageView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
  }

  @Override
  public void unbind() {
    SheQuJiGouListAdapter.JiGouViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields be cleared after the guard field is already null.
    this.target = null;

    target.ll_jigou_root = null;
    target.iv_jigou_head = null;
    target.tv_jigou_name = null;
    target.ll_guanzhu = null;
    target.iv_guanzhu_image = null;
    target.tv_guanzhu = null;
  }
}
