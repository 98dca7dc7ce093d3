/*
 * Wires the single ad image of an ADView holder to its row and clears it again. ButterKnife.bind
 * in the holder's constructor finds this class by name and runs the constructor, and unbind may
 * run only once.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeNewsAdapter$ADView_ViewBinding implements Unbinder {
  private HomeNewsAdapter.ADView target;

  @UiThread
  public HomeNewsAdapter$ADView_ViewBinding(HomeNewsAdapter.ADView target, View source) {
    this.target = target;

    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.ADView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ad = null;
  }
}
