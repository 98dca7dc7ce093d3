/*
 * Sets LiveAnchorActivity's cameraView to the required view with id container, searched under the
 * decor view by default, and clears the field again on unbind.
 */
package com.ralrenia.app.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easemob.qiniu_sdk.LiveCameraView;
import com.ralrenia.app.R;

public class LiveAnchorActivity_ViewBinding implements Unbinder {
  private LiveAnchorActivity target;

  public LiveAnchorActivity_ViewBinding(LiveAnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveAnchorActivity_ViewBinding(LiveAnchorActivity target, View source) {
    this.target = target;

    target.cameraView = Utils.findRequiredViewAsType(source, R.id.container, "field 'cameraView'", LiveCameraView.class);
  }

  @Override
  public void unbind() {
    LiveAnchorActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
  }
}
