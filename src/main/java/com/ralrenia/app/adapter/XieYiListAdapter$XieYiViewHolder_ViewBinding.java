package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * View binding for XieYiViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_xieyi_list or has a different view type.
 */
public class XieYiListAdapter$XieYiViewHolder_ViewBinding implements Unbinder {
  private XieYiListAdapter.XieYiViewHolder target;

  public XieYiListAdapter$XieYiViewHolder_ViewBinding(XieYiListAdapter.XieYiViewHolder target, View source) {
    this.target = target;

    target.ll_xieyi_root = Utils.findRequiredViewAsType(source, R.id.ll_xieyi_root, "field 'll_xieyi_root'", LinearLayout.class);
    target.tv_xieyi_title = Utils.findRequiredViewAsType(source, R.id.tv_xieyi_title, "field 'tv_xieyi_title'", TextView.class);
  }

  @Override
  public void unbind() {
    XieYiListAdapter.XieYiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_xieyi_root = null;
    target.tv_xieyi_title = null;
  }
}
