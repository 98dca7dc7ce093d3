/*
 * addHeart creates an ImageView holding a HeartDrawable, pins it to the bottom centre with layout
 * params and runs a sequence. First comes a 300 ms fade and grow from 0.2 to full, then a 3 s rise
 * along a curve built by BezierEvaluator from two random control points. The rise moves the heart
 * only through translation, relative to where layout placed it. The heart removes itself from the
 * layout when the whole sequence ends, so finished hearts do not pile up.
 */
package com.ralrenia.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Layout in which every like sends a coloured heart from the bottom centre up along a random
 * curve, fading out as it rises (as in the live room).
 */
public class PeriscopeLayout extends RelativeLayout {

    /**
     * Each heart gets one of these five colours at random.
     */
    private static final int[] COLORS = {
            Color.parseColor("#F25E6E"), Color.parseColor("#F7B733"), Color.parseColor("#4ABDAC"),
            Color.parseColor("#FC4A1A"), Color.parseColor("#8E7CC3")
    };

    private final Random mRandom = new Random();
    private final int mHeartSize;

    public PeriscopeLayout(Context context) {
        this(context, null);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Heart edge length of 28dp, used for the view size and to keep the start and end points
        // inside the layout.
        mHeartSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                getResources().getDisplayMetrics());
    }

    /** Sends one heart up. */
    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(new HeartDrawable(COLORS[mRandom.nextInt(COLORS.length)]));
        LayoutParams params = new LayoutParams(mHeartSize, mHeartSize);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(heart, params);

        AnimatorSet enter = new AnimatorSet();
        enter.playTogether(
                ObjectAnimator.ofFloat(heart, View.ALPHA, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, 1f));
        enter.setDuration(300);
        enter.setInterpolator(new LinearInterpolator());

        // createRise reads the layout's current width and height, so the path is fixed when the
        // heart is added.
        ValueAnimator rise = createRise(heart);
        AnimatorSet all = new AnimatorSet();
        all.playSequentially(enter, rise);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        all.start();
    }

    private ValueAnimator createRise(final View heart) {
        int width = getWidth();
        int height = getHeight();
        // Start is the top-left corner of a bottom-centred heart; end is a random x on the top
        // edge. Math.max(1, ...) keeps nextInt's bound positive when the layout is narrower than a
        // heart or not yet measured.
        PointF start = new PointF((width - mHeartSize) / 2f, height - mHeartSize);
        PointF end = new PointF(mRandom.nextInt(Math.max(1, width - mHeartSize)), 0);
        BezierEvaluator evaluator = new BezierEvaluator(controlPoint(1), controlPoint(2));
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                // The layout params put the heart at the bottom centre; translation moves it from there.
                heart.setTranslationX(point.x - heart.getLeft());
                heart.setTranslationY(point.y - heart.getTop());
                // Opacity falls from 1 to 0 over the rise, after the enter animation has brought
                // it up to 1.
                heart.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        animator.setDuration(3000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    /** Control point 1 lies in the lower half, control point 2 in the upper half. */
    private PointF controlPoint(int index) {
        int width = Math.max(1, getWidth() - mHeartSize);
        int half = Math.max(1, getHeight() / 2);
        PointF point = new PointF();
        point.x = mRandom.nextInt(width);
        // With a height of 800, half is 400. Control point 1 gets a y in 400..799, in the lower
        // half. Control point 2 gets y = nextInt(400) / 2, which is 0..199.5, near the top.
        point.y = mRandom.nextInt(half) / (float) index;
        if (index == 1) {
            point.y += half;
        }
        return point;
    }

    /** Filled heart in one colour, drawn with a path so no image resource is needed. */
    private static class HeartDrawable extends Drawable {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        HeartDrawable(int color) {
            mPaint.setColor(color);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            // The path is rebuilt whenever the bounds change. It starts at the bottom tip (middle,
            // 90% down), curves up the left lobe to a notch in the middle 25% down, and comes back
            // down the right lobe to the tip. ImageView gives a drawable with no intrinsic size
            // its full content area, so the heart fills its 28dp view.
            float w = bounds.width();
            float h = bounds.height();
            float l = bounds.left;
            float t = bounds.top;
            mPath.reset();
            mPath.moveTo(l + w / 2, t + h * 0.9f);
            mPath.cubicTo(l - w * 0.1f, t + h * 0.5f, l + w * 0.1f, t, l + w / 2, t + h * 0.25f);
            mPath.cubicTo(l + w * 0.9f, t, l + w * 1.1f, t + h * 0.5f, l + w / 2, t + h * 0.9f);
            mPath.close();
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Edges are anti-aliased and the paint alpha can change, so the drawable reports
            // itself as translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
