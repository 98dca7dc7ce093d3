/*
 * Connects HomeStudyFragment's four view fields to views found by id in the inflated root, and
 * sends clicks on the search icon to its seach method. unbind reverses both steps by nulling the
 * fields and removing the click listener. A second call to unbind throws because target is already
 * null.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.R;

public class HomeStudyFragment_ViewBinding implements Unbinder {
  private HomeStudyFragment target;

  /**
   * Kept so unbind can detach the click listener from the search icon.
   */
  private View seachView;

  public HomeStudyFragment_ViewBinding(final HomeStudyFragment target, View source) {
    this.target = target;

    target.base_tablayout = Utils.findRequiredViewAsType(source, R.id.base_tablayout, "field 'base_tablayout'", XTabLayout.class);
    target.base_viewpager = Utils.findRequiredViewAsType(source, R.id.base_viewpager, "field 'base_viewpager'", ViewPager.class);
    target.tab_view = Utils.findRequiredView(source, R.id.tab_view, "field 'tab_view'");
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_base_right_seach, "method 'seach'");
    seachView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seach(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeStudyFragment target = this.target;
    // A null target means unbind already ran, so the call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_tablayout = null;
    target.base_viewpager = null;
    target.tab_view = null;
    target.ll_root = null;

    seachView.setOnClickListener(null);
    seachView = null;
  }
}
