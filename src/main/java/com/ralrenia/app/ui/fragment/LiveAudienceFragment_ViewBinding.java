/*
 * Connects LiveAudienceFragment's loading, cover, toolbar and bar views to the inflated layout,
 * after the parent binding has set up its own. Taps on the close and like images are routed to
 * close() and Praise(). The constructor fails at once if a required id is missing or has the wrong
 * type. unbind clears every field and both listeners, throws if called twice, and calls the parent
 * last.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class LiveAudienceFragment_ViewBinding extends LiveBaseFragment_ViewBinding {
  private LiveAudienceFragment target;

  private View viewImgBtClose;

  private View viewLikeImage;

  public LiveAudienceFragment_ViewBinding(final LiveAudienceFragment target, View source) {
    // Parent bindings come first, so the shared base fields are set before the audience-specific
    // ones.
    super(target, source);

    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverView'", ImageView.class);
    target.groupUi = Utils.findRequiredViewAsType(source, R.id.group_ui, "field 'groupUi'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", LinearLayout.class);
    target.ll_bottom_bar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'", LinearLayout.class);
    viewImgBtClose = Utils.findRequiredView(source, R.id.img_bt_close, "method 'close'");
    // Debouncing listeners stop a quick double tap from running close or Praise twice. For Praise,
    // each accepted tap still adds one to the batch count.
    viewImgBtClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
    viewLikeImage = Utils.findRequiredView(source, R.id.like_image, "method 'Praise'");
    viewLikeImage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.Praise();
      }
    });
  }

  @Override
  public void unbind() {
    LiveAudienceFragment target = this.target;
    // target is nulled on the first call, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.progressBar = null;
    target.loadingText = null;
    target.coverView = null;
    target.groupUi = null;
    target.toolbar = null;
    target.bottom_bar = null;
    target.ll_bottom_bar = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the detached fragment.
    viewImgBtClose.setOnClickListener(null);
    viewImgBtClose = null;
    viewLikeImage.setOnClickListener(null);
    viewLikeImage = null;

    // The parent unbinds last, after this class has released its own views and listeners.
    super.unbind();
  }
}
