/*
 * Hides the soft keyboard of one activity. getInstance creates a new instance on each call, and
 * init asks the input method manager to close the keyboard for the focused view's window.
 */
package com.ralrenia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具：离开页面前收起当前页面的软键盘。
 */
public class KeyBoardListener {
    private final Activity activity;

    private KeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    public static KeyBoardListener getInstance(Activity activity) {
        return new KeyBoardListener(activity);
    }

    /**
     * 收起软键盘（焦点所在视图，没有焦点时用窗口的根视图）
     */
    public void init() {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies a window token, so the hide
            // request can still run.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
