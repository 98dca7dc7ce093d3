/*
 * ButterKnife view binding for DuiHuanListAdapter.SysMessageViewHolder. ButterKnife.bind in the
 * holder's constructor creates it; the constructor looks up the three annotated views in the row
 * and assigns them to the holder's fields. unbind() clears those fields and may run only once.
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

public class DuiHuanListAdapter$SysMessageViewHolder_ViewBinding implements Unbinder {
    private DuiHuanListAdapter.SysMessageViewHolder target;

    @UiThread
    public DuiHuanListAdapter$SysMessageViewHolder_ViewBinding(DuiHuanListAdapter.SysMessageViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.rl_sys_body = Utils.findRequiredViewAsType(source, R.id.rl_sys_body, "field 'rl_sys_body'", LinearLayout.class);
        target.iv_message_head = Utils.findRequiredViewAsType(source, R.id.iv_message_head, "field 'iv_message_head'", ImageView.class);
        target.tv_message_name = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tv_message_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DuiHuanListAdapter.SysMessageViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_sys_body = null;
        target.iv_message_head = null;
        target.tv_message_name = null;
    }
}
