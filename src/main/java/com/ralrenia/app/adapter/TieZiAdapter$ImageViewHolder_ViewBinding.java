/*
 * Connects the views of one image-post row to the fields of TieZiAdapter.ImageViewHolder, and
 * later disconnects them. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's name and calls its constructor. The constructor looks up each view by resource id in
 * the inflated row and stores it in the matching package-private field. unbind releases those
 * references and may run only once per instance.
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

public class TieZiAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and cleared by unbind, whose null check
   * relies on it to detect a second call.
   */
  private TieZiAdapter.ImageViewHolder target;

  /**
   * source must be the row root inflated from the image layout, because each lookup searches its
   * view tree. A missing id throws IllegalStateException naming the field, and so does a view of a
   * different class than requested. A failure on any id stops the remaining assignments.
   */
  public TieZiAdapter$ImageViewHolder_ViewBinding(TieZiAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // The quoted string only labels the field in the error message; the id and class arguments
    // decide what is found and returned.
    target.rl_exinfo_list_image = Utils.findRequiredViewAsType(source, R.id.rl_exinfo_list_image, "field 'rl_exinfo_list_image'", RelativeLayout.class);
    target.tv_chat_tag = Utils.findRequiredViewAsType(source, R.id.tv_chat_tag, "field 'tv_chat_tag'", TextView.class);
    target.tv_useruse_eyes = Utils.findRequiredViewAsType(source, R.id.tv_useruse_eyes, "field 'tv_useruse_eyes'", TextView.class);
    target.tv_useruse_chat = Utils.findRequiredViewAsType(source, R.id.tv_useruse_chat, "field 'tv_useruse_chat'", TextView.class);
    target.tv_useruse_share = Utils.findRequiredViewAsType(source, R.id.tv_useruse_share, "field 'tv_useruse_share'", TextView.class);
    target.tv_useruse_like = Utils.findRequiredViewAsType(source, R.id.tv_useruse_like, "field 'tv_useruse_like'", TextView.class);
    target.tv_wei_tongguo = Utils.findRequiredViewAsType(source, R.id.tv_wei_tongguo, "field 'tv_wei_tongguo'", TextView.class);
    target.ll_text_root = Utils.findRequiredViewAsType(source, R.id.ll_text_root, "field 'll_text_root'", LinearLayout.class);
    target.iv_chat_head = Utils.findRequiredViewAsType(source, R.id.iv_chat_head, "field 'iv_chat_head'", ImageView.class);
    target.iv_chat_del = Utils.findRequiredViewAsType(source, R.id.iv_chat_del, "field 'iv_chat_del'", ImageView.class);
    target.tv_chat_name = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tv_chat_name'", TextView.class);
    target.tv_chat_time = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tv_chat_time'", TextView.class);
    target.tv_chat_tittle = Utils.findRequiredViewAsType(source, R.id.tv_chat_tittle, "field 'tv_chat_tittle'", TextView.class);
    target.iv_chat_image_one = Utils.findRequiredViewAsType(source, R.id.iv_chat_image_one, "field 'iv_chat_image_one'", ImageView.class);
    target.iv_chat_image_two_left = Utils.findRequiredViewAsType(source, R.id.iv_chat_image_two_left, "field 'iv_chat_image_two_left'", ImageView.class);
    target.iv_chat_image_two_right = Utils.findRequiredViewAsType(source, R.id.iv_chat_image_two_right, "field 'iv_chat_image_two_right'", ImageView.class);
    target.iv_chat_image_three_left = Utils.findRequiredViewAsType(source, R.id.iv_chat_image_three_left, "field 'iv_chat_image_three_left'", ImageView.class);
    target.iv_chat_image_three_right = Utils.findRequiredViewAsType(source, R.id.iv_chat_image_three_right, "field 'iv_chat_image_three_right'", ImageView.class);
    target.iv_chat_image_three_cent = Utils.findRequiredViewAsType(source, R.id.iv_chat_image_three_cent, "field 'iv_chat_image_three_cent'", ImageView.class);
    target.ll_chat_image_two = Utils.findRequiredViewAsType(source, R.id.ll_chat_image_two, "field 'll_chat_image_two'", LinearLayout.class);
    target.ll_chat_image_three = Utils.findRequiredViewAsType(source, R.id.ll_chat_image_three, "field 'll_chat_image_three'", LinearLayout.class);
    // tv_chat_content and ll_chat_image are both needed because onBindViewHolder shows one and
    // hides the other, depending on whether the post has attachments.
    target.tv_chat_content = Utils.findRequiredViewAsType(source, R.id.tv_chat_content, "field 'tv_chat_content'", TextView.class);
    target.ll_chat_image = Utils.findRequiredViewAsType(source, R.id.ll_chat_image, "field 'll_chat_image'", LinearLayout.class);
    target.ll_chat_friend = Utils.findRequiredViewAsType(source, R.id.ll_chat_friend, "field 'll_chat_friend'", LinearLayout.class);
    target.tv_chat_friend = Utils.findRequiredViewAsType(source, R.id.tv_chat_friend, "field 'tv_chat_friend'", TextView.class);
  }

  /**
   * Copies target to a local before nulling the field. The clearing below still has the holder,
   * while any later call sees null and throws.
   */
  @Override
  public void unbind() {
    TieZiAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views. After this the
    // holder's fields stay null, so it must not be used for binding again.
    target.rl_exinfo_list_image = null;
    target.tv_chat_tag = null;
    target.tv_useruse_eyes = null;
    target.tv_useruse_chat = null;
    target.tv_useruse_share = null;
    target.tv_useruse_like = null;
    target.tv_wei_tongguo = null;
    target.ll_text_root = null;
    target.iv_chat_head = null;
    target.iv_chat_del = null;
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
