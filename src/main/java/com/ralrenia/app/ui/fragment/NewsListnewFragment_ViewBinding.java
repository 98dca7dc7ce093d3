/*
 * Binds the fragment's annotated view fields from the inflated layout and later releases them. The
 * constructor looks up each id as a required view of the declared type, and unbind nulls those
 * fields and the target, so calling unbind a second time throws IllegalStateException.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.ralrenia.app.view.SubListView;

public class NewsListnewFragment_ViewBinding implements Unbinder {
  private NewsListnewFragment target;

  public NewsListnewFragment_ViewBinding(NewsListnewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.sv_newslist = Utils.findRequiredViewAsType(source, R.id.sv_newslist, "field 'sv_newslist'", ScrollView.class);
    target.rv_template = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rv_template'", SubListView.class);
    target.rl_template_notext = Utils.findRequiredViewAsType(source, R.id.rl_template_notext, "field 'rl_template_notext'", RelativeLayout.class);
    target.ll_bottom_line = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'll_bottom_line'", LinearLayout.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListnewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_newslist = null;
    target.rv_template = null;
    target.rl_template_notext = null;
    target.ll_bottom_line = null;
    target.tv_tishi = null;
  }
}
