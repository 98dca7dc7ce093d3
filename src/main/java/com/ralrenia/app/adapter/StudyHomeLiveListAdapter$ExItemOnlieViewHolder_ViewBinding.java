/*
 * Attaches the seven views of a live-course row to ExItemOnlieViewHolder when the holder is built,
 * and releases them on unbind so the holder has no references into the row layout.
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
 * View binding for ExItemOnlieViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_home_live or has a different view type.
 */
public class StudyHomeLiveListAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while non-null the bindings are active.
   */
  private StudyHomeLiveListAdapter.ExItemOnlieViewHolder target;

  public StudyHomeLiveListAdapter$ExItemOnlieViewHolder_ViewBinding(StudyHomeLiveListAdapter.ExItemOnlieViewHolder target, View source) {
    this.target = target;

    // Written straight into the holder's fields, so those fields must stay non-private.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.iv_video_image = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'iv_video_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_study_stu = Utils.findRequiredViewAsType(source, R.id.tv_study_stu, "field 'tv_study_stu'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    // tv_mianfei and tv_sj_price are both required, even though the adapter shows only one of them
    // per row by toggling visibility.
    target.tv_mianfei = Utils.findRequiredViewAsType(source, R.id.tv_mianfei, "field 'tv_mianfei'", TextView.class);
    target.tv_sj_price = Utils.findRequiredViewAsType(source, R.id.tv_sj_price, "field 'tv_sj_price'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyHomeLiveListAdapter.ExItemOnlieViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail fast at the guard above.
    this.target = null;

    target.ll_root = null;
    target.iv_video_image = null;
    target.tv_title = null;
    target.tv_study_stu = null;
    target.tv_look_num = null;
    target.tv_mianfei = null;
    target.tv_sj_price = null;
  }
}
