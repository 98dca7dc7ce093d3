/*
 * Drops clicks that arrive less than one second after the last accepted one, then forwards the
 * accepted click to onMultiClick.
 */
package com.ralrenia.app.utils;

import android.view.View;

/**
 * 描述：防止View被连续点击
 */
abstract public class OnMultiClickListener implements View.OnClickListener {

    /**
     * This field is static, so it is shared by every instance: a click on one view blocks clicks
     * on all others for the interval.
     */
    private static long lastClickTime;
    private final static int MIN_CLICK_DELAY_TIME = 1000;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        // For example, clicks at 0 ms, 600 ms and 1200 ms: the 600 ms click is dropped, the 1200
        // ms click passes, and the window restarts from 1200 ms.
        if (timeInterval >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    abstract public void onMultiClick(View v);
}
