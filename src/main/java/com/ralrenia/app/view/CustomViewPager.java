/*
 * A ViewPager whose height is forced to a stored per-page value. addHeight records a height for a
 * page index, resetHeight makes that page current and writes its height into the layout params,
 * and onMeasure then measures with that height exactly, ignoring the children's own sizes.
 */
package com.ralrenia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class CustomViewPager extends ViewPager {

    private int currentPage;
    private Map<Integer, Integer> map = new HashMap<>(2);

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // The count check assumes heights were stored for keys 0 up to currentPage; with nothing
        // stored, height stays 0 and the pager is measured 0 pixels tall.
        if (map.size() > currentPage )
            height = map.get(currentPage);

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void resetHeight(int _currentPage) {
        currentPage = _currentPage;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();

        // When no height is known for the page yet, the layout params are left untouched, but
        // currentPage still changes and is used by the next measure.
        if (map.size() > currentPage) {
            if (params == null) {
                params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, map.get(_currentPage));
            } else
                params.height = map.get(_currentPage);

            setLayoutParams(params);
        }
    }

    public void addHeight(int _currentPage, int height) {
        map.put(_currentPage, height);
    }
}
