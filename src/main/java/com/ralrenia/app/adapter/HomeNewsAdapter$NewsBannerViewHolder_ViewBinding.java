/*
 * Connects a NewsBannerViewHolder's banner field to the MZBannerView inflated from
 * item_base_banner, and releases it on unbind.
 */
package com.ralrenia.app.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.ralrenia.app.view.banner.MZBannerView;

public class HomeNewsAdapter$NewsBannerViewHolder_ViewBinding implements Unbinder {
  private HomeNewsAdapter.NewsBannerViewHolder target;

  @UiThread
  public HomeNewsAdapter$NewsBannerViewHolder_ViewBinding(HomeNewsAdapter.NewsBannerViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks this id or the view under it is
    // not an MZBannerView.
    target.mz_base_banner = Utils.findRequiredViewAsType(source, R.id.mz_base_banner, "field 'mz_base_banner'", MZBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.NewsBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mz_base_banner = null;
  }
}
