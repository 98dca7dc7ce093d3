/*
 * Connects GameMyActivity's annotated views and click handlers. The constructor looks up four
 * views by id, assigns them to the activity's fields, and attaches debounced click listeners on
 * ib_left and iv_base_right that call back and share. unbind clears those fields and listeners;
 * because target is nulled on the first call, a second call throws IllegalStateException.
 */
package com.ralrenia.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.R;

public class GameMyActivity_ViewBinding implements Unbinder {
  private GameMyActivity target;

  /**
   * Kept so that unbind can remove the listener from the ib_left view.
   */
  private View view7f090205;

  private View view7f090231;

  public GameMyActivity_ViewBinding(GameMyActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GameMyActivity_ViewBinding(final GameMyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.base_tablayout = Utils.findRequiredViewAsType(source, R.id.base_tablayout, "field 'base_tablayout'", XTabLayout.class);
    target.base_viewpager = Utils.findRequiredViewAsType(source, R.id.base_viewpager, "field 'base_viewpager'", ViewPager.class);
    target.tv_center_title = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tv_center_title'", TextView.class);
    target.ph_actionbar = Utils.findRequiredViewAsType(source, R.id.ph_actionbar, "field 'ph_actionbar'", RelativeLayout.class);
    view7f090205 = Utils.findRequiredView(source, R.id.ib_left, "method 'back'");
    view7f090205.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view7f090231 = Utils.findRequiredView(source, R.id.iv_base_right, "method 'share'");
    view7f090231.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameMyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_tablayout = null;
    target.base_viewpager = null;
    target.tv_center_title = null;
    target.ph_actionbar = null;

    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
  }
}
