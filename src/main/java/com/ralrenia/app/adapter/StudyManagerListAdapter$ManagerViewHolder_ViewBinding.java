/*
 * Binds the five views of a course-management row into ManagerViewHolder at holder creation, and
 * nulls them on unbind so the holder drops its layout references.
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
 * View binding for ManagerViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_study_manager or has a different view type.
 */
public class StudyManagerListAdapter$ManagerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; it is null afterwards, which the guard uses to reject a second
   * call.
   */
  private StudyManagerListAdapter.ManagerViewHolder target;

  public StudyManagerListAdapter$ManagerViewHolder_ViewBinding(StudyManagerListAdapter.ManagerViewHolder target, View source) {
    this.target = target;

    // Direct field writes require ManagerViewHolder's fields to stay non-private under these
    // names.
    target.ll_manager_root = Utils.findRequiredViewAsType(source, R.id.ll_manager_root, "field 'll_manager_root'", LinearLayout.class);
    target.iv_manager_image = Utils.findRequiredViewAsType(source, R.id.iv_manager_image, "field 'iv_manager_image'", ImageView.class);
    target.tv_manager_name = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tv_manager_name'", TextView.class);
    target.tv_manager_time = Utils.findRequiredViewAsType(source, R.id.tv_manager_time, "field 'tv_manager_time'", TextView.class);
    // tv_manager_status receives the review-state text that the adapter's statusText produces.
    target.tv_manager_status = Utils.findRequiredViewAsType(source, R.id.tv_manager_status, "field 'tv_manager_status'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyManagerListAdapter.ManagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy is what gets cleared below, after the guard field is already null.
    this.target = null;

    target.ll_manager_root = null;
    target.iv_manager_image = null;
    target.tv_manager_name = null;
    target.tv_manager_time = null;
    target.tv_manager_status = null;
  }
}
