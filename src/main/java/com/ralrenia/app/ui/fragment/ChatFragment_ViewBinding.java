/*
 * Binds ChatFragment's views and click handlers to an inflated layout and later releases them. The
 * constructor looks up each required view by id, casts it into the target's field, and wires three
 * click listeners to exRelease, goGuanZhu and seach; the clicked views are kept so unbind can
 * detach their listeners. unbind can run only once: it clears the target reference first, so a
 * second call throws.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  private View viewExRelease;

  private View viewGoGuanZhu;

  private View viewSeach;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, so a layout
    // lacking any of these views cannot be bound.
    view = Utils.findRequiredView(source, R.id.iv_chat_ex_release, "field 'iv_chat_ex_release' and method 'exRelease'");
    target.iv_chat_ex_release = Utils.castView(view, R.id.iv_chat_ex_release, "field 'iv_chat_ex_release'", ImageView.class);
    viewExRelease = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap launches one handler
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exRelease(p0);
      }
    });
    target.base_tablayout = Utils.findRequiredViewAsType(source, R.id.base_tablayout, "field 'base_tablayout'", XTabLayout.class);
    target.base_viewpager = Utils.findRequiredViewAsType(source, R.id.base_viewpager, "field 'base_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'goGuanZhu'");
    target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", TextView.class);
    viewGoGuanZhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGuanZhu(p0);
      }
    });
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // Only the click is bound here; ChatFragment has no field for the search icon.
    view = Utils.findRequiredView(source, R.id.iv_base_right_seach, "method 'seach'");
    viewSeach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seach(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_chat_ex_release = null;
    target.base_tablayout = null;
    target.base_viewpager = null;
    target.tv_go = null;
    target.ll_root = null;

    // Listeners are removed from the stored views so they no longer reach the fragment after
    // unbinding.
    viewExRelease.setOnClickListener(null);
    viewExRelease = null;
    viewGoGuanZhu.setOnClickListener(null);
    viewGoGuanZhu = null;
    viewSeach.setOnClickListener(null);
    viewSeach = null;
  }
}
