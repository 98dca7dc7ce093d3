package com.ralrenia.app.common;

import com.hyphenate.chat.EMClient;

/**
 * IM helpers of the live-room screens.
 */
public class DemoHelper {

    /**
     * Whether the logged-in IM user is the given chat-room owner.
     */
    public static boolean isOwner(String owner) {
        String currentUser = EMClient.getInstance().getCurrentUser();
        return currentUser != null && currentUser.equals(owner);
    }
}
