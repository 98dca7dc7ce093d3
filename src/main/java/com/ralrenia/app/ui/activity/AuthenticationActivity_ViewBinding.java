/*
 * Connects the activity's annotated views and click handlers to its layout, and undoes that in
 * unbind. The constructor looks up each required view in source, casts it into the activity field
 * and keeps it so its listener can be removed later. Each listener is a DebouncingOnClickListener
 * that forwards to head, tail, withuser or commit, and a slot's main view and its "1" view call
 * the same method. unbind nulls the fields and detaches the listeners, and a second call throws.
 */
package com.ralrenia.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private AuthenticationActivity target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View headClick;
  private View tailClick;
  private View head1Click;
  private View tail1Click;
  private View withuser1Click;
  private View withuserClick;
  private View commitClick;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the message names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_provecard_head, "field 'iv_provecard_head' and method 'head'");
    target.iv_provecard_head = Utils.castView(view, R.id.iv_provecard_head, "field 'iv_provecard_head'", ImageView.class);
    headClick = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_provecard_tail, "field 'iv_provecard_tail' and method 'tail'");
    target.iv_provecard_tail = Utils.castView(view, R.id.iv_provecard_tail, "field 'iv_provecard_tail'", ImageView.class);
    tailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tail(p0);
      }
    });
    // The "1" views reuse head, tail and withuser, so both views of a slot behave alike.
    view = Utils.findRequiredView(source, R.id.iv_provecard_head1, "field 'iv_provecard_head1' and method 'head'");
    target.iv_provecard_head1 = Utils.castView(view, R.id.iv_provecard_head1, "field 'iv_provecard_head1'", ImageView.class);
    head1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_provecard_tail1, "field 'iv_provecard_tail1' and method 'tail'");
    target.iv_provecard_tail1 = Utils.castView(view, R.id.iv_provecard_tail1, "field 'iv_provecard_tail1'", ImageView.class);
    tail1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_provecard_withuser1, "field 'iv_provecard_withuser1' and method 'withuser'");
    target.iv_provecard_withuser1 = Utils.castView(view, R.id.iv_provecard_withuser1, "field 'iv_provecard_withuser1'", ImageView.class);
    withuser1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withuser(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_provecard_withuser, "field 'iv_provecard_withuser' and method 'withuser'");
    target.iv_provecard_withuser = Utils.castView(view, R.id.iv_provecard_withuser, "field 'iv_provecard_withuser'", ImageView.class);
    withuserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withuser(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toartist_commit, "field 'tv_toartist_commit' and method 'commit'");
    target.tv_toartist_commit = Utils.castView(view, R.id.tv_toartist_commit, "field 'tv_toartist_commit'", TextView.class);
    commitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // Makes unbind single-use: a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_provecard_head = null;
    target.iv_provecard_tail = null;
    target.iv_provecard_head1 = null;
    target.iv_provecard_tail1 = null;
    target.iv_provecard_withuser1 = null;
    target.iv_provecard_withuser = null;
    target.tv_toartist_commit = null;

    // Detaching the listeners drops their references to target, so the views no longer hold the
    // activity.
    headClick.setOnClickListener(null);
    headClick = null;
    tailClick.setOnClickListener(null);
    tailClick = null;
    head1Click.setOnClickListener(null);
    head1Click = null;
    tail1Click.setOnClickListener(null);
    tail1Click = null;
    withuser1Click.setOnClickListener(null);
    withuser1Click = null;
    withuserClick.setOnClickListener(null);
    withuserClick = null;
    commitClick.setOnClickListener(null);
    commitClick = null;
  }
}
