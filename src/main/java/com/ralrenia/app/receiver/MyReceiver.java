/*
 * Opens OtherLoginDialogActivity for every broadcast it receives. A forced-logout or expired-login
 * msg extra is mapped to a matching re-login prompt passed as the dialog's msg.
 */
package com.ralrenia.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrenia.app.ui.activity.OtherLoginDialogActivity;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("msg");
        Intent dialogIntent = new Intent(context, OtherLoginDialogActivity.class);
        // The broadcast must carry a msg extra since equals is called on it directly; any other
        // text still opens the dialog, just without a msg extra.
        if (msg.equals("被迫下线")) {
            dialogIntent.putExtra("msg", "您已在别处登录，请重新登录");
        } else if (msg.equals("登录信息过期")) {
            dialogIntent.putExtra("msg", "您的账号登录信息过期，请重新登录");
        }
        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//必须给予intent这一属性值
        context.startActivity(dialogIntent);
    }
}
