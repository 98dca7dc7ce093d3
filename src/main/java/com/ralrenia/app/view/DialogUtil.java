/*
 * Builds Android dialogs around a caller-supplied view through one shared instance, in two
 * presets: a full-width sheet pinned to the bottom that closes on an outside touch, and a
 * fixed-width centered box that ignores outside touches. Both use the same dialog theme and window
 * animation. Each build overwrites the single stored dialog field, so the dismiss helper can reach
 * only the most recently built dialog. Callers get the dialog back and must show it themselves.
 */
package com.ralrenia.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.ralrenia.app.R;

import org.xutils.common.util.DensityUtil;

/**
 * 对话弹框
 *
 */
public class DialogUtil {
    /**
     * 单例
     */
    private static DialogUtil dialogUtil = new DialogUtil();
    
    /**
     * Holds only the last dialog built by either method; any earlier one is no longer referenced
     * here.
     */
    private Dialog dialog;

    /**
     * 构造方法私有化，只有在这个类新建
     */
    private DialogUtil() {
    }

    /**
     * @return 对话弹框
     */
    public static DialogUtil getInstance() {
        return dialogUtil;
    }

    /**
     * 消除弹框
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 设置对话弹框样式
     *
     * @param view
     * @param context
     */
    public Dialog setDialogBottom(View view, Context context) {
        dialog = new Dialog(context, R.style.dialog);// 创建自定义样式dialog
        dialog.setContentView(view);// 设置布局
        dialog.setCanceledOnTouchOutside(true);// 设置点击外围解散
        Window window = dialog.getWindow();
        // 设置window属性
        window.setGravity(Gravity.BOTTOM);// 显示在底部
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);// 设置大小
        window.setWindowAnimations(R.style.mystyle);
        return dialog;
    }
    /**
     * 设置对话弹框样式
     *
     * @param view
     * @param context
     */
    public Dialog setDialogStyle(View view, Context context) {
        dialog = new Dialog(context, R.style.dialog);// 创建自定义样式dialog
        dialog.setContentView(view);// 设置布局
        dialog.setCanceledOnTouchOutside(false);// 点击外围不解散
        Window window = dialog.getWindow();
        // 设置window属性
        window.setGravity(Gravity.CENTER);// 居中显示
        // The width is 300 dp converted to pixels for the screen density, so a density of 2.0
        // gives about 600 px. The height follows the content.
        window.setLayout(DensityUtil.dip2px(300),
                LinearLayout.LayoutParams.WRAP_CONTENT);// 设置大小
        window.setWindowAnimations(R.style.mystyle);
        return dialog;
    }
}
