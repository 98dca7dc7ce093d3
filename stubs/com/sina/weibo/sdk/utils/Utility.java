package com.sina.weibo.sdk.utils;

import java.util.UUID;

/**
 * Stand-in for the Sina Weibo SDK 4.x API (com.sina.weibo.sdk; only the incompatible 11.x is served):
 * only the members this app calls.
 */
public class Utility {

    private Utility() {
    }

    /** A new random identifier for a share object. */
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
