/*
 * Connects the five view fields of ExDetialsAdapter.ExInfoViewHolder to views in an inflated row,
 * and releases them again in unbind. The constructor fills every field before returning. unbind
 * may run only once per instance, because it empties the stored target that it checks first.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ExDetialsAdapter$ExInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run, which is how a repeat call is
   * detected.
   */
  private ExDetialsAdapter.ExInfoViewHolder target;

  public ExDetialsAdapter$ExInfoViewHolder_ViewBinding(ExDetialsAdapter.ExInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view under that id and of the given class; the quoted text names the
    // field in the error raised when either check fails.
    target.iv_exinfo_list_image = Utils.findRequiredViewAsType(source, R.id.iv_exinfo_list_image, "field 'iv_exinfo_list_image'", ImageView.class);
    target.tv_exinfo_list_text = Utils.findRequiredViewAsType(source, R.id.tv_exinfo_list_text, "field 'tv_exinfo_list_text'", TextView.class);
    target.tv_exinfo_list_like = Utils.findRequiredViewAsType(source, R.id.tv_exinfo_list_like, "field 'tv_exinfo_list_like'", TextView.class);
    target.tv_exinfo_list_chat = Utils.findRequiredViewAsType(source, R.id.tv_exinfo_list_chat, "field 'tv_exinfo_list_chat'", TextView.class);
    target.tv_useruse_eyes = Utils.findRequiredViewAsType(source, R.id.tv_useruse_eyes, "field 'tv_useruse_eyes'", TextView.class);
  }

  @Override
  public void unbind() {
    ExDetialsAdapter.ExInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws above instead of nulling
    // the fields again.
    this.target = null;

    target.iv_exinfo_list_image = null;
    target.tv_exinfo_list_text = null;
    target.tv_exinfo_list_like = null;
    target.tv_exinfo_list_chat = null;
    target.tv_useruse_eyes = null;
  }
}
