package com.ralrenia.app.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows its current page, for pages of different heights inside a
 * ScrollView. The screen calls requestLayout after a page change to measure again.
 */
public class AutoViewPager extends ViewPager {

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
        View current = findCurrentPage(width);
        int height = 0;
        if (current != null) {
            current.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = current.getMeasuredHeight();
        } else {
            // Before the pages are laid out their positions are unknown: the tallest one is used.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (((LayoutParams) child.getLayoutParams()).isDecor) {
                    continue;
                }
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        if (getChildCount() > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Finds the page shown for the current item from the pages' laid-out left edges: page n
     * starts at n page widths (plus margins) from the left. Returns null while no page has been
     * laid out.
     */
    private View findCurrentPage(int pageWidth) {
        int step = pageWidth + getPageMargin();
        if (pageWidth <= 0 || step <= 0) {
            return null;
        }
        int target = getCurrentItem();
        boolean laidOut = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor || child.getWidth() == 0) {
                continue;
            }
            laidOut = true;
            int position = Math.round((child.getLeft() - getPaddingLeft()) / (float) step);
            if (position == target) {
                return child;
            }
        }
        return laidOut && getChildCount() == 1 ? getChildAt(0) : null;
    }
}
