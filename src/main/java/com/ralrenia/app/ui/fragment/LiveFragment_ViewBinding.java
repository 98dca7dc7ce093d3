/*
 * Looks up the tab layout, the pager, the tab container and the release button of LiveFragment in
 * the given root view, stores them in its fields, and sends taps on the button to exRelease.
 * unbind nulls those fields and removes the listener, and it can run only once.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still remove the listener after that
   * field is nulled.
   */
  private View ivChatExReleaseView;

  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_chat_ex_release, "field 'iv_chat_ex_release' and method 'exRelease'");
    target.iv_chat_ex_release = Utils.castView(view, R.id.iv_chat_ex_release, "field 'iv_chat_ex_release'", ImageView.class);
    ivChatExReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the base binding, this passes the tapped view on, because exRelease takes a View
        // parameter.
        target.exRelease(p0);
      }
    });
    target.base_tablayout = Utils.findRequiredViewAsType(source, R.id.base_tablayout, "field 'base_tablayout'", XTabLayout.class);
    target.base_viewpager = Utils.findRequiredViewAsType(source, R.id.base_viewpager, "field 'base_viewpager'", ViewPager.class);
    target.tab_view = Utils.findRequiredView(source, R.id.tab_view, "field 'tab_view'");
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_chat_ex_release = null;
    target.base_tablayout = null;
    target.base_viewpager = null;
    target.tab_view = null;

    ivChatExReleaseView.setOnClickListener(null);
    ivChatExReleaseView = null;
  }
}
