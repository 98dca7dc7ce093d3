/*
 * Fills the five view fields of an OrgListAdapter.OrgViewHolder from a row view and clears them
 * again in unbind. The constructor must run first, and unbind may run only once for each binding.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.ralrenia.app.R;

public class OrgListAdapter$OrgViewHolder_ViewBinding implements Unbinder {
  private OrgListAdapter.OrgViewHolder target;

  /**
   * Finds each view by id under source and casts it to the field's type. The field name passed to
   * Utils.findRequiredViewAsType is used in the error raised when a view is missing or has another
   * type.
   */
  public OrgListAdapter$OrgViewHolder_ViewBinding(OrgListAdapter.OrgViewHolder target,
      View source) {
    this.target = target;

    target.tv_org_address = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tv_org_address'", TextView.class);
    target.iv_org_head = Utils.findRequiredViewAsType(source, R.id.iv_org_head, "field 'iv_org_head'", ImageView.class);
    target.tv_org_name = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tv_org_name'", TextView.class);
    target.tag_org_category = Utils.findRequiredViewAsType(source, R.id.tag_org_category, "field 'tag_org_category'", TagContainerLayout.class);
    target.ll_org_root = Utils.findRequiredViewAsType(source, R.id.ll_org_root, "field 'll_org_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrgListAdapter.OrgViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_org_address = null;
    target.iv_org_head = null;
    target.tv_org_name = null;
    target.tag_org_category = null;
    target.ll_org_root = null;
  }
}
