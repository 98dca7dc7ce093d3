/*
 * Fills the four view fields of a PiGaiZYListAdapter.ExItemOnlieViewHolder from a row view and
 * nulls them in unbind. unbind may run only once after construction.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class PiGaiZYListAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  private PiGaiZYListAdapter.ExItemOnlieViewHolder target;

  /**
   * Each lookup finds the view by id under source and casts it to the field's type, naming the
   * field if the view is missing or of another type.
   */
  public PiGaiZYListAdapter$ExItemOnlieViewHolder_ViewBinding(
      PiGaiZYListAdapter.ExItemOnlieViewHolder target, View source) {
    this.target = target;

    target.iv_lager = Utils.findRequiredViewAsType(source, R.id.iv_lager, "field 'iv_lager'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_zhuanji = Utils.findRequiredViewAsType(source, R.id.tv_zhuanji, "field 'tv_zhuanji'", TextView.class);
    target.ll_bootm = Utils.findRequiredViewAsType(source, R.id.ll_bootm, "field 'll_bootm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PiGaiZYListAdapter.ExItemOnlieViewHolder target = this.target;
    // A cleared target means bindings were already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_lager = null;
    target.tv_name = null;
    target.tv_zhuanji = null;
    target.ll_bootm = null;
  }
}
