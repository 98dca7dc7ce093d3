/*
 * Binds the view fields of ArtistAdapter.ArtistViewHolder to views found by id in the item layout,
 * and clears them again on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType,
 * so a missing view or a view of another class fails with an exception that names the field.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ArtistAdapter$ArtistViewHolder_ViewBinding implements Unbinder {
  private ArtistAdapter.ArtistViewHolder target;

  @UiThread
  public ArtistAdapter$ArtistViewHolder_ViewBinding(ArtistAdapter.ArtistViewHolder target,
      View source) {
    this.target = target;

    // These lookups run once per holder, when the holder is created, so onBindViewHolder can use
    // the fields directly without searching the layout again.
    target.rl_friend_bg = Utils.findRequiredViewAsType(source, R.id.rl_friend_bg, "field 'rl_friend_bg'", RelativeLayout.class);
    target.ll_artist_root = Utils.findRequiredViewAsType(source, R.id.ll_artist_root, "field 'll_artist_root'", LinearLayout.class);
    target.iv_artist_head = Utils.findRequiredViewAsType(source, R.id.iv_artist_head, "field 'iv_artist_head'", ImageView.class);
    target.tv_artist_name = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tv_artist_name'", TextView.class);
    target.tv_artist_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_artist_tag1, "field 'tv_artist_tag1'", TextView.class);
    target.tv_artist_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_artist_tag2, "field 'tv_artist_tag2'", TextView.class);
    target.tv_artist_tag3 = Utils.findRequiredViewAsType(source, R.id.tv_artist_tag3, "field 'tv_artist_tag3'", TextView.class);
    target.tv_artist_fans = Utils.findRequiredViewAsType(source, R.id.tv_artist_fans, "field 'tv_artist_fans'", TextView.class);
    target.tv_artist_like = Utils.findRequiredViewAsType(source, R.id.tv_artist_like, "field 'tv_artist_like'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistAdapter.ArtistViewHolder target = this.target;
    // unbind may run only once: the first call nulls target and then each view field, and a second
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_friend_bg = null;
    target.ll_artist_root = null;
    target.iv_artist_head = null;
    target.tv_artist_name = null;
    target.tv_artist_tag1 = null;
    target.tv_artist_tag2 = null;
    target.tv_artist_tag3 = null;
    target.tv_artist_fans = null;
    target.tv_artist_like = null;
  }
}
