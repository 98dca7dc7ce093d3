/*
 * Looks up mz_base_banner under the row root as an MZBannerView and stores it in
 * HomeSlidesAdapter.NewsBannerViewHolder; the lookup throws if the id is absent or the view is of
 * another type. unbind nulls the field and the target, and fails with IllegalStateException on a
 * second call.
 */
package com.ralrenia.app.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.ralrenia.app.view.banner.MZBannerView;

public class HomeSlidesAdapter$NewsBannerViewHolder_ViewBinding implements Unbinder {
  private HomeSlidesAdapter.NewsBannerViewHolder target;

  public HomeSlidesAdapter$NewsBannerViewHolder_ViewBinding(
      HomeSlidesAdapter.NewsBannerViewHolder target, View source) {
    this.target = target;

    target.mz_base_banner = Utils.findRequiredViewAsType(source, R.id.mz_base_banner, "field 'mz_base_banner'", MZBannerView.class);
  }

  @Override
  public void unbind() {
    HomeSlidesAdapter.NewsBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mz_base_banner = null;
  }
}
