/*
 * Connects the ten views of a LiveMembersAdapter row holder to its fields and releases them on
 * unbind. The constructor looks up each view in the inflated row and stores it in the holder.
 * unbind clears the holder reference first and then every field, so one binding object can be
 * unbound only once.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class LiveMembersAdapter$FollowHolder_ViewBinding implements Unbinder {
    private LiveMembersAdapter.FollowHolder target;

    @UiThread
    public LiveMembersAdapter$FollowHolder_ViewBinding(LiveMembersAdapter.FollowHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has a different type, so a
        // change to item_live_members shows up when the holder is created rather than as a later
        // null.
        target.iv_guanzhu = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'iv_guanzhu'", ImageView.class);
        target.iv_ysj_flag = Utils.findRequiredViewAsType(source, R.id.iv_ysj_flag, "field 'iv_ysj_flag'", ImageView.class);
        target.iv_vip_flag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'iv_vip_flag'", ImageView.class);
        target.iv_follow_head = Utils.findRequiredViewAsType(source, R.id.iv_follow_head, "field 'iv_follow_head'", ImageView.class);
        target.tv_follow_name = Utils.findRequiredViewAsType(source, R.id.tv_follow_name, "field 'tv_follow_name'", TextView.class);
        target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
        target.tv_jiejin = Utils.findRequiredViewAsType(source, R.id.tv_jiejin, "field 'tv_jiejin'", TextView.class);
        target.tv_fensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tv_fensi'", TextView.class);
        target.tv_guanzhu_button = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_button, "field 'tv_guanzhu_button'", TextView.class);
        target.ll_guanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'll_guanzhu'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveMembersAdapter.FollowHolder target = this.target;
        // A second unbind ends here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the holder's references to the row views while the holder
        // object itself lives on.
        target.iv_guanzhu = null;
        target.iv_ysj_flag = null;
        target.iv_vip_flag = null;
        target.iv_follow_head = null;
        target.tv_follow_name = null;
        target.tv_guanzhu = null;
        target.tv_jiejin = null;
        target.tv_fensi = null;
        target.tv_guanzhu_button = null;
        target.ll_guanzhu = null;
    }
}
