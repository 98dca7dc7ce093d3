/*
 * Shows the share-success dialog on the activity that AppManagerUtil reports as current, unless
 * that activity's local class name contains OrderDaiFuActivity.
 */
package com.ralrenia.app.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.DialogShareSuccess;

public class MyShareWXReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity mContext = AppManagerUtil.getAppManager().currentActivity();
        // The current activity must not be null here, and the check is a substring match, so any
        // class name containing that text is also skipped.
        if (mContext.getLocalClassName().contains("OrderDaiFuActivity")){
            return;
        }
        DialogShareSuccess.Tishi(AppManagerUtil.getAppManager().currentActivity());
    }
}
