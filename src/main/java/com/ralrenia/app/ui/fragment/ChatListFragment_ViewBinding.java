/*
 * Binds ChatListFragment's view fields to views found by id under a root view, and releases them
 * through unbind. The constructor fills all eight fields at once, and unbind sets the same eight
 * back to null so the fragment stops holding those views.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  /**
   * Each lookup throws when the id is missing from source or the view is not of the given class,
   * and the quoted text names the field in that error. The fields are assigned directly from
   * another class, so the fragment cannot declare them private.
   */
  public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
    this.target = target;

    target.rl_chat_list = Utils.findRequiredViewAsType(source, R.id.rl_chat_list, "field 'rl_chat_list'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_chatlist = Utils.findRequiredViewAsType(source, R.id.rv_chatlist, "field 'rv_chatlist'", RecyclerView.class);
    target.ll_bottom_line = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'll_bottom_line'", LinearLayout.class);
    target.rl_naodata = Utils.findRequiredViewAsType(source, R.id.rl_naodata, "field 'rl_naodata'", RelativeLayout.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatListFragment target = this.target;
    // A second unbind throws because the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_chat_list = null;
    target.refreshLayout = null;
    target.rv_chatlist = null;
    target.ll_bottom_line = null;
    target.rl_naodata = null;
    target.iv_nodata = null;
    target.tv_tishi = null;
    target.tv_login = null;
  }
}
