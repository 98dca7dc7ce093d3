/*
 * Lays its children out in one horizontal row in which each visible child after the first starts
 * pileWidth pixels before the previous child's right edge, so neighbours overlap. onMeasure and
 * onLayout walk the children in the same order, both skip GONE children, and both subtract the
 * overlap only between two visible children, so the measured width matches where the children are
 * placed. Child margins are counted, and the casts to MarginLayoutParams in both passes rely on
 * the layout-params overrides at the end.
 */
package com.ralrenia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row of avatars that overlap each other: each child is placed a fixed distance over the right
 * part of the one before it, and later children are drawn on top.
 */
public class PileLayout extends ViewGroup {

    /** How far a child covers the previous one. */
    private final int pileWidth;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The overlap is 10dp in pixels, truncated: at density 3.0 it is 30 px, at 1.5 it is 15
        // px.
        pileWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child gets the parent's own specs with no width used, so no child is narrowed
            // by the ones before it.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Example with three 40 px children, no margins and an overlap of 30: 40 + (40 - 30) +
            // (40 - 30) = 60, before padding.
            if (visible > 0) {
                width -= pileWidth;
            }
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            visible++;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps an EXACTLY size as given and caps the content size at an AT_MOST
        // limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // A GONE child never clears first, so the first visible child is placed without
            // overlap, the same as in onMeasure.
            if (!first) {
                x -= pileWidth;
            }
            int left = x + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // x ends past this child's right margin; with the numbers above, the first child spans
            // 0..40 and the next starts at 40 - 30 = 10.
            x = left + child.getMeasuredWidth() + lp.rightMargin;
            first = false;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // When this returns false, ViewGroup converts the params through generateLayoutParams(p),
        // so every child ends up with MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
