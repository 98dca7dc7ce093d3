// Stand-in for the Aliyun player demo module com.aliyun.vodplayerview (copied UI skin, not a
// published library): only the member this app calls.
package com.aliyun.vodplayerview.utils;

import android.content.Context;
import android.widget.Toast;

public class FixedToastUtils {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
