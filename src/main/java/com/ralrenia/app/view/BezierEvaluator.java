/*
 * Interpolates a PointF animation along a cubic Bézier curve, with the animator's start and end
 * values as endpoints and the two constructor points as control points.
 */
package com.ralrenia.app.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float time, PointF startValue, PointF endValue) {

        // These are the Bernstein weights of the four points and they always sum to 1; at time 0.5
        // they are 0.125, 0.375, 0.375 and 0.125, and at time 0 the start point comes back
        // exactly.
        float timeRevert = 1 - time;
        PointF point = new PointF();
        float i3 = timeRevert * timeRevert * timeRevert;
        float i2 = 3 * time * timeRevert * timeRevert;
        float i1 = 3 * time * time * timeRevert;
        float i0 = time * time * time;
        point.x = startValue.x * i3 + i2 * pointF1.x + i1 * pointF2.x + endValue.x * i0;
        point.y = startValue.y * i3 + i2 * pointF1.y + i1 * pointF2.y + endValue.y * i0;
        return point;
    }

}
