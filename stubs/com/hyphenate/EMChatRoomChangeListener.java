// Stand-in for the Hyphenate (Easemob) IM SDK 3.9.x (io.hyphenate:hyphenate-chat needs its native
// libraries and Easemob's servers): the chat room events. Every event defaults to
// being ignored, so a listener implements only those it handles.
package com.hyphenate;

import java.util.List;

public interface EMChatRoomChangeListener {

    default void onChatRoomDestroyed(String roomId, String roomName) {
    }

    default void onMemberJoined(String roomId, String participant) {
    }

    default void onMemberExited(String roomId, String roomName, String participant) {
    }

    default void onMuteListRemoved(String chatRoomId, List<String> mutes) {
    }

    default void onWhiteListRemoved(String chatRoomId, List<String> whitelist) {
    }
}
