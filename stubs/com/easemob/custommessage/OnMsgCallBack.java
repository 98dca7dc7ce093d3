// Stand-in for com.easemob.custommessage (a copied Easemob live-demo module, not in the project):
// the callback of a sent live-room message. Success must be handled; errors and progress are
// logged unless a subclass does more.
package com.easemob.custommessage;

import android.util.Log;

import com.hyphenate.chat.EMMessage;

public abstract class OnMsgCallBack {

    private static final String TAG = "OnMsgCallBack";

    public abstract void onSuccess(EMMessage message);

    public void onError(String messageId, int code, String error) {
        Log.e(TAG, "message " + messageId + " failed: " + code + " " + error);
    }

    public void onProgress(int progress, String status) {
        Log.d(TAG, "progress " + progress + " " + status);
    }
}
