/*
 * A broadcast receiver whose onReceive ignores every broadcast; its bundle-printing helper always
 * returns an empty string and its custom-message handler does nothing.
 */
package com.ralrenia.app.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    private static String printBundle(Bundle bundle) {
        return "";
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }
}
