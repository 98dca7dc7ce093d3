/*
 * Draws a full grey ring and, on top of it, a round-capped arc whose sweep is the clamped progress
 * as a share of 360 degrees. setProgress only stores the value and invalidates. onDraw works out
 * the geometry from the current size on every draw.
 */
package com.ralrenia.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring that shows a progress from 0 to 100 as an arc drawn clockwise from the top.
 */
public class CircularProgressView extends View {

    private static final int MAX_PROGRESS = 100;

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRectF = new RectF();
    private int mProgress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both rings use the same 3dp stroke, so the half-stroke inset computed in onDraw fits
        // either one.
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(strokeWidth);
        mBackPaint.setColor(Color.parseColor("#E3E3E3"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#DAB866"));
    }

    /**
     * @param progress percentage; values outside 0..100 are clamped
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mProgressPaint.getStrokeWidth() / 2;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2 + half;
        float top = getPaddingTop() + (height - size) / 2 + half;
        // The square is inset by half the stroke on every side so that the stroke, centred on the
        // path, is not clipped. In a 100x60 view with a 6 px stroke, size is 60 and the oval spans
        // 23..77 by 3..57.
        mRectF.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(mRectF, 0, 360, false, mBackPaint);
        // Angle 0 points right, so -90 starts at the top; progress 25 sweeps 90 degrees.
        canvas.drawArc(mRectF, -90, 360f * mProgress / MAX_PROGRESS, false, mProgressPaint);
    }
}
