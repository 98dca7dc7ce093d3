package com.ralrenia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that takes the height of its current page, so it can sit inside a ScrollView. Each
 * page fragment registers its root view with setObjectForPosition, and the screen calls
 * resetHeight(position) whenever the shown page changes.
 */
public class AutoHeightViewPager extends ViewPager {

    /** Page views by position, as registered by the page fragments. */
    private Map<Integer, View> mChildrenViews = new HashMap<>();
    private int current;

    public AutoHeightViewPager(Context context) {
        this(context, null);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(current);
        // Only a page that is attached to this pager can be measured. Until the current page
        // has registered its view the pager measures as a plain ViewPager.
        if (child != null && child.getParent() == this) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Makes the page at the given position the one whose height the pager takes, and measures
     * again.
     */
    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    /**
     * Registers the root view of the page at the given position. Content changes inside that view
     * ask for a new layout, which measures the pager again.
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
        if (position == current) {
            requestLayout();
        }
    }
}
