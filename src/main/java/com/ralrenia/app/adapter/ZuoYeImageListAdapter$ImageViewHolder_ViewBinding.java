package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * View binding for ImageViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_zuoye_image or has a different view type.
 */
public class ZuoYeImageListAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ZuoYeImageListAdapter.ImageViewHolder target;

  public ZuoYeImageListAdapter$ImageViewHolder_ViewBinding(ZuoYeImageListAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.iv_zuoye_image = Utils.findRequiredViewAsType(source, R.id.iv_zuoye_image, "field 'iv_zuoye_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZuoYeImageListAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_zuoye_image = null;
  }
}
