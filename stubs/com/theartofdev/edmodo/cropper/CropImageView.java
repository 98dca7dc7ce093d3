/*
 * Crops a bitmap to the largest centered window of the set aspect ratio: setImageBitmap and
 * setAspectRatio feed getCropRect, and both onDraw and getCroppedImage use it, so the drawn window
 * always matches the cut-out.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for Android-Image-Cropper 2.x (com.theartofdev.edmodo.cropper, not served by Maven
 * Central): shows an image with a fixed crop window centered on it, sized to the requested
 * aspect ratio, and cuts that window out of the bitmap. The crop window is not draggable.
 */
public class CropImageView extends ImageView {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }

    private final Paint mDimPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGuidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap mBitmap;
    private int mAspectRatioX;
    private int mAspectRatioY;
    private Guidelines mGuidelines = Guidelines.ON_TOUCH;
    private CropShape mCropShape = CropShape.RECTANGLE;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        mDimPaint.setColor(Color.argb(119, 0, 0, 0));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.argb(170, 255, 255, 255));
        mBorderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mGuidelinePaint.setStyle(Paint.Style.STROKE);
        mGuidelinePaint.setColor(Color.argb(170, 255, 255, 255));
        mGuidelinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** 0 for either value means a free ratio: the whole image. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        mGuidelines = guidelines != null ? guidelines : Guidelines.ON_TOUCH;
        invalidate();
    }

    public void setCropShape(CropShape cropShape) {
        mCropShape = cropShape != null ? cropShape : CropShape.RECTANGLE;
        invalidate();
    }

    /** The crop window in bitmap coordinates. */
    public Rect getCropRect() {
        if (mBitmap == null) {
            return null;
        }
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        if (mAspectRatioX > 0 && mAspectRatioY > 0) {
            if ((long) width * mAspectRatioY > (long) height * mAspectRatioX) {
                int cropWidth = (int) ((long) height * mAspectRatioX / mAspectRatioY);
                rect.left = (width - cropWidth) / 2;
                rect.right = rect.left + Math.max(1, cropWidth);
            } else {
                int cropHeight = (int) ((long) width * mAspectRatioY / mAspectRatioX);
                rect.top = (height - cropHeight) / 2;
                rect.bottom = rect.top + Math.max(1, cropHeight);
            }
        }
        return rect;
    }

    /** The part of the image inside the crop window, or null when no image is set. */
    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null) {
            return null;
        }
        return Bitmap.createBitmap(mBitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect crop = getCropRect();
        if (crop == null) {
            return;
        }
        RectF window = new RectF(crop);
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        matrix.mapRect(window);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mCropShape == CropShape.OVAL) {
            outside.addOval(window, Path.Direction.CW);
        } else {
            outside.addRect(window, Path.Direction.CW);
        }
        canvas.drawPath(outside, mDimPaint);
        if (mCropShape == CropShape.OVAL) {
            canvas.drawOval(window, mBorderPaint);
        } else {
            canvas.drawRect(window, mBorderPaint);
        }
        // Guidelines are drawn only for ON; in the library, ON_TOUCH shows them while the user
        // drags the window, but this stub handles no touch, so ON_TOUCH draws the same as OFF.
        if (mGuidelines == Guidelines.ON) {
            float thirdW = window.width() / 3;
            float thirdH = window.height() / 3;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(window.left + thirdW * i, window.top, window.left + thirdW * i, window.bottom, mGuidelinePaint);
                canvas.drawLine(window.left, window.top + thirdH * i, window.right, window.top + thirdH * i, mGuidelinePaint);
            }
        }
    }
}
