/*
 * Looks up each view the chat list row holder needs in the inflated row by resource id and stores
 * it in the holder's fields, then clears those same fields in unbind. The constructor must finish
 * before any holder field is read. Each binding can be unbound once: unbind drops its stored
 * holder and throws if called again.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ChatNewMyAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ChatNewMyAdapter.ExItemOnlieViewHolder target;

  public ChatNewMyAdapter$ExItemOnlieViewHolder_ViewBinding(ChatNewMyAdapter.ExItemOnlieViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is of another
    // class, and the quoted text names the field in that error; the same holds for all thirteen
    // lookups below.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_image_more_three_text = Utils.findRequiredViewAsType(source, R.id.iv_image_more_three_text, "field 'iv_image_more_three_text'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_time_more = Utils.findRequiredViewAsType(source, R.id.tv_time_more, "field 'tv_time_more'", TextView.class);
    target.tv_des_more = Utils.findRequiredViewAsType(source, R.id.tv_des_more, "field 'tv_des_more'", TextView.class);
    target.iv_image_one = Utils.findRequiredViewAsType(source, R.id.iv_image_one, "field 'iv_image_one'", ImageView.class);
    target.iv_image_more_one = Utils.findRequiredViewAsType(source, R.id.iv_image_more_one, "field 'iv_image_more_one'", ImageView.class);
    target.iv_image_more_sec = Utils.findRequiredViewAsType(source, R.id.iv_image_more_sec, "field 'iv_image_more_sec'", ImageView.class);
    target.iv_image_more_three = Utils.findRequiredViewAsType(source, R.id.iv_image_more_three, "field 'iv_image_more_three'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_one_more = Utils.findRequiredViewAsType(source, R.id.ll_one_more, "field 'll_one_more'", LinearLayout.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_images = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'll_images'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatNewMyAdapter.ExItemOnlieViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the holder, while the local copy
    // still lets the fields be nulled below.
    this.target = null;

    // After these assignments any read of a holder field by a later bind fails with a
    // NullPointerException.
    target.tv_time = null;
    target.iv_image_more_three_text = null;
    target.tv_des = null;
    target.tv_time_more = null;
    target.tv_des_more = null;
    target.iv_image_one = null;
    target.iv_image_more_one = null;
    target.iv_image_more_sec = null;
    target.iv_image_more_three = null;
    target.ll_root = null;
    target.ll_one_more = null;
    target.ll_one = null;
    target.ll_images = null;
  }
}
