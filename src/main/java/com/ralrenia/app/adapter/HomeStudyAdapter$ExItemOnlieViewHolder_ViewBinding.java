/*
 * Connects each view in a study-list row to the matching field of its holder, and clears those
 * fields again on unbind. The constructor looks every view up by id in the inflated row. unbind
 * may run only once after that, because the second call finds target already null and throws.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeStudyAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same holder. It is nulled first in unbind, so it also serves as
   * the already-unbound flag.
   */
  private HomeStudyAdapter.ExItemOnlieViewHolder target;

  public HomeStudyAdapter$ExItemOnlieViewHolder_ViewBinding(HomeStudyAdapter.ExItemOnlieViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type. The quoted text names
    // the field in that error message.
    target.iv_video_image = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'iv_video_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_pl_num = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tv_pl_num'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_xianshi = Utils.findRequiredViewAsType(source, R.id.tv_xianshi, "field 'tv_xianshi'", TextView.class);
    target.tv_sj_price_yuan = Utils.findRequiredViewAsType(source, R.id.tv_sj_price_yuan, "field 'tv_sj_price_yuan'", TextView.class);
    target.tv_sj_price_fen = Utils.findRequiredViewAsType(source, R.id.tv_sj_price_fen, "field 'tv_sj_price_fen'", TextView.class);
    target.tv_mianfei = Utils.findRequiredViewAsType(source, R.id.tv_mianfei, "field 'tv_mianfei'", TextView.class);
    target.ll_shoufei = Utils.findRequiredViewAsType(source, R.id.ll_shoufei, "field 'll_shoufei'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeStudyAdapter.ExItemOnlieViewHolder target = this.target;
    // A second unbind reaches here with target null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_video_image = null;
    target.tv_title = null;
    target.tv_look_num = null;
    target.tv_pl_num = null;
    target.tv_like_num = null;
    target.tv_xianshi = null;
    target.tv_sj_price_yuan = null;
    target.tv_sj_price_fen = null;
    target.tv_mianfei = null;
    target.ll_shoufei = null;
    target.ll_root = null;
  }
}
