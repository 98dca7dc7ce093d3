// Stand-in for the Aliyun player demo module com.aliyun.vodplayerview (copied UI skin, not a
// published library): only the member this app calls.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class ScreenUtils {

    /** The screen width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
