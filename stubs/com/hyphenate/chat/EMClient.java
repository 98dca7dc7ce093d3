// Stand-in for the Hyphenate (Easemob) IM SDK 3.9.x (io.hyphenate:hyphenate-chat needs its native
// libraries and Easemob's servers): only the members this app calls, over an
// in-memory IM that lives in this process. Sign-in makes a user current (there is no server to
// check the password against, so any non-empty name and password are accepted); messages, their
// conversations and chat rooms are held in memory for as long as the process runs and are handed
// to the listeners registered here. Nothing is sent over the network.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager(this);
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    /** The signed-in user name, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public void login(String username, String password, EMCallBack callback) {
        int error = 0;
        String message = null;
        if (TextUtils.isEmpty(username)) {
            error = EMError.INVALID_USER_NAME;
            message = "username is empty";
        } else if (TextUtils.isEmpty(password)) {
            error = EMError.INVALID_PASSWORD;
            message = "password is empty";
        } else if (currentUser != null && !currentUser.equals(username)) {
            error = EMError.USER_ALREADY_LOGIN;
            message = "another user is logged in: " + currentUser;
        }
        if (error != 0) {
            if (callback != null) {
                callback.onError(error, message);
            }
            return;
        }
        currentUser = username;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Signs out and leaves the chat rooms the user had joined. */
    public int logout(boolean unbindToken) {
        String user = currentUser;
        if (user != null) {
            chatRoomManager.leaveAll(user);
        }
        currentUser = null;
        return 0;
    }
}
