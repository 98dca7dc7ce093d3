/*
 * Fills the twelve view fields of a ZuoYeListAdapter row holder from its row layout, and empties
 * them again later. The constructor does every lookup at once, so the holder can be used as soon
 * as it is built. Unbind reverses this and may run only once per binding object.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ZuoYeListAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. Unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ZuoYeListAdapter.ExItemOnlieViewHolder target;

  public ZuoYeListAdapter$ExItemOnlieViewHolder_ViewBinding(
      ZuoYeListAdapter.ExItemOnlieViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the layout lacks that id or the
    // view has a different type. Every id here must therefore exist in the row layout with the
    // matching view class.
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_ysj_flag = Utils.findRequiredViewAsType(source, R.id.iv_ysj_flag, "field 'iv_ysj_flag'", ImageView.class);
    target.iv_vip_flag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'iv_vip_flag'", ImageView.class);
    target.civ_touxiang = Utils.findRequiredViewAsType(source, R.id.civ_touxiang, "field 'civ_touxiang'", ImageView.class);
    target.iv_zuoye = Utils.findRequiredViewAsType(source, R.id.iv_zuoye, "field 'iv_zuoye'", ImageView.class);
    target.rv_zhenshu_image = Utils.findRequiredViewAsType(source, R.id.rv_zhenshu_image, "field 'rv_zhenshu_image'", RecyclerView.class);
    target.rv_pingyu = Utils.findRequiredViewAsType(source, R.id.rv_pingyu, "field 'rv_pingyu'", RecyclerView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.rl_pingyu = Utils.findRequiredViewAsType(source, R.id.rl_pingyu, "field 'rl_pingyu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZuoYeListAdapter.ExItemOnlieViewHolder target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the holder even while the
    // fields are being reset.
    this.target = null;

    target.tv_dianzan = null;
    target.tv_msg = null;
    target.tv_time = null;
    target.tv_name = null;
    target.iv_ysj_flag = null;
    target.iv_vip_flag = null;
    target.civ_touxiang = null;
    target.iv_zuoye = null;
    target.rv_zhenshu_image = null;
    target.rv_pingyu = null;
    target.ll_root = null;
    target.rl_pingyu = null;
  }
}
