/*
 * Finds the five views of a VoteListAdapter.VoteViewHolder in its row, including the separate vote
 * button, and clears them on unbind.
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
 * View binding for VoteViewHolder, created through ButterKnife.bind. Each lookup throws if its id is missing from item_vote_list or has a different view type.
 */
public class VoteListAdapter$VoteViewHolder_ViewBinding implements Unbinder {
  /**
   * Only unbind resets this, and after that the binding cannot be unbound again.
   */
  private VoteListAdapter.VoteViewHolder target;

  public VoteListAdapter$VoteViewHolder_ViewBinding(VoteListAdapter.VoteViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its view cannot be bound, so the fields after a failing one stay
    // unset. The quoted label goes into the error message.
    target.ll_vote_root = Utils.findRequiredViewAsType(source, R.id.ll_vote_root, "field 'll_vote_root'", LinearLayout.class);
    target.iv_vote_image = Utils.findRequiredViewAsType(source, R.id.iv_vote_image, "field 'iv_vote_image'", ImageView.class);
    target.tv_vote_name = Utils.findRequiredViewAsType(source, R.id.tv_vote_name, "field 'tv_vote_name'", TextView.class);
    target.tv_vote_num = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tv_vote_num'", TextView.class);
    // The vote button has its own field because the adapter gives it a listener separate from the
    // row's.
    target.tv_vote_button = Utils.findRequiredViewAsType(source, R.id.tv_vote_button, "field 'tv_vote_button'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteListAdapter.VoteViewHolder target = this.target;
    // Guards against a double unbind and is checked before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_vote_root = null;
    target.iv_vote_image = null;
    target.tv_vote_name = null;
    target.tv_vote_num = null;
    target.tv_vote_button = null;
  }
}
