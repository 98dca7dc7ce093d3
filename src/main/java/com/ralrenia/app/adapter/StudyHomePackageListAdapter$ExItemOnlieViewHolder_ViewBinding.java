/*
 * Binds the ten view fields of a study package card holder to views found by ID in the card view:
 * the cover image, title, three count labels, discount text, the two parts of the price, the
 * market price and the root layout. findRequiredViewAsType fails if an ID is missing or its view
 * has another type. unbind nulls the target before the fields, so it may run only once.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class StudyHomePackageListAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; a null value here means unbind has already run.
   */
  private StudyHomePackageListAdapter.ExItemOnlieViewHolder target;

  public StudyHomePackageListAdapter$ExItemOnlieViewHolder_ViewBinding(
      StudyHomePackageListAdapter.ExItemOnlieViewHolder target, View source) {
    this.target = target;

    target.iv_video_image = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'iv_video_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_pl_num = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tv_pl_num'", TextView.class);
    target.tv_xianshi = Utils.findRequiredViewAsType(source, R.id.tv_xianshi, "field 'tv_xianshi'", TextView.class);
    target.tv_sj_price_yuan = Utils.findRequiredViewAsType(source, R.id.tv_sj_price_yuan, "field 'tv_sj_price_yuan'", TextView.class);
    target.tv_sj_price_fen = Utils.findRequiredViewAsType(source, R.id.tv_sj_price_fen, "field 'tv_sj_price_fen'", TextView.class);
    target.tv_yh_price = Utils.findRequiredViewAsType(source, R.id.tv_yh_price, "field 'tv_yh_price'", TextView.class);
    // The root layout is the view that StudyHomePackageListAdapter gives the card's click handler.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyHomePackageListAdapter.ExItemOnlieViewHolder target = this.target;
    // A repeated unbind fails here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the card's views.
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
  }
}
