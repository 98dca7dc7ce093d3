/*
 * Connects an ExhibitionHallAdapter.ExItemOnlieViewHolder to the views of one exhibition row. The
 * constructor looks up five views by id and stores them in the holder, and unbind sets them back
 * to null. The target reference is cleared at the start of unbind, which makes a second call fail.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ExhibitionHallAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  private ExhibitionHallAdapter.ExItemOnlieViewHolder target;

  public ExhibitionHallAdapter$ExItemOnlieViewHolder_ViewBinding(
      ExhibitionHallAdapter.ExItemOnlieViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the message names the quoted field. No
    // field is left null silently.
    target.ll_exhall_root = Utils.findRequiredViewAsType(source, R.id.ll_exhall_root, "field 'll_exhall_root'", LinearLayout.class);
    target.iv_online_image = Utils.findRequiredViewAsType(source, R.id.iv_online_image, "field 'iv_online_image'", ImageView.class);
    target.ll_online_tag = Utils.findRequiredViewAsType(source, R.id.ll_online_tag, "field 'll_online_tag'", LinearLayout.class);
    target.tv_online_tittle = Utils.findRequiredViewAsType(source, R.id.tv_online_tittle, "field 'tv_online_tittle'", TextView.class);
    target.tv_online_number = Utils.findRequiredViewAsType(source, R.id.tv_online_number, "field 'tv_online_number'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitionHallAdapter.ExItemOnlieViewHolder target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_exhall_root = null;
    target.iv_online_image = null;
    target.ll_online_tag = null;
    target.tv_online_tittle = null;
    target.tv_online_number = null;
  }
}
