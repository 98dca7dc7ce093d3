/*
 * Connects a SysNewsAdapter.SysNewsViewHolder to its row views. The constructor is reached through
 * the holder's ButterKnife.bind call and fills the root layout, title and date fields; unbind sets
 * them back to null.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class SysNewsAdapter$SysNewsViewHolder_ViewBinding implements Unbinder {
  private SysNewsAdapter.SysNewsViewHolder target;

  public SysNewsAdapter$SysNewsViewHolder_ViewBinding(SysNewsAdapter.SysNewsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the item_sysnews row lacks the id or holds a view of another class.
    target.ll_sysnews_root = Utils.findRequiredViewAsType(source, R.id.ll_sysnews_root, "field 'll_sysnews_root'", LinearLayout.class);
    target.tv_sysnews_title = Utils.findRequiredViewAsType(source, R.id.tv_sysnews_title, "field 'tv_sysnews_title'", TextView.class);
    target.tv_sysnews_creatat = Utils.findRequiredViewAsType(source, R.id.tv_sysnews_creatat, "field 'tv_sysnews_creatat'", TextView.class);
  }

  @Override
  public void unbind() {
    SysNewsAdapter.SysNewsViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_sysnews_root = null;
    target.tv_sysnews_title = null;
    target.tv_sysnews_creatat = null;
  }
}
