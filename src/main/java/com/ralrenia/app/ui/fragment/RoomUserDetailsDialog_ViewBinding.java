/*
 * Connects a RoomUserDetailsDialog's view fields to the views in its layout and routes clicks on
 * the close icon to closeDialog. The constructor finds each view by id inside the given source
 * view and assigns it to the matching field on the dialog. It fails if a view is missing or has
 * the wrong type. unbind reverses this: it clears every field, detaches the close listener and may
 * run only once per binding.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.hyphenate.easeui.widget.EaseImageView;

public class RoomUserDetailsDialog_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the dialog's fields. unbind sets it to null, which marks the binding
   * as already cleared.
   */
  private RoomUserDetailsDialog target;

  /**
   * Kept separately so unbind can still remove the click listener after target.ivClose has been
   * nulled.
   */
  private View ivCloseView;

  public RoomUserDetailsDialog_ViewBinding(final RoomUserDetailsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.usernameView = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'usernameView'", TextView.class);
    target.setAdminButton = Utils.findRequiredViewAsType(source, R.id.btn_set_admin, "field 'setAdminButton'", Button.class);
    target.managementLayout = Utils.findRequiredViewAsType(source, R.id.layout_management, "field 'managementLayout'", RadioGroup.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", EaseImageView.class);
    target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.tv_fan_num, "field 'tvFanNum'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.tvMuteStatus = Utils.findRequiredViewAsType(source, R.id.tv_mute_status, "field 'tvMuteStatus'", TextView.class);
    target.tvWhiteStatus = Utils.findRequiredViewAsType(source, R.id.tv_white_status, "field 'tvWhiteStatus'", TextView.class);
    // The view is found once and then serves both the ivClose field and the click binding, so the
    // lookup and the cast are separate steps.
    View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'closeDialog'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so a
    // double tap does not call closeDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    RoomUserDetailsDialog target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameView = null;
    target.setAdminButton = null;
    target.managementLayout = null;
    target.ivAvatar = null;
    target.tvFanNum = null;
    target.tvAttentionNum = null;
    target.tvGiftNum = null;
    target.tvMuteStatus = null;
    target.tvWhiteStatus = null;
    target.ivClose = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
