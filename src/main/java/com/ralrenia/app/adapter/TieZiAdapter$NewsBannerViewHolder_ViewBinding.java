/*
 * Binds the single banner view of TieZiAdapter.NewsBannerViewHolder. The constructor finds the
 * MZBannerView by id in the row and throws IllegalStateException if it is missing or of another
 * type. unbind clears the field once and throws on a repeat call.
 */
package com.ralrenia.app.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.ralrenia.app.view.banner.MZBannerView;

public class TieZiAdapter$NewsBannerViewHolder_ViewBinding implements Unbinder {
  private TieZiAdapter.NewsBannerViewHolder target;

  public TieZiAdapter$NewsBannerViewHolder_ViewBinding(TieZiAdapter.NewsBannerViewHolder target,
      View source) {
    this.target = target;

    target.mz_base_banner = Utils.findRequiredViewAsType(source, R.id.mz_base_banner, "field 'mz_base_banner'", MZBannerView.class);
  }

  @Override
  public void unbind() {
    TieZiAdapter.NewsBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mz_base_banner = null;
  }
}
