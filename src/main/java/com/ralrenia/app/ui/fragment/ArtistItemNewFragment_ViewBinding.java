/*
 * Binds five views of an ArtistItemNewFragment layout into the fragment's fields and clears them
 * again. The constructor finds each view by id under the given root and casts it to the field's
 * type. unbind then sets every field to null and drops the target, so each binding can be released
 * only once.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ArtistItemNewFragment_ViewBinding implements Unbinder {
  private ArtistItemNewFragment target;

  public ArtistItemNewFragment_ViewBinding(
      ArtistItemNewFragment target, View source) {
    this.target = target;

    target.rv_newdetial_comment = Utils
        .findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_newdetial_comment'",
            RecyclerView.class);
    target.ll_bottom_line = Utils
        .findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'll_bottom_line'",
            LinearLayout.class);
    target.rl_base_comment_null = Utils
        .findRequiredViewAsType(source, R.id.rl_base_comment_null, "field 'rl_base_comment_null'",
            RelativeLayout.class);
    target.rl_order = Utils
        .findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.tv_tishi = Utils
        .findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the null check so its fields can still be cleared
    // after this.target is dropped. A second unbind sees null and throws.
    ArtistItemNewFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rv_newdetial_comment = null;
    target.ll_bottom_line = null;
    target.rl_base_comment_null = null;
    target.rl_order = null;
    target.tv_tishi = null;
  }
}
