/*
 * Wires a lesson row's five views into StudyViewHolder when the holder is created, and sets them
 * to null again on unbind.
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
 * View binding for StudyViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_select_study or has a different view type.
 */
public class SelectStudyListAdapter$StudyViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; a null here means the fields were already cleared.
   */
  private SelectStudyListAdapter.StudyViewHolder target;

  public SelectStudyListAdapter$StudyViewHolder_ViewBinding(SelectStudyListAdapter.StudyViewHolder target, View source) {
    this.target = target;

    // Written directly into the holder's package-private fields, which is why they carry no
    // private modifier.
    target.ll_study_root = Utils.findRequiredViewAsType(source, R.id.ll_study_root, "field 'll_study_root'", LinearLayout.class);
    target.iv_study_image = Utils.findRequiredViewAsType(source, R.id.iv_study_image, "field 'iv_study_image'", ImageView.class);
    target.tv_study_name = Utils.findRequiredViewAsType(source, R.id.tv_study_name, "field 'tv_study_name'", TextView.class);
    // The two status labels are separate click targets in the adapter, so each needs its own id in
    // the layout.
    target.tv_study_daipigai = Utils.findRequiredViewAsType(source, R.id.tv_study_daipigai, "field 'tv_study_daipigai'", TextView.class);
    target.tv_study_yipigai = Utils.findRequiredViewAsType(source, R.id.tv_study_yipigai, "field 'tv_study_yipigai'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectStudyListAdapter.StudyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call throws instead of nulling the fields twice.
    this.target = null;

    target.ll_study_root = null;
    target.iv_study_image = null;
    target.tv_study_name = null;
    target.tv_study_daipigai = null;
    target.tv_study_yipigai = null;
  }
}
