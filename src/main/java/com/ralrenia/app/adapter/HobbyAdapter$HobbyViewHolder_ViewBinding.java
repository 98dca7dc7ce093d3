/*
 * Looks up the tag background and tag text views inside a hobby item's view and stores them in the
 * matching fields of a HobbyAdapter.HobbyViewHolder. unbind later sets those fields back to null.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class HobbyAdapter$HobbyViewHolder_ViewBinding implements Unbinder {
  private HobbyAdapter.HobbyViewHolder target;

  public HobbyAdapter$HobbyViewHolder_ViewBinding(HobbyAdapter.HobbyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view is of another
    // class. The quoted field name is only used in that error message.
    target.rl_tag_bg = Utils.findRequiredViewAsType(source, R.id.rl_tag_bg, "field 'rl_tag_bg'", RelativeLayout.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    HobbyAdapter.HobbyViewHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind call throws and each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tag_bg = null;
    target.tv_tag = null;
  }
}
