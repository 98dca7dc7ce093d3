/*
 * Wires the seven views of an artwork card into its holder and releases them. These are the root
 * layout, image, title, comment count, favourite toggle, view count and the tv_shenghe label. Each
 * field is looked up by id in the inflated card and checked against its declared type. A layout
 * change that drops or retypes one of these views therefore throws when the holder is built.
 * unbind nulls all seven fields and clears target, so it can run only once.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ArtistWorkAdapter$ArtistViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards; the guard in unbind tests exactly
   * this.
   */
  private ArtistWorkAdapter.ArtistViewHolder target;

  public ArtistWorkAdapter$ArtistViewHolder_ViewBinding(ArtistWorkAdapter.ArtistViewHolder target,
      View source) {
    this.target = target;

    target.rl_artistwork_root = Utils.findRequiredViewAsType(source, R.id.rl_artistwork_root, "field 'rl_artistwork_root'", RelativeLayout.class);
    target.iv_artistwork_image = Utils.findRequiredViewAsType(source, R.id.iv_artistwork_image, "field 'iv_artistwork_image'", ImageView.class);
    target.tv_artistwork_name = Utils.findRequiredViewAsType(source, R.id.tv_artistwork_name, "field 'tv_artistwork_name'", TextView.class);
    target.tv_artistwork_chat = Utils.findRequiredViewAsType(source, R.id.tv_artistwork_chat, "field 'tv_artistwork_chat'", TextView.class);
    target.tv_artistwork_well = Utils.findRequiredViewAsType(source, R.id.tv_artistwork_well, "field 'tv_artistwork_well'", TextView.class);
    target.tv_useruse_eyes = Utils.findRequiredViewAsType(source, R.id.tv_useruse_eyes, "field 'tv_useruse_eyes'", TextView.class);
    target.tv_shenghe = Utils.findRequiredViewAsType(source, R.id.tv_shenghe, "field 'tv_shenghe'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistWorkAdapter.ArtistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_artistwork_root = null;
    target.iv_artistwork_image = null;
    target.tv_artistwork_name = null;
    target.tv_artistwork_chat = null;
    target.tv_artistwork_well = null;
    target.tv_useruse_eyes = null;
    target.tv_shenghe = null;
  }
}
