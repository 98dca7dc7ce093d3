/*
 * Connects the seven views of a task row to the fields of a TaskAdapter.CommentViewHolder, and
 * later disconnects them. The constructor looks up each view by its resource id under the source
 * view and casts it to the field's type. unbind then sets every field to null and drops the
 * holder, so it can run only once per binding.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class TaskAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.CommentViewHolder target;

  public TaskAdapter$CommentViewHolder_ViewBinding(TaskAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the source view or the
    // view is not of the requested class, so the layout must contain all seven ids.
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_vip1 = Utils.findRequiredViewAsType(source, R.id.tv_vip1, "field 'tv_vip1'", TextView.class);
    target.tv_vip2 = Utils.findRequiredViewAsType(source, R.id.tv_vip2, "field 'tv_vip2'", TextView.class);
    target.tv_vip3 = Utils.findRequiredViewAsType(source, R.id.tv_vip3, "field 'tv_vip3'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskAdapter.CommentViewHolder target = this.target;
    // target was set to null by the first unbind, so a second call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_vip = null;
    target.tv_vip = null;
    target.tv_jifen = null;
    target.tv_vip1 = null;
    target.tv_vip2 = null;
    target.tv_vip3 = null;
    target.tv_status = null;
  }
}
