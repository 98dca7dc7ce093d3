/*
 * Looks up each view that LiveBaseFragment uses inside a given root view and stores it in the
 * matching fragment field, and routes taps on the comment view to the fragment's
 * onCommentImageClick. The constructor does all of the lookups at once, and unbind later nulls the
 * same fields and detaches the one listener. Each lookup is "required": if an id is missing from
 * the root, or the view is not of the requested class, the library throws, and the quoted text
 * names the field that failed.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.ralrenia.app.view.PeriscopeLayout;
import com.ralrenia.app.view.RoomMessagesView;
import com.ralrenia.app.view.SingleBarrageView;
import com.hyphenate.easeui.widget.EaseImageView;

public class LiveBaseFragment_ViewBinding implements Unbinder {
  private LiveBaseFragment target;

  /**
   * Holds the comment view apart from target.comment_image, because unbind nulls that field but
   * still needs the view to remove its click listener.
   */
  private View commentImageView;

  /**
   * The source must be the inflated layout that contains every id below; a single missing id stops
   * the binding partway through.
   */
  public LiveBaseFragment_ViewBinding(final LiveBaseFragment target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", EaseImageView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", RoomMessagesView.class);
    target.periscopeLayout = Utils.findRequiredViewAsType(source, R.id.periscope_layout, "field 'periscopeLayout'", PeriscopeLayout.class);
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.horizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontal_recycle_view, "field 'horizontalRecyclerView'", RecyclerView.class);
    target.audienceNumView = Utils.findRequiredViewAsType(source, R.id.audience_num, "field 'audienceNumView'", TextView.class);
    View view;
    // The view is looked up once and then cast, so the same instance is both stored in the field
    // and given the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.comment_image, "field 'comment_image' and method 'onCommentImageClick'");
    target.comment_image = Utils.castView(view, R.id.comment_image, "field 'comment_image'", TextView.class);
    commentImageView = view;
    // A debouncing listener is used so that repeated quick taps do not fire the handler several
    // times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler takes no arguments, so the clicked view p0 is not passed on.
        target.onCommentImageClick();
      }
    });
    // The remaining lookups have no listeners; the order they run in matters only in deciding
    // which missing id is reported first.
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.img_bt_close = Utils.findRequiredViewAsType(source, R.id.img_bt_close, "field 'img_bt_close'", ImageView.class);
    target.userManagerView = Utils.findRequiredViewAsType(source, R.id.user_manager_image, "field 'userManagerView'", ImageView.class);
    target.switchCameraView = Utils.findRequiredViewAsType(source, R.id.switch_camera_image, "field 'switchCameraView'", ImageView.class);
    target.zhibo_jubao = Utils.findRequiredViewAsType(source, R.id.zhibo_jubao, "field 'zhibo_jubao'", ImageView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.user_share = Utils.findRequiredViewAsType(source, R.id.user_share, "field 'user_share'", ImageView.class);
    target.likeImageView = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'likeImageView'", ImageView.class);
    target.liveIdView = Utils.findRequiredViewAsType(source, R.id.txt_live_id, "field 'liveIdView'", TextView.class);
    target.usernameView = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'usernameView'", TextView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ViewGroup.class);
    target.liveReceiveGift = Utils.findRequiredViewAsType(source, R.id.live_receive_gift, "field 'liveReceiveGift'", ImageView.class);
    target.zhibo_large = Utils.findRequiredViewAsType(source, R.id.zhibo_large, "field 'zhibo_large'", ImageView.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'barrageView'", SingleBarrageView.class);
  }

  /**
   * Can run only once per binding; a second call finds target already null and throws.
   */
  @Override
  public void unbind() {
    LiveBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so the object is marked as unbound even while
    // the fields are still being reset.
    this.target = null;

    target.ivIcon = null;
    target.messageView = null;
    target.periscopeLayout = null;
    target.bottomBar = null;
    target.horizontalRecyclerView = null;
    target.audienceNumView = null;
    target.comment_image = null;
    target.tv_guanzhu = null;
    target.img_bt_close = null;
    target.userManagerView = null;
    target.switchCameraView = null;
    target.zhibo_jubao = null;
    target.qiandao = null;
    target.user_share = null;
    target.likeImageView = null;
    target.liveIdView = null;
    target.usernameView = null;
    target.tvMemberNum = null;
    target.tvAttention = null;
    target.toolbar = null;
    target.liveReceiveGift = null;
    target.zhibo_large = null;
    target.barrageView = null;

    // Removing the listener breaks the link from the view back to the fragment, which the
    // anonymous listener otherwise keeps through its captured target.
    commentImageView.setOnClickListener(null);
    commentImageView = null;
  }
}
