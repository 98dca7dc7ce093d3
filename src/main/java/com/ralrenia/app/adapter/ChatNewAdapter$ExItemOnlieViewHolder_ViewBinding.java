/*
 * Looks up the views of one post row and stores them on a ChatNewAdapter.ExItemOnlieViewHolder,
 * then empties those fields again on request. The constructor finds each of the eighteen views by
 * resource id under the given source view, casts it to the expected widget class and assigns it to
 * the matching holder field. unbind sets the same fields back to null and drops this object's
 * reference to the holder. It can succeed only once per binding.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class ChatNewAdapter$ExItemOnlieViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private ChatNewAdapter.ExItemOnlieViewHolder target;

  public ChatNewAdapter$ExItemOnlieViewHolder_ViewBinding(
      ChatNewAdapter.ExItemOnlieViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. Utils.findRequiredViewAsType throws if the id is absent under
    // source or the view is not of the named class, and the quoted field name goes into that
    // error. A layout lacking any of these ids therefore fails while the row is being built.
    target.tv_text_add = Utils.findRequiredViewAsType(source, R.id.tv_text_add, "field 'tv_text_add'", TextView.class);
    target.tv_shoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.bt_home_artist = Utils.findRequiredViewAsType(source, R.id.bt_home_artist, "field 'bt_home_artist'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_image_one = Utils.findRequiredViewAsType(source, R.id.iv_image_one, "field 'iv_image_one'", ImageView.class);
    target.iv_ysj_flag = Utils.findRequiredViewAsType(source, R.id.iv_ysj_flag, "field 'iv_ysj_flag'", ImageView.class);
    target.iv_vip_flag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'iv_vip_flag'", ImageView.class);
    target.civ_touxiang = Utils.findRequiredViewAsType(source, R.id.civ_touxiang, "field 'civ_touxiang'", ImageView.class);
    target.rv_zhenshu_image = Utils.findRequiredViewAsType(source, R.id.rv_zhenshu_image, "field 'rv_zhenshu_image'", RecyclerView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_addview = Utils.findRequiredViewAsType(source, R.id.ll_addview, "field 'll_addview'", LinearLayout.class);
    target.rv_home_artist = Utils.findRequiredViewAsType(source, R.id.rv_home_artist, "field 'rv_home_artist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatNewAdapter.ExItemOnlieViewHolder target = this.target;
    // A second call finds the reference already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent. The fields are then nulled so the
    // holder no longer keeps the row's views.
    this.target = null;

    target.tv_text_add = null;
    target.tv_shoucang = null;
    target.tv_share = null;
    target.tv_dianzan = null;
    target.tv_msg = null;
    target.tv_time = null;
    target.tv_des = null;
    target.tv_category = null;
    target.bt_home_artist = null;
    target.tv_name = null;
    target.iv_image_one = null;
    target.iv_ysj_flag = null;
    target.iv_vip_flag = null;
    target.civ_touxiang = null;
    target.rv_zhenshu_image = null;
    target.ll_root = null;
    target.ll_addview = null;
    target.rv_home_artist = null;
  }
}
