/*
 * Binds PreviewActivity's views and its back click in ButterKnife's generated style: the
 * constructor finds each view by id under a root view and stores it in the activity's fields, and
 * unbind reverses this. Binding needs the content view set first, and unbind can run only once.
 */
package com.ralrenia.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  private View rlBaseLeftView;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.vp_preview = Utils.findRequiredViewAsType(source, R.id.vp_preview, "field 'vp_preview'", ViewPager.class);
    target.tv_base_right = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tv_base_right'", TextView.class);
    target.tv_artistwork_name = Utils.findRequiredViewAsType(source, R.id.tv_artistwork_name, "field 'tv_artistwork_name'", TextView.class);
    target.tv_base_tittle = Utils.findRequiredViewAsType(source, R.id.tv_base_tittle, "field 'tv_base_tittle'", TextView.class);
    target.rl_base_right_text = Utils.findRequiredViewAsType(source, R.id.rl_base_right_text, "field 'rl_base_right_text'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_base_left, "method 'back'");
    rlBaseLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_preview = null;
    target.tv_base_right = null;
    target.tv_artistwork_name = null;
    target.tv_base_tittle = null;
    target.rl_base_right_text = null;

    // Removes the listener so the view no longer holds the activity through it.
    rlBaseLeftView.setOnClickListener(null);
    rlBaseLeftView = null;
  }
}
