/*
 * Looks up the three views of a TuiJieZhanLanListAdapter.ZhanLanViewHolder in its row when bound,
 * and clears them on unbind.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * View binding for ZhanLanViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_tuijie_zhanlan or has a different view type.
 */
public class TuiJieZhanLanListAdapter$ZhanLanViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null state marks a binding that has already been
   * released.
   */
  private TuiJieZhanLanListAdapter.ZhanLanViewHolder target;

  public TuiJieZhanLanListAdapter$ZhanLanViewHolder_ViewBinding(TuiJieZhanLanListAdapter.ZhanLanViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, and each throws on failure, leaving the later fields unset. The
    // quoted text only names the field in the error.
    target.ll_zhanlan_root = Utils.findRequiredViewAsType(source, R.id.ll_zhanlan_root, "field 'll_zhanlan_root'", LinearLayout.class);
    target.iv_zhanlan_image = Utils.findRequiredViewAsType(source, R.id.iv_zhanlan_image, "field 'iv_zhanlan_image'", ImageView.class);
    target.tv_zhanlan_name = Utils.findRequiredViewAsType(source, R.id.tv_zhanlan_name, "field 'tv_zhanlan_name'", TextView.class);
  }

  @Override
  public void unbind() {
    TuiJieZhanLanListAdapter.ZhanLanViewHolder target = this.target;
    // Checked before anything is cleared, so a repeated unbind throws without touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_zhanlan_root = null;
    target.iv_zhanlan_image = null;
    target.tv_zhanlan_name = null;
  }
}
