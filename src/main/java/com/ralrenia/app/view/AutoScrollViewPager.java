/*
 * Advances the pager through one self-rescheduling Runnable posted on a main-looper Handler.
 * schedule() is the only place that posts it. It first removes any pending post, so at most one is
 * queued, and it posts only while the view is attached and has an adapter. Attaching, setAdapter
 * and lifting a finger each call schedule(), and detaching cancels. A finger on the pager only
 * skips the step; the timer keeps running.
 */
package com.ralrenia.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that moves to the next page on its own every few seconds while it is on screen,
 * returning to the first page after the last. A finger on the pager holds it.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Delay in milliseconds between automatic steps, counted from the last schedule() call.
     */
    private static final long INTERVAL = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAttached;
    private boolean mTouching;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            // With one page or none, or while a finger is down, the tick does nothing but re-arm
            // the timer.
            if (count > 1 && !mTouching) {
                int next = getCurrentItem() + 1;
                if (next >= count) {
                    // Wrapping from the last page to the first jumps without animation: with 4
                    // pages, item 3 goes straight to 0.
                    setCurrentItem(0, false);
                } else {
                    setCurrentItem(next, true);
                }
            }
            schedule();
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        schedule();
    }

    private void schedule() {
        mHandler.removeCallbacks(mScrollRunnable);
        if (mAttached && getAdapter() != null) {
            mHandler.postDelayed(mScrollRunnable, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            // The full interval starts again after the finger is lifted.
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        mHandler.removeCallbacks(mScrollRunnable);
        super.onDetachedFromWindow();
    }
}
