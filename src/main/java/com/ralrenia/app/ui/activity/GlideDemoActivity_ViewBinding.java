/*
 * Fills GlideDemoActivity's two ImageView fields with the views found by id under a source view,
 * and nulls them on unbind; the one-argument constructor uses the activity's whole window as the
 * source.
 */
package com.ralrenia.app.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class GlideDemoActivity_ViewBinding implements Unbinder {
  private GlideDemoActivity target;

  public GlideDemoActivity_ViewBinding(GlideDemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GlideDemoActivity_ViewBinding(GlideDemoActivity target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_image_one = Utils.findRequiredViewAsType(source, R.id.iv_image_one, "field 'iv_image_one'", ImageView.class);
  }

  @Override
  public void unbind() {
    GlideDemoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.iv_image_one = null;
  }
}
