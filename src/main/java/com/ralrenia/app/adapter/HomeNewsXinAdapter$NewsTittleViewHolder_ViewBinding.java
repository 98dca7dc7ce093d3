/*
 * Binds the single title TextView of a heading row to NewsTittleViewHolder.tv_tittle and clears it
 * on unbind.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeNewsXinAdapter$NewsTittleViewHolder_ViewBinding implements Unbinder {
  private HomeNewsXinAdapter.NewsTittleViewHolder target;

  public HomeNewsXinAdapter$NewsTittleViewHolder_ViewBinding(
      HomeNewsXinAdapter.NewsTittleViewHolder target, View source) {
    this.target = target;

    // Required: a heading layout without tv_tittle fails at this lookup.
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tv_tittle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewsXinAdapter.NewsTittleViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise find no holder to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tittle = null;
  }
}
