// Stand-in for the Hyphenate (Easemob) IM SDK 3.9.x (io.hyphenate:hyphenate-chat needs its native
// libraries and Easemob's servers): the message events. Only onMessageReceived
// must be implemented; the other events default to being ignored.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    /** Messages that arrived for the signed-in user (a chat or a joined chat room). */
    void onMessageReceived(List<EMMessage> messages);

    /** A message's status changed, e.g. a sent message reached EMMessage.Status.SUCCESS. */
    default void onMessageChanged(EMMessage message, Object change) {
    }
}
