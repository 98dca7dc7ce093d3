/*
 * Wires MainTabNActivity's tab container, radio group and three tab buttons to views found by id,
 * and unbind releases them. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set. The two-argument form searches any root it is given. A
 * missing view, or one of the wrong type, makes the lookup throw.
 */
package com.ralrenia.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class MainTabNActivity_ViewBinding implements Unbinder {
  private MainTabNActivity target;

  public MainTabNActivity_ViewBinding(MainTabNActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainTabNActivity_ViewBinding(MainTabNActivity target, View source) {
    this.target = target;

    target.fl_tab_content = Utils.findRequiredViewAsType(source, R.id.fl_tab_content, "field 'fl_tab_content'", FrameLayout.class);
    target.rg_tab_radio = Utils.findRequiredViewAsType(source, R.id.rg_tab_radio, "field 'rg_tab_radio'", RadioGroup.class);
    target.rb_tab_home = Utils.findRequiredViewAsType(source, R.id.rb_tab_home, "field 'rb_tab_home'", RadioButton.class);
    target.rb_tab_chat = Utils.findRequiredViewAsType(source, R.id.rb_tab_chat, "field 'rb_tab_chat'", RadioButton.class);
    target.rb_tab_mine = Utils.findRequiredViewAsType(source, R.id.rb_tab_mine, "field 'rb_tab_mine'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainTabNActivity target = this.target;
    // A second unbind call fails here, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_tab_content = null;
    target.rg_tab_radio = null;
    target.rb_tab_home = null;
    target.rb_tab_chat = null;
    target.rb_tab_mine = null;
  }
}
