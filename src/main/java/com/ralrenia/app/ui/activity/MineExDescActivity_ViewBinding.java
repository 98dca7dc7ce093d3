/*
 * Attaches debounced click listeners from two views in the activity's layout to the activity's ex
 * and vip handlers, and keeps both views so that unbind can detach them. The one-argument
 * constructor searches the window's decor view, and the two-argument form searches any given root.
 * unbind may run only once; a second call throws.
 */
package com.ralrenia.app.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class MineExDescActivity_ViewBinding implements Unbinder {
  private MineExDescActivity target;

  private View view7f090785;

  private View view7f090786;

  public MineExDescActivity_ViewBinding(MineExDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineExDescActivity_ViewBinding(final MineExDescActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.ll_ex, "method 'ex'");
    view7f090785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ex(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view, "method 'vip'");
    view7f090786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vip(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090785.setOnClickListener(null);
    view7f090785 = null;
    view7f090786.setOnClickListener(null);
    view7f090786 = null;
  }
}
