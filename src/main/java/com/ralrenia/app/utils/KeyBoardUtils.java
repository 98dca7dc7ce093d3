/*
 * Shows and hides the soft keyboard through the system InputMethodManager, either for a given view
 * or for the window that view belongs to.
 */
package com.ralrenia.app.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {
    /**
     * Toggles the keyboard: it shows the keyboard if hidden and hides it if shown. HIDE_NOT_ALWAYS
     * keeps it open when it was shown explicitly by the user.
     */
    public static void hideOrAlways(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(view.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     */
    public static void showKeyboard(View mEditText) {
        // Focus is requested before showSoftInput, because the input method only serves the
        // focused view.
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            mEditText.requestFocus();
            imm.showSoftInput(mEditText, 0);
        }
    }

    public static void show(Context mContext,EditText input){
        input.setFocusable(true);
        // setShowSoftInputOnFocus needs API 21 or higher.
        input.setShowSoftInputOnFocus(true);
        input.requestFocus();

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(input, 0);
    }


    public static void hide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window works here, since only its window token is used.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Same steps as showKeyboard, but without the null check on the manager.
     */
    public static void Always(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        inputManager.showSoftInput(view, 0);
    }
}
