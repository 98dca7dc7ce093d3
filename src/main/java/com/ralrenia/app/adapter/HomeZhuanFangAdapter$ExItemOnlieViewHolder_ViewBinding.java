/*
 * Fills the seven view fields of an interview row holder from its inflated layout. On unbind it
 * drops those references and its own reference to the holder.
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
 * View binding for ExItemOnlieViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_home_zhuanfang or has a different view type.
 */
public class HomeZhuanFangAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * released.
   */
  private HomeZhuanFangAdapter.ExItemOnlieViewHolder target;

  public HomeZhuanFangAdapter$ExItemOnlieViewHolder_ViewBinding(HomeZhuanFangAdapter.ExItemOnlieViewHolder target, View source) {
    this.target = target;

    // Lookups run in the order written. The first missing or mistyped view throws, and the fields
    // after it stay unset.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_pl_num = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tv_pl_num'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is kept in a local before the field is cleared. This call can still null each
    // view, while a repeated call finds null and throws IllegalStateException.
    HomeZhuanFangAdapter.ExItemOnlieViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the holder's views are null, and binding data into it would throw
    // NullPointerException.
    target.ll_root = null;
    target.iv_image = null;
    target.iv_video = null;
    target.tv_title = null;
    target.tv_des = null;
    target.tv_like_num = null;
    target.tv_pl_num = null;
  }
}
