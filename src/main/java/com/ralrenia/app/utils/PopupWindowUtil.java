/*
 * Computes where to show a popup beside an anchor view and returns it as {x, y} in screen pixels.
 * Both calculators read the anchor's on-screen top-left corner and height, get the screen size
 * from the display metrics through getScreenWidth and getScreenHeight, and measure the content
 * view unconstrained to learn its size.
 */
package com.ralrenia.app.utils;

import android.content.Context;
import android.view.View;

public class PopupWindowUtil {

    /**
     * 计算弹窗位置：x方向靠屏幕右侧并留出偏移，y方向在anchorView顶部下移50像素
     */
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // Measuring with spec 0 (unspecified) lets the content report its natural size; the
        // measured width and height read below are only valid after this call.
        contentView.measure(0, 0);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // x puts the popup's right edge 150 px inside the screen's right edge: on a 1080 px
            // wide screen with a 300 px wide popup, x = 1080 - 300 - 150 = 630.
            windowPos[0] = screenWidth - windowWidth -150;
            windowPos[1] = anchorLoc[1] - windowHeight + 50;
        } else {
            windowPos[0] = screenWidth - windowWidth-150;
            windowPos[1] = anchorLoc[1] + anchorHeight - 50;
        }
        // The returned y is the anchor's top plus 50 px: an anchor whose top is at y = 400 gives
        // 450.
        windowPos[1] = anchorLoc[1] +50;
        return windowPos;
    }

    /**
     * 计算弹窗位置：x方向与屏幕右边对齐，y方向在anchorView垂直中点上移100像素
     */
    public static int[] calculateStudyPopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        contentView.measure(0, 0);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        {
            // The popup sits flush with the right screen edge; y is the anchor's vertical middle
            // minus 100 px, so a 200 px tall anchor at y = 400 gives 400 + 100 - 100 = 400.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] +anchorHeight/2-100;
        }
        return windowPos;
    }

    public static int getScreenHeight(Context c) {
        return c.getResources().getDisplayMetrics().heightPixels;// 屏幕高度（像素）
    }

    public static int getScreenWidth(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }
}
