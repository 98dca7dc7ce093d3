/*
 * Looks up every view an image-post row needs inside the row's inflated view and stores each one
 * in the matching field of a ChatAdapter.ImageViewHolder, then clears those fields when unbind is
 * called. ButterKnife.bind in the holder's constructor finds this class by the holder's name and
 * runs its constructor, so all lookups happen once, when the holder is created. Between
 * construction and unbind the holder's view fields stay set, and unbind may run only once.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ChatAdapter$ImageViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder whose fields are filled; it stays set until unbind, which nulls it to mark the
   * bindings as cleared.
   */
  private ChatAdapter.ImageViewHolder target;

  /**
   * Each lookup searches source, the row's root view, for the id and casts the result to the given
   * class; if the id is absent or the view has another type, Butterknife throws
   * IllegalStateException naming the quoted field, so a layout missing any of these ids fails as
   * soon as the holder is built rather than later during binding.
   */
  public ChatAdapter$ImageViewHolder_ViewBinding(ChatAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.rl_exinfo_list_image = Utils
        .findRequiredViewAsType(source, R.id.rl_exinfo_list_image, "field 'rl_exinfo_list_image'",
            RelativeLayout.class);
    target.tv_chat_tag = Utils
        .findRequiredViewAsType(source, R.id.tv_chat_tag, "field 'tv_chat_tag'",
            TextView.class);
    target.tv_useruse_eyes = Utils
        .findRequiredViewAsType(source, R.id.tv_useruse_eyes, "field 'tv_useruse_eyes'",
            TextView.class);
    target.tv_useruse_chat = Utils
        .findRequiredViewAsType(source, R.id.tv_useruse_chat, "field 'tv_useruse_chat'",
            TextView.class);
    target.tv_useruse_share = Utils
        .findRequiredViewAsType(source, R.id.tv_useruse_share, "field 'tv_useruse_share'",
            TextView.class);
    target.tv_useruse_like = Utils
        .findRequiredViewAsType(source, R.id.tv_useruse_like, "field 'tv_useruse_like'",
            TextView.class);
    target.ll_text_root = Utils
        .findRequiredViewAsType(source, R.id.ll_text_root, "field 'll_text_root'",
            LinearLayout.class);
    target.iv_chat_head = Utils
        .findRequiredViewAsType(source, R.id.iv_chat_head, "field 'iv_chat_head'",
            ImageView.class);
    target.tv_chat_name = Utils
        .findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tv_chat_name'",
            TextView.class);
    target.tv_chat_time = Utils
        .findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tv_chat_time'",
            TextView.class);
    target.tv_chat_tittle = Utils
        .findRequiredViewAsType(source, R.id.tv_chat_tittle, "field 'tv_chat_tittle'",
            TextView.class);
    target.iv_chat_image_one = Utils
        .findRequiredViewAsType(source, R.id.iv_chat_image_one, "field 'iv_chat_image_one'",
            ImageView.class);
    target.iv_chat_image_two_left = Utils
        .findRequiredViewAsType(source, R.id.iv_chat_image_two_left, "field 'iv_chat_image_two_left'",
            ImageView.class);
    target.iv_chat_image_two_right = Utils
        .findRequiredViewAsType(source, R.id.iv_chat_image_two_right, "field 'iv_chat_image_two_right'",
            ImageView.class);
    // The three-slot image fields are required too, so the row layout must contain them even for
    // rows that show a single image.
    target.iv_chat_image_three_left = Utils
        .findRequiredViewAsType(source, R.id.iv_chat_image_three_left,
            "field 'iv_chat_image_three_left'", ImageView.class);
    target.iv_chat_image_three_right = Utils
        .findRequiredViewAsType(source, R.id.iv_chat_image_three_right,
            "field 'iv_chat_image_three_right'", ImageView.class);
    target.iv_chat_image_three_cent = Utils
        .findRequiredViewAsType(source, R.id.iv_chat_image_three_cent,
            "field 'iv_chat_image_three_cent'", ImageView.class);
    target.ll_chat_image_two = Utils
        .findRequiredViewAsType(source, R.id.ll_chat_image_two, "field 'll_chat_image_two'",
            LinearLayout.class);
    target.ll_chat_image_three = Utils
        .findRequiredViewAsType(source, R.id.ll_chat_image_three, "field 'll_chat_image_three'",
            LinearLayout.class);
    target.tv_chat_content = Utils
        .findRequiredViewAsType(source, R.id.tv_chat_content, "field 'tv_chat_content'",
            TextView.class);
    target.ll_chat_image = Utils
        .findRequiredViewAsType(source, R.id.ll_chat_image, "field 'll_chat_image'",
            LinearLayout.class);
    target.ll_chat_friend = Utils
        .findRequiredViewAsType(source, R.id.ll_chat_friend, "field 'll_chat_friend'",
            LinearLayout.class);
    target.tv_chat_friend = Utils
        .findRequiredViewAsType(source, R.id.tv_chat_friend, "field 'tv_chat_friend'",
            TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a second call finds null
    // and throws instead of clearing a holder twice.
    ChatAdapter.ImageViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping each view reference lets the holder stop holding the row's view tree; from here on,
    // ChatAdapter reads of these fields would get null, so unbind must not come before
    // onBindViewHolder for this holder.
    target.rl_exinfo_list_image = null;
    target.tv_chat_tag = null;
    target.tv_useruse_eyes = null;
    target.tv_useruse_chat = null;
    target.tv_useruse_share = null;
    target.tv_useruse_like = null;
    target.ll_text_root = null;
    target.iv_chat_head = null;
    target.tv_chat_name = null;
    target.tv_chat_time = null;
    target.tv_chat_tittle = null;
    target.iv_chat_image_one = null;
    target.iv_chat_image_two_left = null;
    target.iv_chat_image_two_right = null;
    target.iv_chat_image_three_left = null;
    target.iv_chat_image_three_right = null;
    target.iv_chat_image_three_cent = null;
    target.ll_chat_image_two = null;
    target.ll_chat_image_three = null;
    target.tv_chat_content = null;
    target.ll_chat_image = null;
    target.ll_chat_friend = null;
    target.tv_chat_friend = null;
  }
}
