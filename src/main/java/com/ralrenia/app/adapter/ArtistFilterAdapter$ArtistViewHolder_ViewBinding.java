/*
 * Binds the row container, the avatar, the name, the three tag TextViews and the fan-count
 * TextView of ArtistFilterAdapter.ArtistViewHolder by id. unbind nulls them again. ButterKnife's
 * findRequiredViewAsType makes binding fail fast when the layout lacks an id or has a view of the
 * wrong class.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ArtistFilterAdapter$ArtistViewHolder_ViewBinding implements Unbinder {
  private ArtistFilterAdapter.ArtistViewHolder target;

  @UiThread
  public ArtistFilterAdapter$ArtistViewHolder_ViewBinding(ArtistFilterAdapter.ArtistViewHolder target,
      View source) {
    this.target = target;

    // The adapter reads only ll_root, iv_artist_head, tv_artist_name and tv_artist_fans, but the
    // three tag views are required too, so the layout must still contain them.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.iv_artist_head = Utils.findRequiredViewAsType(source, R.id.iv_artist_head, "field 'iv_artist_head'", ImageView.class);
    target.tv_artist_name = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tv_artist_name'", TextView.class);
    target.tv_artist_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_artist_tag1, "field 'tv_artist_tag1'", TextView.class);
    target.tv_artist_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_artist_tag2, "field 'tv_artist_tag2'", TextView.class);
    target.tv_artist_tag3 = Utils.findRequiredViewAsType(source, R.id.tv_artist_tag3, "field 'tv_artist_tag3'", TextView.class);
    target.tv_artist_fans = Utils.findRequiredViewAsType(source, R.id.tv_artist_fans, "field 'tv_artist_fans'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistFilterAdapter.ArtistViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw instead of quietly clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.iv_artist_head = null;
    target.tv_artist_name = null;
    target.tv_artist_tag1 = null;
    target.tv_artist_tag2 = null;
    target.tv_artist_tag3 = null;
    target.tv_artist_fans = null;
  }
}
