/*
 * Connects the six view fields of ExhibitionAdapter.ExItemViewHolder, from the root layout to the
 * organization text, to views in an inflated row, and releases them again in unbind. The
 * constructor fills every field before returning. unbind may be called only once, because it nulls
 * the stored target that it checks first and throws IllegalStateException on a repeat.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ExhibitionAdapter$ExItemViewHolder_ViewBinding implements Unbinder {
  private ExhibitionAdapter.ExItemViewHolder target;

  public ExhibitionAdapter$ExItemViewHolder_ViewBinding(ExhibitionAdapter.ExItemViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist under its id and match the given class; otherwise the lookup fails,
    // using the quoted field name in its message.
    target.ll_ex_root = Utils.findRequiredViewAsType(source, R.id.ll_ex_root, "field 'll_ex_root'", LinearLayout.class);
    target.iv_ex_imageleft = Utils.findRequiredViewAsType(source, R.id.iv_ex_imageleft, "field 'iv_ex_imageleft'", ImageView.class);
    target.tv_ex_tittle = Utils.findRequiredViewAsType(source, R.id.tv_ex_tittle, "field 'tv_ex_tittle'", TextView.class);
    target.tv_ex_date = Utils.findRequiredViewAsType(source, R.id.tv_ex_date, "field 'tv_ex_date'", TextView.class);
    target.tv_ex_area = Utils.findRequiredViewAsType(source, R.id.tv_ex_area, "field 'tv_ex_area'", TextView.class);
    target.tv_ex_org = Utils.findRequiredViewAsType(source, R.id.tv_ex_org, "field 'tv_ex_org'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitionAdapter.ExItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ll_ex_root = null;
    target.iv_ex_imageleft = null;
    target.tv_ex_tittle = null;
    target.tv_ex_date = null;
    target.tv_ex_area = null;
    target.tv_ex_org = null;
  }
}
