/*
 * Turns a payment-result broadcast into a short toast and opens PayResultActivity. It passes a
 * boolean success extra that is true only when the broadcast's resultStatus extra equals "9000".
 */
package com.ralrenia.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralrenia.app.ui.activity.PayResultActivity;

public class MyAliPayReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent resultIntent = new Intent(context, PayResultActivity.class);

        String resultcode = intent.getStringExtra("resultStatus");
        // The broadcast must carry a resultStatus extra because equals is called on it directly;
        // any other value, such as "6001", takes the failure branch.
        if (resultcode.equals("9000")) {
            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
            resultIntent.putExtra("success", true);
        } else {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
            resultIntent.putExtra("success", false);
        }
        // A receiver's context is not an activity, and starting an activity from a non-activity
        // context without FLAG_ACTIVITY_NEW_TASK throws an exception.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//必须给予intent这一属性值
        context.startActivity(resultIntent);
    }
}
