/*
 * Turns whatever drawable the view holds into a bitmap and paints a circle filled by a
 * BitmapShader over it. Every image setter and the constructor run initBitmap, which rebuilds the
 * bitmap and the shader. The shader matrix depends on both the bitmap and the view size, so it is
 * recomputed there and again in onSizeChanged, and it returns early while either size is still
 * zero. onDraw draws only that circle, never the ImageView's own content.
 */
package com.ralrenia.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image cropped to a circle (centre crop), e.g. for user avatars.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    private Bitmap mBitmap;
    private BitmapShader mBitmapShader;
    /** False while the ImageView constructor runs, when it may already set an image. */
    private boolean mReady;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initialisers run only after the superclass constructor returns, so setters called
        // from inside it see mReady false and skip initBitmap; the image set by then is picked up
        // here.
        mReady = true;
        initBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        initBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        initBitmap();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        initBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        initBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShaderMatrix();
    }

    private void initBitmap() {
        if (!mReady) {
            return;
        }
        // A BitmapDrawable's own bitmap is used directly; any other drawable is rendered into a
        // new bitmap.
        mBitmap = getBitmapFromDrawable(getDrawable());
        if (mBitmap == null) {
            mBitmapShader = null;
        } else {
            mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mBitmapPaint.setShader(mBitmapShader);
            updateShaderMatrix();
        }
        invalidate();
    }

    private static Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // ColorDrawable has no intrinsic size, so a 2x2 bitmap is enough to carry its colour. Any
        // other drawable without a positive intrinsic size gives null, and nothing is drawn.
        int width = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicWidth();
        int height = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** Scales the bitmap to cover the view's content square and centres it. */
    private void updateShaderMatrix() {
        if (mBitmapShader == null || mBitmap == null) {
            return;
        }
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int bitmapWidth = mBitmap.getWidth();
        int bitmapHeight = mBitmap.getHeight();
        if (contentWidth <= 0 || contentHeight <= 0 || bitmapWidth <= 0 || bitmapHeight <= 0) {
            return;
        }
        // The larger of the two ratios makes the bitmap cover the content box, which is then
        // centred. A 200x100 bitmap in a 100x100 box gets scale max(0.5, 1) = 1 and dx = (100 -
        // 200) / 2 = -50, so the middle 100 columns show.
        float scale = Math.max(contentWidth / (float) bitmapWidth, contentHeight / (float) bitmapHeight);
        float dx = (contentWidth - bitmapWidth * scale) * 0.5f;
        float dy = (contentHeight - bitmapHeight * scale) * 0.5f;
        mShaderMatrix.reset();
        mShaderMatrix.setScale(scale, scale);
        mShaderMatrix.postTranslate(dx + getPaddingLeft(), dy + getPaddingTop());
        mBitmapShader.setLocalMatrix(mShaderMatrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // There is no super.onDraw call, so without a shader the view stays blank. The circle is
        // centred in the content box, with a radius of half its shorter side.
        if (mBitmapShader == null) {
            return;
        }
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        canvas.drawCircle(cx, cy, radius, mBitmapPaint);
    }
}
