/*
 * Fills BannerShopFragment's banner view and count text from the fragment's layout by id, and
 * nulls both on unbind so the fragment no longer holds its views.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.ralrenia.app.view.banner.MZBannerView;

public class BannerShopFragment_ViewBinding implements Unbinder {
  private BannerShopFragment target;

  public BannerShopFragment_ViewBinding(BannerShopFragment target, View source) {
    this.target = target;

    target.mMZBannerView = Utils.findRequiredViewAsType(source, R.id.mMZBannerView, "field 'mMZBannerView'", MZBannerView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    BannerShopFragment target = this.target;
    // Only the first unbind gets past this check; target is cleared right after, so later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMZBannerView = null;
    target.tv_num = null;
  }
}
