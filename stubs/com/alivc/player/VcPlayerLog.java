// Stand-in for the AlivcPlayer SDK log helper (com.alivc.player, never on Maven Central; part of a
// native player): only the member this app calls, writing to the Android log.
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
