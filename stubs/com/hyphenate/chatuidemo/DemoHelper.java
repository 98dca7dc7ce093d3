// Stand-in for com.hyphenate.chatuidemo (the copied Easemob demo app, not in the project): the
// helper the app calls. It keeps the chat contacts the app saves (name, nickname, avatar) in memory
// and a Handler on the main looper that the demo screens use to bring IM events onto it.
package com.hyphenate.chatuidemo;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

public class DemoHelper {

    private static final DemoHelper INSTANCE = new DemoHelper();

    private final Map<String, EaseUser> contacts = new HashMap<>();
    private Handler handler;

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public void initHandler(Looper looper) {
        handler = new Handler(looper);
    }

    /** Runs {@code runnable} on the looper given to initHandler (the main looper if none was given). */
    public void runOnUiThread(Runnable runnable) {
        Handler target = handler;
        if (target == null) {
            target = new Handler(Looper.getMainLooper());
        }
        target.post(runnable);
    }

    public synchronized void saveContact(EaseUser user) {
        if (user != null && user.getUsername() != null) {
            contacts.put(user.getUsername(), user);
        }
    }

    /** The saved contact for {@code username}, or null. */
    public synchronized EaseUser getContact(String username) {
        return username == null ? null : contacts.get(username);
    }
}
