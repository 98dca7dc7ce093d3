package com.ralrenia.app.view.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

/**
 * Slide captcha: a picture with a square gap and a matching piece that the user drags with the
 * slider below. Released with the piece within a small tolerance of the gap it passes
 * (onAccess); otherwise it fails (onFailed) and starts over with a new gap, until too many
 * failures (onMaxFailed) lock the slider. A text the listener returns is shown under the slider.
 */
public class Captcha extends LinearLayout {

    public interface CaptchaListener {
        /**
         * @param time milliseconds from grabbing the slider to releasing it
         * @return text to show, or null for the default one
         */
        String onAccess(long time);

        /**
         * @param failCount failures so far
         * @return text to show, or null for the default one
         */
        String onFailed(int failCount);

        /** @return text to show, or null for the default one */
        String onMaxFailed();
    }

    private static final int MAX_FAILED_COUNT = 3;
    private static final int SEEK_MAX = 1000;

    private final PuzzleView mPuzzleView;
    private final SeekBar mSeekBar;
    private final TextView mTipView;
    private CaptchaListener mCaptchaListener;
    private int mFailCount;
    private long mStartTime;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);

        mPuzzleView = new PuzzleView(context);
        addView(mPuzzleView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(160)));

        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(SEEK_MAX);
        LayoutParams seekParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        seekParams.topMargin = dp(12);
        addView(mSeekBar, seekParams);

        mTipView = new TextView(context);
        mTipView.setGravity(Gravity.CENTER);
        mTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTipView.setText("拖动滑块完成拼图");
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = dp(8);
        addView(mTipView, tipParams);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPuzzleView.setPieceFraction(progress / (float) SEEK_MAX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartTime = SystemClock.uptimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                verify();
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        mCaptchaListener = captchaListener;
    }

    /** Compares the released piece with the gap and reports the outcome. */
    private void verify() {
        if (mPuzzleView.isMatched()) {
            long time = SystemClock.uptimeMillis() - mStartTime;
            mSeekBar.setEnabled(false);
            String text = mCaptchaListener == null ? null : mCaptchaListener.onAccess(time);
            mTipView.setText(text != null ? text : "验证通过");
            return;
        }
        mFailCount++;
        String text = mCaptchaListener == null ? null : mCaptchaListener.onFailed(mFailCount);
        mTipView.setText(text != null ? text : "验证失败，请重试");
        if (mFailCount >= MAX_FAILED_COUNT) {
            mSeekBar.setEnabled(false);
            String maxText = mCaptchaListener == null ? null : mCaptchaListener.onMaxFailed();
            mTipView.setText(maxText != null ? maxText : "失败次数过多");
            return;
        }
        // A new gap after each failure, so guessing the same spot again does not help.
        mSeekBar.setProgress(0);
        mPuzzleView.newPuzzle();
    }

    /**
     * Picture with the gap and the sliding piece. The picture is drawn from random gradients and
     * circles, so no image resource is needed.
     */
    private static class PuzzleView extends View {

        private final Random mRandom = new Random();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mGapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mPieceSize;
        private final int mTolerance;
        private Bitmap mBitmap;
        private Bitmap mPiece;
        private int mGapX;
        private int mGapY;
        private float mFraction;

        PuzzleView(Context context) {
            super(context);
            mPieceSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                    context.getResources().getDisplayMetrics());
            mTolerance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                    context.getResources().getDisplayMetrics());
            mGapPaint.setColor(0x99000000);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(3);
            mBorderPaint.setColor(Color.WHITE);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            newPuzzle();
        }

        /** Draws a new picture and puts the gap at a new random place right of the piece's start. */
        void newPuzzle() {
            int width = getWidth();
            int height = getHeight();
            mFraction = 0;
            if (width <= mPieceSize * 3 || height <= mPieceSize) {
                mBitmap = null;
                mPiece = null;
                invalidate();
                return;
            }
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new LinearGradient(0, 0, width, height, randomColor(), randomColor(), Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, width, height, paint);
            paint.setShader(null);
            for (int i = 0; i < 12; i++) {
                paint.setColor(randomColor() & 0x88FFFFFF);
                canvas.drawCircle(mRandom.nextInt(width), mRandom.nextInt(height),
                        mPieceSize / 4f + mRandom.nextInt(mPieceSize), paint);
            }
            int minX = mPieceSize * 3 / 2;
            mGapX = minX + mRandom.nextInt(width - mPieceSize - minX);
            mGapY = mRandom.nextInt(height - mPieceSize);
            mPiece = Bitmap.createBitmap(mBitmap, mGapX, mGapY, mPieceSize, mPieceSize);
            invalidate();
        }

        private int randomColor() {
            return Color.rgb(mRandom.nextInt(256), mRandom.nextInt(256), mRandom.nextInt(256));
        }

        /** Moves the piece; 0 is the left edge, 1 the furthest it can go right. */
        void setPieceFraction(float fraction) {
            mFraction = fraction;
            invalidate();
        }

        private int getPieceX() {
            return Math.round(mFraction * (getWidth() - mPieceSize));
        }

        boolean isMatched() {
            return mPiece != null && Math.abs(getPieceX() - mGapX) <= mTolerance;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mBitmap == null) {
                return;
            }
            canvas.drawBitmap(mBitmap, 0, 0, mPaint);
            canvas.drawRect(new Rect(mGapX, mGapY, mGapX + mPieceSize, mGapY + mPieceSize), mGapPaint);
            int pieceX = getPieceX();
            canvas.drawBitmap(mPiece, pieceX, mGapY, mPaint);
            canvas.drawRect(new RectF(pieceX, mGapY, pieceX + mPieceSize, mGapY + mPieceSize), mBorderPaint);
        }
    }
}
