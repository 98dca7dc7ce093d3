/*
 * Stores the fragment's description TextView, found by id under the view passed in, in the
 * fragment's field; onCreateView passes its freshly inflated layout through ButterKnife.bind.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * Binds the description text of ArtistPersonDesFragment; unbind releases it.
 */
public class ArtistPersonDesFragment_ViewBinding implements Unbinder {
  private ArtistPersonDesFragment target;

  public ArtistPersonDesFragment_ViewBinding(ArtistPersonDesFragment target, View source) {
    this.target = target;

    target.tv_person_des = Utils.findRequiredViewAsType(source, R.id.tv_person_des, "field 'tv_person_des'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistPersonDesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a repeated unbind throws instead of running twice.
    this.target = null;

    target.tv_person_des = null;
  }
}
