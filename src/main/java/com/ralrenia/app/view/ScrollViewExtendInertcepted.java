package com.ralrenia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll offset and takes over a touch only when it moves
 * more vertically than horizontally, so horizontal lists and pagers inside it keep their swipes.
 */
public class ScrollViewExtendInertcepted extends ScrollView {

    private OnScrollListener scrollViewListener;
    private final int touchSlop;
    private float downX;
    private float downY;

    public ScrollViewExtendInertcepted(Context context) {
        this(context, null);
    }

    public ScrollViewExtendInertcepted(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewExtendInertcepted(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollViewListener(OnScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The scroll view still sees the down event, so a later vertical drag can scroll.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // A mostly horizontal move stays with the child.
                if (dy <= touchSlop || dx > dy) {
                    return false;
                }
                return super.onInterceptTouchEvent(ev);
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        /**
         * @param scrollY the new vertical scroll offset in pixels
         */
        void onScroll(int scrollY);
    }
}
