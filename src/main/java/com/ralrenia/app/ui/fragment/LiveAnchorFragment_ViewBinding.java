/*
 * Wires LiveAnchorFragment's view fields and its camera-switch click to the inflated layout, on
 * top of what the parent binding class sets up. The constructor looks up each view by id and fails
 * if one is missing or has the wrong type. unbind reverses this, clearing the fields and the
 * listener before the parent clears its own.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class LiveAnchorFragment_ViewBinding extends LiveBaseFragment_ViewBinding {
  private LiveAnchorFragment target;

  private View viewSwitchCameraImage;

  public LiveAnchorFragment_ViewBinding(final LiveAnchorFragment target, View source) {
    // The parent bindings are made first, so the base fragment's shared fields are filled before
    // the anchor-specific ones.
    super(target, source);

    this.target = target;

    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_txtv, "field 'countdownView'", TextView.class);
    target.liveEndLayout = Utils.findRequiredViewAsType(source, R.id.finish_frame, "field 'liveEndLayout'", ViewStub.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.imgBtClose = Utils.findRequiredViewAsType(source, R.id.img_bt_close, "field 'imgBtClose'", ImageView.class);
    target.layout_anchor = Utils.findRequiredViewAsType(source, R.id.layout_anchor, "field 'layout_anchor'", LinearLayout.class);
    viewSwitchCameraImage = Utils.findRequiredView(source, R.id.switch_camera_image, "method 'switchCamera'");
    // The debouncing listener stops a quick double tap from calling switchCamera twice.
    viewSwitchCameraImage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.switchCamera();
      }
    });
  }

  @Override
  public void unbind() {
    LiveAnchorFragment target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countdownView = null;
    target.liveEndLayout = null;
    target.tvGiftNum = null;
    target.tvLikeNum = null;
    target.imgBtClose = null;
    target.layout_anchor = null;

    viewSwitchCameraImage.setOnClickListener(null);
    viewSwitchCameraImage = null;

    // The parent unbinds last, after this class has released its own views and listener.
    super.unbind();
  }
}
