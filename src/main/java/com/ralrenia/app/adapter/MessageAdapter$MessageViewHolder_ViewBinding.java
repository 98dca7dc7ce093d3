/*
 * Binds the five views of a MessageAdapter row holder, the avatar image and four text views, to
 * its fields, and clears them on unbind. The constructor requires every id to exist in the row
 * layout with the stated type. unbind may run only once because it nulls the holder reference
 * before clearing the fields.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class MessageAdapter$MessageViewHolder_ViewBinding implements Unbinder {
    private MessageAdapter.MessageViewHolder target;

    @UiThread
    public MessageAdapter$MessageViewHolder_ViewBinding(MessageAdapter.MessageViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws here, when the holder is created.
        target.iv_message_head = Utils.findRequiredViewAsType(source, R.id.iv_message_head, "field 'iv_message_head'", ImageView.class);
        target.tv_message_name = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tv_message_name'", TextView.class);
        target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
        target.tv_message_question = Utils.findRequiredViewAsType(source, R.id.tv_message_question, "field 'tv_message_question'", TextView.class);
        target.tv_message_number = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tv_message_number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapter.MessageViewHolder target = this.target;
        // Reached on a second unbind, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_message_head = null;
        target.tv_message_name = null;
        target.tv_message_time = null;
        target.tv_message_question = null;
        target.tv_message_number = null;
    }
}
