package com.ralrenia.app.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Card flip: turns a view 180 degrees around the vertical axis through (centerX, centerY). The
 * second half is drawn turned back by 180 degrees, so the face shown after the midpoint is not
 * mirrored. Every frame reports the interpolated time to the listener, which swaps the card's
 * content at the midpoint.
 */
public class RotateAnimation extends Animation {
    /** 翻转时长（毫秒） */
    public static final long DURATION = 800L;
    /** 翻转时视图向屏幕内退的最大距离 */
    private static final float DEPTH_Z = 310.0f;

    private final float centerX;
    private final float centerY;
    private Camera camera;
    private InterpolatedTimeListener listener;
    private View view;

    public RotateAnimation(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        setDuration(DURATION);
    }

    /**
     * @param view 被翻转的视图，回调时原样传回
     */
    public void setInterpolatedTimeListener(InterpolatedTimeListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (listener != null) {
            listener.interpolatedTime(interpolatedTime, view);
        }
        float degree = 180.0f * interpolatedTime;
        if (interpolatedTime > 0.5f) {
            // 后半程转回 180 度，翻过来的那一面不是镜像
            degree -= 180.0f;
        }
        // 翻到一半时退得最远
        float depth = DEPTH_Z * (0.5f - Math.abs(interpolatedTime - 0.5f));
        final Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0.0f, 0.0f, depth);
        camera.rotateY(degree);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    /**
     * 每一帧的插值时间（0 到 1）回调
     */
    public interface InterpolatedTimeListener {
        void interpolatedTime(float interpolatedTime, View view);
    }
}
