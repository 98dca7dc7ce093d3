/*
 * Attaches the ad image found in an ADView holder's item view to its iv_ad field, and later clears
 * that field again through unbind.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeNewsXinAdapter$ADView_ViewBinding implements Unbinder {
  private HomeNewsXinAdapter.ADView target;

  public HomeNewsXinAdapter$ADView_ViewBinding(HomeNewsXinAdapter.ADView target, View source) {
    this.target = target;

    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeNewsXinAdapter.ADView target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ad = null;
  }
}
