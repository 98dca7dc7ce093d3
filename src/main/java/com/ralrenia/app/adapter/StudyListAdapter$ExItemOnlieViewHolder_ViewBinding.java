/*
 * Binds the fourteen views of a StudyListAdapter row holder. The constructor looks up each view by
 * id in the source row, checks its type and stores it in the matching holder field, and unbind
 * sets every field back to null. ButterKnife.bind in the holder's constructor creates this
 * binding, so the fields are filled before the adapter's onBindViewHolder reads them.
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

public class StudyListAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, and that null is how a later call sees the
   * binding is already cleared.
   */
  private StudyListAdapter.ExItemOnlieViewHolder target;

  public StudyListAdapter$ExItemOnlieViewHolder_ViewBinding(StudyListAdapter.ExItemOnlieViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is of another class;
    // the quoted field name appears in that error message.
    target.iv_video_image = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'iv_video_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pl_num = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tv_pl_num'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_mianfei = Utils.findRequiredViewAsType(source, R.id.tv_mianfei, "field 'tv_mianfei'", TextView.class);
    target.tv_xianshi = Utils.findRequiredViewAsType(source, R.id.tv_xianshi, "field 'tv_xianshi'", TextView.class);
    target.tv_sj_price_yuan = Utils.findRequiredViewAsType(source, R.id.tv_sj_price_yuan, "field 'tv_sj_price_yuan'", TextView.class);
    target.tv_sj_price_fen = Utils.findRequiredViewAsType(source, R.id.tv_sj_price_fen, "field 'tv_sj_price_fen'", TextView.class);
    target.tv_yh_price = Utils.findRequiredViewAsType(source, R.id.tv_yh_price, "field 'tv_yh_price'", TextView.class);
    target.tv_study_stu = Utils.findRequiredViewAsType(source, R.id.tv_study_stu, "field 'tv_study_stu'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_shoufei = Utils.findRequiredViewAsType(source, R.id.ll_shoufei, "field 'll_shoufei'", LinearLayout.class);
    target.rl_yuanjia = Utils.findRequiredViewAsType(source, R.id.rl_yuanjia, "field 'rl_yuanjia'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudyListAdapter.ExItemOnlieViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.iv_video_image = null;
    target.tv_title = null;
    target.tv_pl_num = null;
    target.tv_look_num = null;
    target.tv_like_num = null;
    target.tv_mianfei = null;
    target.tv_xianshi = null;
    target.tv_sj_price_yuan = null;
    target.tv_sj_price_fen = null;
    target.tv_yh_price = null;
    target.tv_study_stu = null;
    target.ll_root = null;
    target.ll_shoufei = null;
    target.rl_yuanjia = null;
  }
}
