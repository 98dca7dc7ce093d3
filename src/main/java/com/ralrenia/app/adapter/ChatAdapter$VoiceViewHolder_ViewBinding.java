/*
 * Fills a ChatAdapter.VoiceViewHolder with the views of a voice-post row, looking each up by id in
 * the row's root view, and nulls them on unbind. All lookups run once, from ButterKnife.bind in
 * the holder's constructor, so the holder is complete before ChatAdapter writes data into it.
 * Besides the shared header, counters and follow button, it binds the voice root container and the
 * duration label.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ChatAdapter$VoiceViewHolder_ViewBinding implements Unbinder {

  private ChatAdapter.VoiceViewHolder target;

  /**
   * Any of the thirteen ids missing from the voice layout, or bound to a view of another type,
   * makes construction throw IllegalStateException naming the quoted field.
   */
  public ChatAdapter$VoiceViewHolder_ViewBinding(ChatAdapter.VoiceViewHolder target,
      View source) {
    this.target = target;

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
    target.ll_voice_root = Utils
        .findRequiredViewAsType(source, R.id.ll_voice_root, "field 'll_voice_root'",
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
    target.ll_chat_friend = Utils
        .findRequiredViewAsType(source, R.id.ll_chat_friend, "field 'll_chat_friend'",
            LinearLayout.class);
    target.tv_chat_friend = Utils
        .findRequiredViewAsType(source, R.id.tv_chat_friend, "field 'tv_chat_friend'",
            TextView.class);
    // tv_chat_voice_time receives the duration text that ChatAdapter builds from the first
    // attachment, or a zero default.
    target.tv_chat_voice_time = Utils
        .findRequiredViewAsType(source, R.id.tv_chat_voice_time, "field 'tv_chat_voice_time'",
            TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling target before the fields makes a second unbind throw instead of clearing again.
    ChatAdapter.VoiceViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each view field is reset so the holder stops referencing the row's views.
    target.tv_chat_tag = null;
    target.tv_useruse_eyes = null;
    target.tv_useruse_chat = null;
    target.tv_useruse_share = null;
    target.tv_useruse_like = null;
    target.ll_voice_root = null;
    target.iv_chat_head = null;
    target.tv_chat_name = null;
    target.tv_chat_time = null;
    target.tv_chat_tittle = null;
    target.ll_chat_friend = null;
    target.tv_chat_friend = null;
    target.tv_chat_voice_time = null;
  }
}
