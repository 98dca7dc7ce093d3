/*
 * Sets a TextView's text with an image drawn right after it, by appending a space and covering
 * that space with an image span.
 */
package com.ralrenia.app.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.ralrenia.app.view.MyImageSpan;

public class TextViewUtils {
    /**
     * 在TextView控件文本内容的右端插入图片。
     * 使用时需注意：
     * 1.既然是在文本末尾插入，说明TextView控件的最终展示内容应该是确定的，也就是用户无法修改的。
     * 2.TextView控件加载时和显示前都需要加载插入的图片。
     *
     * @param tv          需要插入图片的TextView控件。
     * @param context     上下文
     * @param drawableRes 图片
     */
    public static void addDrawableInEnd(TextView tv, Context context, Drawable drawableRes, String vayStr, int dpSize) {
        // With no drawable, the TextView keeps its current text.
        if (drawableRes == null) {
            return;
        }
        //拿到paint对象
        Paint paint = tv.getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Bounds are given in dp: with dpSize 12 the image spans 4 to 16 dp across and 0 to 12 dp
        // down, a 12 dp square shifted 4 dp to the right.
        drawableRes.setBounds(PixelUtils.dip2px(context, 4), PixelUtils.dip2px(context, 0)
                , PixelUtils.dip2px(context, dpSize + 4), PixelUtils.dip2px(context, dpSize));
        //创建一个指定drawableRes的Span
        ImageSpan span = new MyImageSpan(drawableRes, ImageSpan.ALIGN_BASELINE);
        String contentStr = vayStr + " ";
        //sp设置的字符的宽度必须足够将drawable显示出来，不然会把drawable移动到下一行，导致drawable显示不全，这里在原有的基础上加了一个空格
        int len = contentStr.length();
        SpannableString sb = new SpannableString(contentStr);
        // The span covers only the appended space: for Tom the text becomes Tom followed by a
        // space, and the span runs from index 3 to 4.
        sb.setSpan(span, len - 1, len, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //用图片替换最后一个空格字符
        tv.setText(sb.subSequence(0, len));
    }
}
