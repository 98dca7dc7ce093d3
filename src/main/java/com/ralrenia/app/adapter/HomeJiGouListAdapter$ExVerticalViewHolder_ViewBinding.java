/*
 * Fills the six view fields of HomeJiGouListAdapter.ExVerticalViewHolder from an inflated row and
 * releases them again. The constructor resolves each id under source with a type check and stores
 * the view in the holder. unbind clears the holder reference and then every field, and throws if
 * it is called a second time.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HomeJiGouListAdapter$ExVerticalViewHolder_ViewBinding implements Unbinder {
  private HomeJiGouListAdapter.ExVerticalViewHolder target;

  public HomeJiGouListAdapter$ExVerticalViewHolder_ViewBinding(
      HomeJiGouListAdapter.ExVerticalViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, with the field named in the
    // message.
    target.ll_ex_root = Utils.findRequiredViewAsType(source, R.id.ll_ex_root, "field 'll_ex_root'", LinearLayout.class);
    target.iv_touxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'iv_touxiang'", ImageView.class);
    target.tv_fensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tv_fensi'", TextView.class);
    target.tv_liebie = Utils.findRequiredViewAsType(source, R.id.tv_liebie, "field 'tv_liebie'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeJiGouListAdapter.ExVerticalViewHolder target = this.target;
    // The cleared target marks a binding already used, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_ex_root = null;
    target.iv_touxiang = null;
    target.tv_fensi = null;
    target.tv_liebie = null;
    target.tv_name = null;
    target.tv_guanzhu = null;
  }
}
