/*
 * Assigns the five views of a ZuoPingViewHolder in the exhibition-works list from its row and
 * nulls them on unbind.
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
 * View binding for ZuoPingViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_zhanlan_add_zuoping or has a different view type.
 */
public class ZhanLanZuoPingAdapter$ZuoPingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which marks the binding as
   * cleared.
   */
  private ZhanLanZuoPingAdapter.ZuoPingViewHolder target;

  public ZhanLanZuoPingAdapter$ZuoPingViewHolder_ViewBinding(ZhanLanZuoPingAdapter.ZuoPingViewHolder target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a layout mismatch reports which view failed;
    // a throw stops the assignments that follow.
    target.ll_zl_root = Utils.findRequiredViewAsType(source, R.id.ll_zl_root, "field 'll_zl_root'", LinearLayout.class);
    target.iv_zl_image = Utils.findRequiredViewAsType(source, R.id.iv_zl_image, "field 'iv_zl_image'", ImageView.class);
    target.tv_zl_name = Utils.findRequiredViewAsType(source, R.id.tv_zl_name, "field 'tv_zl_name'", TextView.class);
    target.tv_zl_author = Utils.findRequiredViewAsType(source, R.id.tv_zl_author, "field 'tv_zl_author'", TextView.class);
    target.tv_zl_size = Utils.findRequiredViewAsType(source, R.id.tv_zl_size, "field 'tv_zl_size'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhanLanZuoPingAdapter.ZuoPingViewHolder target = this.target;
    // Checking and clearing target first lets unbind run only once; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_zl_root = null;
    target.iv_zl_image = null;
    target.tv_zl_name = null;
    target.tv_zl_author = null;
    target.tv_zl_size = null;
  }
}
