/*
 * Binds the one banner view of a banner row into ChatAdapter.NewsBannerViewHolder and clears it on
 * unbind, in the same one-shot way as the image-row binding.
 */
package com.ralrenia.app.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.ralrenia.app.view.banner.MZBannerView;

public class ChatAdapter$NewsBannerViewHolder_ViewBinding implements Unbinder {

  private ChatAdapter.NewsBannerViewHolder target;

  public ChatAdapter$NewsBannerViewHolder_ViewBinding(ChatAdapter.NewsBannerViewHolder target,
      View source) {
    this.target = target;

    target.mz_base_banner = Utils
        .findRequiredViewAsType(source, R.id.mz_base_banner, "field 'mz_base_banner'",
            MZBannerView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.NewsBannerViewHolder target = this.target;
    // A repeat unbind sees target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mz_base_banner = null;
  }
}
