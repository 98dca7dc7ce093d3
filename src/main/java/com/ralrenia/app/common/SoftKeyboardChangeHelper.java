/*
 * A global layout listener on the decor view compares the window's visible height with the last
 * height it recorded; the first layout only records that baseline. A drop of more than 200 px
 * reports keyboardShow with the size of the drop. A rise of more than 200 px reports keyboardHide
 * with the size of the rise. Either way, the new height becomes the baseline. Smaller changes are
 * ignored and keep the old baseline. Each call to setOnSoftKeyboardChangeListener registers a new
 * listener.
 */
package com.ralrenia.app.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's visible frame and reports when the soft keyboard opens or closes, with the
 * keyboard height in pixels.
 */
public class SoftKeyboardChangeHelper {
    private final View rootView;
    /**
     * Stays 0 until the first layout; 0 is treated as having no baseline yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyboardChangeListener listener;

    private SoftKeyboardChangeHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // 可见高度变小超过 200 像素视为键盘弹出，变大超过 200 像素视为键盘收起
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        listener.keyboardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    // The baseline moves only on a reported change. Two separate 150 px drops
                    // therefore add up to 300 against the old baseline, and the second drop is
                    // reported.
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (listener != null) {
                        listener.keyboardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * The listener is assigned after the constructor has registered the layout callback, so a
     * callback with a null listener only updates the baseline.
     */
    public static void setOnSoftKeyboardChangeListener(Activity activity, OnSoftKeyboardChangeListener listener) {
        SoftKeyboardChangeHelper helper = new SoftKeyboardChangeHelper(activity);
        helper.listener = listener;
    }

    public interface OnSoftKeyboardChangeListener {
        void keyboardShow(int height);

        void keyboardHide(int height);
    }
}
