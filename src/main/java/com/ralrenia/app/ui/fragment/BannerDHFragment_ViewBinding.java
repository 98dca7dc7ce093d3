/*
 * Binds the fragment's MZBannerDHView by id and releases it. unbind drops the target, so a second
 * call throws IllegalStateException.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.ralrenia.app.view.banner.MZBannerDHView;

public class BannerDHFragment_ViewBinding implements Unbinder {
  private BannerDHFragment target;

  public BannerDHFragment_ViewBinding(BannerDHFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not an MZBannerDHView.
    target.mMZBannerView = Utils.findRequiredViewAsType(source, R.id.mMZBannerView, "field 'mMZBannerView'", MZBannerDHView.class);
  }

  @Override
  public void unbind() {
    BannerDHFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMZBannerView = null;
  }
}
