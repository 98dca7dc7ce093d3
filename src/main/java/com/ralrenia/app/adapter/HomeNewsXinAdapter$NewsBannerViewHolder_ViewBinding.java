/*
 * Looks up the MZBannerView inside a banner holder's item view and stores it in mz_base_banner;
 * unbind drops the holder reference first, then nulls that field.
 */
package com.ralrenia.app.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.ralrenia.app.view.banner.MZBannerView;

public class HomeNewsXinAdapter$NewsBannerViewHolder_ViewBinding implements Unbinder {
  private HomeNewsXinAdapter.NewsBannerViewHolder target;

  public HomeNewsXinAdapter$NewsBannerViewHolder_ViewBinding(
      HomeNewsXinAdapter.NewsBannerViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only text used to label the failure when the view is missing or of
    // another class.
    target.mz_base_banner = Utils.findRequiredViewAsType(source, R.id.mz_base_banner, "field 'mz_base_banner'", MZBannerView.class);
  }

  @Override
  public void unbind() {
    HomeNewsXinAdapter.NewsBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mz_base_banner = null;
  }
}
