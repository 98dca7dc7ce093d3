/*
 * Connects StudyViewHolder's five view fields, including the pin mark, to an inflated my-course
 * row and clears them on unbind.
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
 * View binding for StudyViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_my_study or has a different view type.
 */
public class MyStudyItemAdapter$StudyViewHolder_ViewBinding implements Unbinder {
  private MyStudyItemAdapter.StudyViewHolder target;

  /**
   * Each lookup finds the id under source and casts the view to the field's declared type; the
   * quoted name labels the field in any error.
   */
  public MyStudyItemAdapter$StudyViewHolder_ViewBinding(MyStudyItemAdapter.StudyViewHolder target, View source) {
    this.target = target;

    // The root row is bound here so the adapter can attach both the tap handler and the long-press
    // handler to it.
    target.ll_study_root = Utils.findRequiredViewAsType(source, R.id.ll_study_root, "field 'll_study_root'", LinearLayout.class);
    target.iv_study_image = Utils.findRequiredViewAsType(source, R.id.iv_study_image, "field 'iv_study_image'", ImageView.class);
    target.tv_study_name = Utils.findRequiredViewAsType(source, R.id.tv_study_name, "field 'tv_study_name'", TextView.class);
    target.tv_study_look = Utils.findRequiredViewAsType(source, R.id.tv_study_look, "field 'tv_study_look'", TextView.class);
    target.tv_study_top = Utils.findRequiredViewAsType(source, R.id.tv_study_top, "field 'tv_study_top'", TextView.class);
  }

  @Override
  public void unbind() {
    MyStudyItemAdapter.StudyViewHolder target = this.target;
    // target is cleared before the fields, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_study_root = null;
    target.iv_study_image = null;
    target.tv_study_name = null;
    target.tv_study_look = null;
    target.tv_study_top = null;
  }
}
