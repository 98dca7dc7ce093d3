/*
 * Links the single title TextView of a NewsTittleViewHolder to its item_base_tittle row and clears
 * it on unbind; the adapter's type 9 branch writes the entry title into it.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeNewsAdapter$NewsTittleViewHolder_ViewBinding implements Unbinder {
  private HomeNewsAdapter.NewsTittleViewHolder target;

  @UiThread
  public HomeNewsAdapter$NewsTittleViewHolder_ViewBinding(HomeNewsAdapter.NewsTittleViewHolder target,
      View source) {
    this.target = target;

    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tv_tittle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.NewsTittleViewHolder target = this.target;
    // Throws on a second unbind, since the first already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tittle = null;
  }
}
