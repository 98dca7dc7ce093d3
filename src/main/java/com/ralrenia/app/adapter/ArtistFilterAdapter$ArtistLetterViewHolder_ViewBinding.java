/*
 * Binds the single letter TextView of ArtistFilterAdapter.ArtistLetterViewHolder by id. unbind
 * clears it, and a second unbind call throws IllegalStateException.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ArtistFilterAdapter$ArtistLetterViewHolder_ViewBinding implements Unbinder {
  private ArtistFilterAdapter.ArtistLetterViewHolder target;

  @UiThread
  public ArtistFilterAdapter$ArtistLetterViewHolder_ViewBinding(
      ArtistFilterAdapter.ArtistLetterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id, or if that view is not
    // a TextView.
    target.tv_artistletter_letter = Utils.findRequiredViewAsType(source, R.id.tv_artistletter_letter, "field 'tv_artistletter_letter'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistFilterAdapter.ArtistLetterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_artistletter_letter = null;
  }
}
