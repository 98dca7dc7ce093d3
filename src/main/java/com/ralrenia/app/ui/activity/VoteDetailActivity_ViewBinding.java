/*
 * Wires a VoteDetailActivity's views to its fields and click handlers, and removes that wiring
 * again in unbind. The constructor looks up each view by id under a source view, casts it to the
 * field's type, and attaches debounced listeners that forward to the target's toupiao, back and
 * share methods. The three clickable views are kept in fields so that unbind can detach their
 * listeners. unbind may run only once; it clears the target's view fields along with those
 * references.
 */
package com.ralrenia.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.R;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.ralrenia.app.view.CircleImageView;
import com.ralrenia.app.view.ScrollViewExtend;

public class VoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; null means the bindings are already cleared, and a second
   * unbind checks for that.
   */
  private VoteDetailActivity target;

  private View tvToupiaoView;
  private View ibLeftView;
  private View ivBaseRightView;

  public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VoteDetailActivity_ViewBinding(final VoteDetailActivity target, View source) {
    this.target = target;

    target.base_tablayout = Utils.findRequiredViewAsType(source, R.id.base_tablayout, "field 'base_tablayout'", XTabLayout.class);
    target.base_tablayout_sec = Utils.findRequiredViewAsType(source, R.id.base_tablayout_sec, "field 'base_tablayout_sec'", XTabLayout.class);
    target.base_viewpager = Utils.findRequiredViewAsType(source, R.id.base_viewpager, "field 'base_viewpager'", AutoHeightViewPager.class);
    target.tv_center_title = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tv_center_title'", TextView.class);
    // The description string only feeds the exception thrown when the id is absent. tv_toupiao
    // needs both a field and a handler, so it is found once and then cast separately.
    View view = Utils.findRequiredView(source, R.id.tv_toupiao, "field 'tv_toupiao' and method 'toupiao'");
    target.tv_toupiao = Utils.castView(view, R.id.tv_toupiao, "field 'tv_toupiao'", TextView.class);
    tvToupiaoView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // dispatched, so a rapid double tap calls toupiao once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toupiao(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tv_bianhao'", TextView.class);
    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
    target.civ_user_head = Utils.findRequiredViewAsType(source, R.id.civ_user_head, "field 'civ_user_head'", CircleImageView.class);
    target.sle_vote = Utils.findRequiredViewAsType(source, R.id.sle_vote, "field 'sle_vote'", ScrollViewExtend.class);
    target.ll_beijin = Utils.findRequiredViewAsType(source, R.id.ll_beijin, "field 'll_beijin'", LinearLayout.class);
    // ib_left has no field on the target, so ibLeftView is the only reference that unbind can use
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.ib_left, "method 'back'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_base_right, "method 'share'");
    ivBaseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_tablayout = null;
    target.base_tablayout_sec = null;
    target.base_viewpager = null;
    target.tv_center_title = null;
    target.tv_toupiao = null;
    target.tv_name = null;
    target.tv_bianhao = null;
    target.tv_group = null;
    target.civ_user_head = null;
    target.sle_vote = null;
    target.ll_beijin = null;

    // Detaching the listeners drops the anonymous classes' captured target, so these views stop
    // holding the activity reachable.
    tvToupiaoView.setOnClickListener(null);
    tvToupiaoView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    ivBaseRightView.setOnClickListener(null);
    ivBaseRightView = null;
  }
}
