/*
 * Binds the tv_tag TextView of ArtistHorizontialAdapter.StrViewHolder by id. unbind clears it, and
 * a second unbind throws IllegalStateException.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ArtistHorizontialAdapter$StrViewHolder_ViewBinding implements Unbinder {
  private ArtistHorizontialAdapter.StrViewHolder target;

  @UiThread
  public ArtistHorizontialAdapter$StrViewHolder_ViewBinding(
      ArtistHorizontialAdapter.StrViewHolder target, View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistHorizontialAdapter.StrViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
