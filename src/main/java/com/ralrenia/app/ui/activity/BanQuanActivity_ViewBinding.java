package com.ralrenia.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class BanQuanActivity_ViewBinding implements Unbinder {
  private BanQuanActivity target;

  private View callView;
  private View emailView;

  public BanQuanActivity_ViewBinding(BanQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BanQuanActivity_ViewBinding(final BanQuanActivity target, View source) {
    this.target = target;

    View view;
    // These views have no click handler, so each is looked up and cast in one step.
    target.tv_text_version = Utils.findRequiredViewAsType(source, R.id.tv_text_version, "field 'tv_text_version'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // No field is bound for tv_call or tv_email; each view is kept only in callView or emailView.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'callPho'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPho(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "method 'sendEmail'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmail(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BanQuanActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text_version = null;
    target.tv_text = null;

    callView.setOnClickListener(null);
    callView = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
