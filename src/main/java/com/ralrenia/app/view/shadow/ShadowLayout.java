package com.ralrenia.app.view.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * FrameLayout drawn as a white rounded card with a soft shadow around it. The shadow takes room
 * inside the layout's own padding, so the children sit on the card.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCardRect = new RectF();
    private final float mShadowRadius;
    private final float mCornerRadius;
    private final float mShadowDy;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShadowRadius = dp(6);
        mCornerRadius = dp(8);
        mShadowDy = dp(2);
        // setShadowLayer on shapes needs software drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        mShadowPaint.setColor(Color.WHITE);
        mShadowPaint.setShadowLayer(mShadowRadius, 0, mShadowDy, 0x33000000);
        int shadowSpace = (int) (mShadowRadius + mShadowDy);
        setPadding(getPaddingLeft() + shadowSpace, getPaddingTop() + shadowSpace,
                getPaddingRight() + shadowSpace, getPaddingBottom() + shadowSpace);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mShadowRadius;
        mCardRect.set(inset, inset - mShadowDy, getWidth() - inset, getHeight() - inset - mShadowDy);
        canvas.drawRoundRect(mCardRect, mCornerRadius, mCornerRadius, mShadowPaint);
    }
}
