package com.ralrenia.app.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.ralrenia.app.view.banner.MZBannerView;

/**
 * Binds the fragment's MZBannerView by id and releases it. unbind drops the target, so a second
 * call throws IllegalStateException.
 */
public class BannerHomeFragment_ViewBinding implements Unbinder {
  private BannerHomeFragment target;

  public BannerHomeFragment_ViewBinding(BannerHomeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not an MZBannerView.
    target.mMZBannerView = Utils.findRequiredViewAsType(source, R.id.mMZBannerView, "field 'mMZBannerView'", MZBannerView.class);
  }

  @Override
  public void unbind() {
    BannerHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMZBannerView = null;
  }
}
