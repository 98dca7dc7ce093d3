/*
 * Binds the eleven views of a StudyPackageListAdapter row holder. The constructor finds each view
 * by id in the row, checks its type and assigns it to the matching holder field, and unbind sets
 * every field back to null. ButterKnife.bind in the holder's constructor creates this binding, so
 * the fields are ready before the adapter binds data.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class StudyPackageListAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, and that null is what detects a repeated
   * unbind.
   */
  private StudyPackageListAdapter.ExItemOnlieViewHolder target;

  public StudyPackageListAdapter$ExItemOnlieViewHolder_ViewBinding(StudyPackageListAdapter.ExItemOnlieViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is of another class, and the
    // message names the field.
    target.iv_video_image = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'iv_video_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_pl_num = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tv_pl_num'", TextView.class);
    target.tv_xianshi = Utils.findRequiredViewAsType(source, R.id.tv_xianshi, "field 'tv_xianshi'", TextView.class);
    target.tv_sj_price_yuan = Utils.findRequiredViewAsType(source, R.id.tv_sj_price_yuan, "field 'tv_sj_price_yuan'", TextView.class);
    target.tv_sj_price_fen = Utils.findRequiredViewAsType(source, R.id.tv_sj_price_fen, "field 'tv_sj_price_fen'", TextView.class);
    target.tv_yh_price = Utils.findRequiredViewAsType(source, R.id.tv_yh_price, "field 'tv_yh_price'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // rl_xianshi is the container the adapter shows or hides by the item's discount flag.
    target.rl_xianshi = Utils.findRequiredViewAsType(source, R.id.rl_xianshi, "field 'rl_xianshi'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudyPackageListAdapter.ExItemOnlieViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row's views.
    target.iv_video_image = null;
    target.tv_title = null;
    target.tv_look_num = null;
    target.tv_like_num = null;
    target.tv_pl_num = null;
    target.tv_xianshi = null;
    target.tv_sj_price_yuan = null;
    target.tv_sj_price_fen = null;
    target.tv_yh_price = null;
    target.ll_root = null;
    target.rl_xianshi = null;
  }
}
