/*
 * Assigns the five views of a person row to the holder's fields when the holder is built, and
 * nulls them all on unbind so the holder no longer keeps the row layout alive.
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
 * View binding for PersonViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_select_person or has a different view type.
 */
public class SelectPersonListAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it as the guard against clearing twice.
   */
  private SelectPersonListAdapter.PersonViewHolder target;

  public SelectPersonListAdapter$PersonViewHolder_ViewBinding(SelectPersonListAdapter.PersonViewHolder target, View source) {
    this.target = target;

    // Fields are assigned directly, so PersonViewHolder must keep them non-private, and renaming
    // one means changing it here too.
    target.ll_person_root = Utils.findRequiredViewAsType(source, R.id.ll_person_root, "field 'll_person_root'", LinearLayout.class);
    target.iv_person_head = Utils.findRequiredViewAsType(source, R.id.iv_person_head, "field 'iv_person_head'", ImageView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
    target.tv_person_time = Utils.findRequiredViewAsType(source, R.id.tv_person_time, "field 'tv_person_time'", TextView.class);
    target.tv_person_status = Utils.findRequiredViewAsType(source, R.id.tv_person_status, "field 'tv_person_status'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPersonListAdapter.PersonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, with the local copy used to null them, so a repeat
    // call hits the guard above.
    this.target = null;

    target.ll_person_root = null;
    target.iv_person_head = null;
    target.tv_person_name = null;
    target.tv_person_time = null;
    target.tv_person_status = null;
  }
}
