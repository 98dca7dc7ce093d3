/*
 * Binds the view fields of ZhuanFangAdapter's item holder to the views in one inflated row, and
 * later clears them. ButterKnife.bind in the holder's constructor creates this binder, and its
 * constructor looks up each id inside source and stores the view in the matching holder field.
 * unbind reverses that and may run only once per binder.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ZhuanFangAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binder fills. unbind sets it to null, which marks the binder as
   * already cleared.
   */
  private ZhuanFangAdapter.ExItemOnlieViewHolder target;

  /**
   * Each lookup is required: findRequiredViewAsType throws if source has no view with that id or
   * the view is not of the given class, and the message names the field. So all fourteen ids must
   * exist in the row layout.
   */
  public ZhuanFangAdapter$ExItemOnlieViewHolder_ViewBinding(
      ZhuanFangAdapter.ExItemOnlieViewHolder target, View source) {
    this.target = target;

    target.tv_shoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_image_one = Utils.findRequiredViewAsType(source, R.id.iv_image_one, "field 'iv_image_one'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_noclick = Utils.findRequiredViewAsType(source, R.id.ll_noclick, "field 'll_noclick'", LinearLayout.class);
    target.ll_click = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'll_click'", LinearLayout.class);
    target.tv_praises = Utils.findRequiredViewAsType(source, R.id.tv_praises, "field 'tv_praises'", TextView.class);
    target.tv_favorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tv_favorite'", TextView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
    target.tv_pl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tv_pl'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and then clearing target first makes a second unbind call fail with
    // IllegalStateException rather than quietly clearing again.
    ZhuanFangAdapter.ExItemOnlieViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shoucang = null;
    target.tv_share = null;
    target.tv_dianzan = null;
    target.tv_msg = null;
    target.tv_title = null;
    target.iv_image_one = null;
    target.iv_icon = null;
    target.ll_root = null;
    target.ll_noclick = null;
    target.ll_click = null;
    target.tv_praises = null;
    target.tv_favorite = null;
    target.tv_view = null;
    target.tv_pl = null;
  }
}
