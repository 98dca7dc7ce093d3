/*
 * Connects TuiJieViewHolder's four view fields to an inflated recommended-course row and clears
 * them on unbind; the lookups run once, when the holder is created.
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
 * View binding for TuiJieViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_live_tuijie or has a different view type.
 */
public class LiveTuiJieListAdapter$TuiJieViewHolder_ViewBinding implements Unbinder {
  private LiveTuiJieListAdapter.TuiJieViewHolder target;

  /**
   * Each lookup finds the id under source and casts the view to the field's declared type; the
   * quoted name identifies the field in the error text.
   */
  public LiveTuiJieListAdapter$TuiJieViewHolder_ViewBinding(LiveTuiJieListAdapter.TuiJieViewHolder target, View source) {
    this.target = target;

    target.ll_tuijie_root = Utils.findRequiredViewAsType(source, R.id.ll_tuijie_root, "field 'll_tuijie_root'", LinearLayout.class);
    target.iv_tuijie_image = Utils.findRequiredViewAsType(source, R.id.iv_tuijie_image, "field 'iv_tuijie_image'", ImageView.class);
    target.tv_tuijie_name = Utils.findRequiredViewAsType(source, R.id.tv_tuijie_name, "field 'tv_tuijie_name'", TextView.class);
    target.tv_tuijie_look = Utils.findRequiredViewAsType(source, R.id.tv_tuijie_look, "field 'tv_tuijie_look'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTuiJieListAdapter.TuiJieViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws rather than
    // acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tuijie_root = null;
    target.iv_tuijie_image = null;
    target.tv_tuijie_name = null;
    target.tv_tuijie_look = null;
  }
}
