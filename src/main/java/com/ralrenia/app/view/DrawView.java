/*
 * Custom view whose onDraw paints a fixed demo scene on every pass: a red text line, a
 * gradient-filled wedge and a small oval, two drawable bitmaps, and a wrapped paragraph. One Paint
 * is reused for these steps, so once the gradient shader is set it also applies to the wedge, the
 * oval and both bitmap draws. Bitmaps, shader and text layout are rebuilt on each draw.
 */
package com.ralrenia.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.ralrenia.app.R;

public class DrawView extends View {
    public DrawView(Context context) {
        super(context);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();

        paint.setColor(Color.RED);// 颜色
        canvas.drawText("画扇形和椭圆画扇形和椭圆画扇形和椭圆画扇形和椭圆画扇形和椭圆画扇形和椭圆画扇形和椭圆画扇形和椭"
                + "圆画扇形和椭圆画扇形和椭圆画扇形和椭圆画扇形和椭圆:", 10, 120, paint);// 画的内容

        // The gradient runs along the diagonal from (0,0) to (100,100). A null positions array
        // spaces the five colors evenly, and REPEAT cycles the bands beyond that square, so they
        // repeat across the wedge's 60..200 span.
        paint.setShader(new LinearGradient(0, 0, 100, 100,
                new int[] { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.LTGRAY }, null,
                Shader.TileMode.REPEAT));
        RectF oval = new RectF(60, 100, 200, 240);//这个范围是说，扇形放到哪里，按照XY坐标
        // The sweep starts at 200 degrees and runs 130 degrees clockwise to 330. useCenter is
        // true, so both edges join the oval's center at (130,170) to form a wedge.
        canvas.drawArc(oval, 200, 130, true, paint);// 画扇形
        oval.set(210, 100, 250, 130);
        canvas.drawOval(oval, paint);// 画椭圆

        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.shanxing);
        canvas.drawBitmap(bitmap2, 0, 0, paint);
        Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.erw_image);
        canvas.drawBitmap(bitmap3, 650, 660, paint);
        TextPaint textPaint=new TextPaint();
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(50);
        textPaint.setAntiAlias(true);
        // Wraps the paragraph at 600 px width with a line spacing multiplier of 1 and no extra
        // spacing, at text size 50.
        StaticLayout layout = new StaticLayout("z机构我见过我欧吉桑单联开关加适量的加过两三大驾光临看电视剧咖喱豆腐 寄过来的房价高劳动竞赛来观看 经历过的就送过来跨境电商了开关机",
                    textPaint,
        600, Layout.Alignment.ALIGN_NORMAL, 1.f, 0.0f, true);
        // Save before translating so the offset applies only to the paragraph and not to later
        // drawing on this canvas.
        canvas.save();
        canvas.translate(10, 600);//从10，600开始画
        layout.draw(canvas);
        canvas.restore();//别忘了restore

    }
}
