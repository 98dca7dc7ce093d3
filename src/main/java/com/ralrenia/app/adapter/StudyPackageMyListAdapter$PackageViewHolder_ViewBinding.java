/*
 * Fills the four view fields of a StudyPackageMyListAdapter.PackageViewHolder from its inflated
 * row, and nulls them again later. The constructor does all the lookups at once, and unbind undoes
 * them.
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
 * View binding for PackageViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_study_package_my or has a different view type.
 */
public class StudyPackageMyListAdapter$PackageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Unbind sets it to null, which is how a second unbind is detected.
   */
  private StudyPackageMyListAdapter.PackageViewHolder target;

  public StudyPackageMyListAdapter$PackageViewHolder_ViewBinding(StudyPackageMyListAdapter.PackageViewHolder target, View source) {
    this.target = target;

    // The quoted string only labels the field in the failure message. Lookups run in field order,
    // so the first failing lookup ends the constructor and leaves the later fields unset.
    target.ll_package_root = Utils.findRequiredViewAsType(source, R.id.ll_package_root, "field 'll_package_root'", LinearLayout.class);
    target.iv_package_image = Utils.findRequiredViewAsType(source, R.id.iv_package_image, "field 'iv_package_image'", ImageView.class);
    target.tv_package_name = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tv_package_name'", TextView.class);
    target.tv_package_look = Utils.findRequiredViewAsType(source, R.id.tv_package_look, "field 'tv_package_look'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyPackageMyListAdapter.PackageViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_package_root = null;
    target.iv_package_image = null;
    target.tv_package_name = null;
    target.tv_package_look = null;
  }
}
