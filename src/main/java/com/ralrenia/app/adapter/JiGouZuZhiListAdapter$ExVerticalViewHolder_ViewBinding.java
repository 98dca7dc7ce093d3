/*
 * Binds the position label and the nested list of a JiGouZuZhiListAdapter row to
 * ExVerticalViewHolder, and unbind clears them. Both ids must exist under source with the shown
 * types or the constructor throws, and unbind throws if called a second time.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class JiGouZuZhiListAdapter$ExVerticalViewHolder_ViewBinding implements Unbinder {
  private JiGouZuZhiListAdapter.ExVerticalViewHolder target;

  public JiGouZuZhiListAdapter$ExVerticalViewHolder_ViewBinding(
      JiGouZuZhiListAdapter.ExVerticalViewHolder target, View source) {
    this.target = target;

    target.tv_jigou = Utils.findRequiredViewAsType(source, R.id.tv_jigou, "field 'tv_jigou'", TextView.class);
    target.rv_jigou = Utils.findRequiredViewAsType(source, R.id.rv_jigou, "field 'rv_jigou'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JiGouZuZhiListAdapter.ExVerticalViewHolder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jigou = null;
    target.rv_jigou = null;
  }
}
